/*
 * Starts SettingsActivity under Robolectric and drives each row by clicking its label's parent.
 * Where a choice is kept, it is checked three ways: on screen, in PreferencesHelper, and on a
 * newly started activity that reads only the stored value. Intents that leave the app resolve only
 * after handled registers another app for them. That lets each link test see both the toast and
 * the started activity.
 */
package party.danyang.nationalgeographic.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import party.danyang.nationalgeographic.R;
import party.danyang.nationalgeographic.utils.PreferencesHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingsActivity start() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        // Lets the binding apply its values before any views are read.
        Views.idle();
        return activity;
    }

    private Switch wifiSwitch(SettingsActivity activity) {
        RelativeLayout row = (RelativeLayout) Views.withText(activity, activity.getString(R.string.wifi_only)).getParent();
        // The switch is the second child of the row that holds the label.
        return (Switch) row.getChildAt(1);
    }

    private ImageView icon(SettingsActivity activity) {
        RelativeLayout row = (RelativeLayout) Views.withText(activity, activity.getString(R.string.icon)).getParent();
        // The icon image is likewise the second child of its row.
        return (ImageView) row.getChildAt(1);
    }

    // another app on the device handles this intent
    private void handled(SettingsActivity activity, Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        // A ResolveInfo carrying an activity lets the shadow package manager resolve the intent,
        // so open starts it instead of showing no_app.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    // the launcher's entries of the app
    private String launcher(SettingsActivity activity) {
        StringBuilder names = new StringBuilder();
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            // Each enabled launcher entry of the app adds its class name without the package. One
            // enabled entry gives ".ui.Launcher1", and two would give
            // ".ui.Launcher1.ui.Launcher2".
            names.append(info.activityInfo.name.replace(activity.getPackageName(), ""));
        }
        return names.toString();
    }

    @Test
    public void showsTheVersionName() {
        Views.withText(start(), "1.0");
    }

    @Test
    public void wifiOnlyRowFlipsTheSwitchAndIsKept() {
        SettingsActivity activity = start();
        // The switch is off until the setting is chosen.
        assertFalse(wifiSwitch(activity).isChecked());

        Views.clickRow(activity, R.string.wifi_only);
        assertTrue(wifiSwitch(activity).isChecked());
        assertTrue(PreferencesHelper.isWifiOnly(activity));
        // A new activity reads only the stored preference, so a checked switch there shows the
        // choice was kept.
        assertTrue(wifiSwitch(start()).isChecked());

        // the switch itself, then the row again
        wifiSwitch(activity).performClick();
        // Runs the work posted by the click before the stored value is read.
        Views.idle();
        assertFalse(PreferencesHelper.isWifiOnly(activity));
        Views.clickRow(activity, R.string.wifi_only);
        assertTrue(PreferencesHelper.isWifiOnly(activity));
    }

    @Test
    public void iconRowChoosesTheOtherIcon() {
        SettingsActivity activity = start();
        // Before any choice, icon 1 is shown and only Launcher1 is enabled.
        assertEquals(R.drawable.ic_launcher_1, shadowOf(icon(activity).getDrawable()).getCreatedFromResId());

        assertEquals(".ui.Launcher1", launcher(activity));

        Views.clickRow(activity, R.string.icon);
        // One click moves to icon 2: the stored index, the enabled launcher entry and the row's
        // image all change.
        assertEquals(2, PreferencesHelper.getIconIndex(activity));
        assertEquals(".ui.Launcher2", launcher(activity));
        assertEquals(R.drawable.ic_launcher_2, shadowOf(icon(activity).getDrawable()).getCreatedFromResId());
        // A new activity shows the stored icon as well.
        assertEquals(R.drawable.ic_launcher_2, shadowOf(icon(start()).getDrawable()).getCreatedFromResId());

        // A second click goes back to icon 1.
        Views.clickRow(activity, R.string.icon);
        assertEquals(1, PreferencesHelper.getIconIndex(activity));
        assertEquals(".ui.Launcher1", launcher(activity));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        SettingsActivity activity = start();
        // A nested folder holding a file checks that clearing reaches inside subfolders.
        File dir = new File(activity.getCacheDir(), "picasso-cache");
        assertTrue(dir.mkdirs());
        assertTrue(new File(dir, "image").createNewFile());

        Views.clickRow(activity, R.string.clear_cache);
        // Both the file and its folder are gone, while the cache folder itself remains and can
        // still be listed.
        assertEquals(0, activity.getCacheDir().list().length);
        assertEquals(activity.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkUpdateOpensTheStoreOrSaysNothingCan() {
        SettingsActivity activity = start();
        // No store app is registered yet, so nothing starts and the no_app toast shows.
        Views.clickRow(activity, R.string.check_update);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_app), ShadowToast.getTextOfLatestToast());

        // Built from the same URI the activity builds from its package name, so the registered
        // match applies.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=party.danyang.nationalgeographic"));
        handled(activity, store);
        Views.clickRow(activity, R.string.check_update);
        // With the intent now resolved, the store intent is started with that URI.
        assertEquals(store.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void reportOpensAnEmailNamingTheAppAndVersion() {
        SettingsActivity activity = start();
        // Without this registration the mail intent would not resolve, and open would only show a
        // toast.
        handled(activity, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        Views.clickRow(activity, R.string.report);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // This is report_subject filled with the app name and version 1.0.
        assertEquals("国家地理 1.0 问题反馈", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void aboutOpensAboutActivity() {
        SettingsActivity activity = start();
        // About is started directly, with no check for a handler.
        Views.clickRow(activity, R.string.about);
        assertEquals(AboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
