/*
 * Binds the settings screen to stored preferences and answers its row clicks. onCreate fills the
 * binding once from PreferencesHelper and the package info. Later clicks change the binding; for
 * the Wi-Fi switch and the icon they also write the preference, so a new screen shows the same
 * state. Links to the store and to mail go through open, which shows a toast when no app on the
 * device takes the intent.
 */
package party.danyang.nationalgeographic.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import java.io.File;

import party.danyang.nationalgeographic.R;
import party.danyang.nationalgeographic.binding.ActivitySettingsBinding;
import party.danyang.nationalgeographic.utils.PreferencesHelper;

public class SettingsActivity extends AppCompatActivity {

    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because the toolbar handed to setSupportActionBar
        // comes from this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        setSupportActionBar(binding.toolbar);
        binding.setActivity(this);
        binding.setVersionName(versionName());
        binding.setWifiOnly(PreferencesHelper.isWifiOnly(this));
        binding.setIconIndex(PreferencesHelper.getIconIndex(this));
    }

    private String versionName() {
        try {
            // Flag 0 asks for no extra package data, since only versionName is read.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the running app's own package is not expected to fail, so the checked
            // exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    public void onClickWifiOnly(View view) {
        // Flips only the bound value; no preference is written here.
        binding.setWifiOnly(!binding.getWifiOnly());
    }

    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        binding.setWifiOnly(isChecked);
        // Stored so that a newly started screen reads the same choice.
        PreferencesHelper.setWifiOnly(this, isChecked);
    }

    public void onClickIcon(View view) {
        // Toggles between the two icons: a stored 1 gives 2, and any other value gives 1.
        int iconIndex = PreferencesHelper.getIconIndex(this) == 1 ? 2 : 1;
        PreferencesHelper.setIconIndex(this, iconIndex);
        binding.setIconIndex(iconIndex);
        // the launcher shows the entry with the chosen icon
        getPackageManager().setComponentEnabledSetting(launcher(iconIndex),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        // The new entry is enabled before the old one is disabled, so the app is never without a
        // launcher entry between the two calls. DONT_KILL_APP keeps this process running through
        // the change.
        getPackageManager().setComponentEnabledSetting(launcher(iconIndex == 1 ? 2 : 1),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    private ComponentName launcher(int iconIndex) {
        // For index 2 this names the component <package>.ui.Launcher2 inside this app.
        return new ComponentName(this, getPackageName() + ".ui.Launcher" + iconIndex);
    }

    public void onClickClearCache(View view) {
        // Only the folder's contents are removed; the cache folder itself stays.
        delete(getCacheDir());
        Toast.makeText(this, R.string.cache_cleared, Toast.LENGTH_SHORT).show();
    }

    // deletes what the folder holds
    private static void delete(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a plain file or an unreadable folder, and that ends the
        // recursion.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // A child folder is emptied first so that file.delete can remove it, since a folder is
            // only deleted when empty.
            delete(file);
            file.delete();
        }
    }

    public void onClickCheckUpdate(View view) {
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    public void onClickReport(View view) {
        // ACTION_SENDTO with a bare mailto URI limits the choice to mail apps. The subject fills
        // the app name and version into report_subject.
        open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT,
                        getString(R.string.report_subject, getString(R.string.app_name), versionName())));
    }

    public void onClickAbout(View view) {
        startActivity(new Intent(this, AboutActivity.class));
    }

    private void open(Intent intent) {
        // startActivity throws ActivityNotFoundException for an intent nothing handles, so
        // checking first turns that case into a toast.
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, R.string.no_app, Toast.LENGTH_SHORT).show();
        } else {
            startActivity(intent);
        }
    }
}
