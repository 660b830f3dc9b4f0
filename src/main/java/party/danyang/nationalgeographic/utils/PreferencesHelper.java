/*
 * Stores the Wi-Fi-only switch and the launcher icon index in the default shared preferences.
 * canFetch is the gate the screens check before any network load. It shows its own toast when it
 * refuses, so callers only need to skip the work.
 */
package party.danyang.nationalgeographic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.widget.Toast;

import party.danyang.nationalgeographic.R;

public class PreferencesHelper {
    private static final String WIFI_ONLY = "wifi_only";
    private static final String ICON_INDEX = "icon_index";

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isWifiOnly(Context context) {
        return preferences(context).getBoolean(WIFI_ONLY, false);
    }

    public static void setWifiOnly(Context context, boolean wifiOnly) {
        // apply writes in the background, so the new value is readable at once but may not be on
        // disk yet.
        preferences(context).edit().putBoolean(WIFI_ONLY, wifiOnly).apply();
    }

    // 1: ic_launcher_1, 2: ic_launcher_2
    public static int getIconIndex(Context context) {
        return preferences(context).getInt(ICON_INDEX, 1);
    }

    public static void setIconIndex(Context context, int iconIndex) {
        preferences(context).edit().putInt(ICON_INDEX, iconIndex).apply();
    }

    // false, and says why, when Wi-Fi only is on and the active network is not Wi-Fi
    public static boolean canFetch(Context context) {
        // With the switch off, no network check is made, even when there is no connection.
        if (!isWifiOnly(context)) {
            return true;
        }
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // No active network counts as not Wi-Fi, so the load is blocked.
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        Toast.makeText(context, R.string.wifi_only_blocked, Toast.LENGTH_SHORT).show();
        return false;
    }
}
