package com.zensavo.dralalor.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Locale;

public class WifiUtils {
    /** Start of the robot's own hotspot name. */
    public static final String ROBOT_PREFIX_SSID = "smartfce";

    /**
     * Formats the SSID properly as a string.
     * Wraps it in double quotes unless it already starts with one:
     *  -> "My_SSID"
     */
    public static String quoteSsid(String ssid) {
        // A null ssid falls through and gives "\"null\"", because string concatenation turns null
        // into the text null.
        if (ssid != null && ssid.startsWith("\"")) {
            return ssid;
        } else {
            return "\"" + ssid + "\"";
        }
    }

    /**
     * The SSID without the double quotes Android wraps it in, as the home Wi-Fi SSID is stored.
     */
    public static String convertFormattedSsid(String ssid) {
        return ssid != null ? ssid.replace("\"", "") : null;
    }

    /**
     * Whether two SSIDs name the same network, quoted or not; an unknown SSID matches none.
     */
    public static boolean ssidAreEquals(String firstSsid, String secondSsid) {
        return firstSsid != null && secondSsid != null && quoteSsid(firstSsid).equals(quoteSsid(secondSsid));
    }

    /**
     * Get the current SSID connected with WiFi.
     * If the phone is connected via Wi-Fi, the current connected SSID is returned.
     * Return null if not connected with WiFi.
     *
     * @param context - android context
     * @return current ssid, null if not using wifi
     */
    public static String getCurrentSsid(Context context) {
        // A null context gives null without touching any system service.
        if (null != context) {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // A device that reports no Wi-Fi network info counts as not connected.
            if (ni != null && ni.isConnected()) {
                final WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                final WifiInfo wifiInfo = manager.getConnectionInfo();
                // An SSID is returned only once the supplicant has reached COMPLETED; a link that
                // is still associating counts as not connected.
                if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                    // The network extra info is preferred over WifiInfo.getSSID; both values can
                    // come back wrapped in quotes.
                    if (ni.getExtraInfo() != null) {
                        return ni.getExtraInfo();
                    }
                    return wifiInfo.getSSID();
                }
            }
        }
        return null;
    }

    /**
     * Whether the phone is connected to a Wi-Fi network.
     */
    public static boolean isWifiConnected(Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return ni != null && ni.isConnected();
    }

    public static boolean isSmartFceOrBranerexSsid(final String ssid) {
        if (ssid == null) {
            return false;
        }
        // Case-folding uses the default locale, which in some locales maps letters differently
        // from English and can break the prefix match.
        String ssidLowerCase = ssid.toLowerCase(Locale.getDefault());

        // The prefixes include a leading double quote, so only SSIDs in quoted form, as quoteSsid
        // produces, can match.
        return ssidLowerCase.startsWith("\"smartfce") || ssidLowerCase.startsWith("\"branerex");
    }
}
