/*
 * Shows the about screen with its toolbar. It hands the binding this activity and the launcher
 * icon index stored in preferences, which defaults to 1. It offers a dialog that shows the
 * attention text.
 */
package party.danyang.nationalgeographic.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import party.danyang.nationalgeographic.R;
import party.danyang.nationalgeographic.binding.ActivityAboutBinding;
import party.danyang.nationalgeographic.utils.PreferencesHelper;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAboutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        setSupportActionBar(binding.toolbar);
        binding.setActivity(this);
        binding.setVariant(PreferencesHelper.getIconIndex(this));
    }

    /**
     * Takes a View so it can serve as a click handler. The OK button has no listener and only
     * dismisses the dialog.
     */
    public void onClickUseAttention(View view) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.attention)
                .setMessage(R.string.attention_content)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
