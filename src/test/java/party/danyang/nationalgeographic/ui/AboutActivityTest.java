/*
 * Starts AboutActivity under Robolectric and checks it by what it shows. The toolbar image is the
 * first launcher icon when no other icon was chosen. Tapping the attention text opens a dialog
 * that holds the notice.
 */
package party.danyang.nationalgeographic.ui;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import party.danyang.nationalgeographic.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheChosenIcon() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        Views.idle();
        // The icon is the first child of the collapsing toolbar layout, and the test compares the
        // resource its drawable was made from.
        ImageView image = (ImageView) ((ViewGroup) activity.findViewById(R.id.toolbar_layout)).getChildAt(0);
        assertEquals(R.drawable.ic_launcher_1, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void attentionTextShowsTheNotice() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        Views.idle();
        Views.withText(activity, activity.getString(R.string.attention)).performClick();
        Views.idle();
        // Takes the most recent dialog shown; android.R.id.message is the platform's id for a
        // dialog's message view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.attention_content),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
