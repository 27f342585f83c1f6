package cc.branerex.robartsdk2.datatypes;

import android.util.Log;

import java.util.Locale;

import app.naming.StringMathUtils;

/**
 * The status of the WIFI connection state
 */
@SuppressWarnings("unused")
public enum WIFIConnectionStatus {
    /**
     * The state of the connection cannot be mapped to a state
     */
    UNKNOWN_BY_SDK,
    /**
     * Connected to a wireless connection
     */
    CONNECTED,
    /**
     * In the process of connecting to a Wi-Fi network
     */
    CONNECTING,
    /**
     * The robot is currently not connected to an active network
     */
    DISCONNECTED,
    /**
     * The connection resulted in an error.
     */
    ERROR;

    private static final String TAG = WIFIConnectionStatus.class.getName();

    /**
     * Converts a string (upper / lowercase) to the corresponding enum {@link WIFIConnectionStatus}
     *
     * @param connectionState the string to convert
     * @return the {@link WIFIConnectionStatus} that was generated. If the string cannot be converted
     * the {@link #UNKNOWN_BY_SDK} state is returned.
     */
    public static WIFIConnectionStatus getWIFIConnectionStatusFromString(String connectionState) {
        // Null and empty input are handled before parsing, so these cases return the fallback
        // without logging an error.
        if (connectionState == null) {
            return UNKNOWN_BY_SDK;
        }

        if (connectionState.isEmpty()) {
            return UNKNOWN_BY_SDK;
        }

        try {
            // Whitespace-only input passes the empty check, trims to an empty name and is caught
            // here, returning UNKNOWN_BY_SDK after logging.
            return WIFIConnectionStatus.valueOf(connectionState.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException | NullPointerException e) {
            Log.e(TAG, StringMathUtils.buildThreeTextString("The String: ",
                    connectionState, " cannot be mapped to a WIFIConnectionState enum. Error message: ")
                    .append(e.getMessage()).toString());

            return UNKNOWN_BY_SDK;
        }
    }
}
