/*
 * Lists IoT component states and converts them to and from lowercase strings. Unparseable input
 * becomes UNKNOWN_BY_SDK, separate from UNKNOWN.
 */
package cc.branerex.robartsdk2.datatypes;

import android.util.Log;

import java.util.Locale;

/**
 * Defines the state of the IoT component.<br>
 */
public enum IoTState {

  UNKNOWN,
  DISABLED,
  CONNECTED,
  DISCONNECTED,
  UNKNOWN_BY_SDK;

  private static final String TAG = IoTState.class.getName();

  public static String iotStateToString(IoTState ioTState) {
    // For example DISCONNECTED gives "disconnected". A null argument throws NullPointerException.
    return ioTState.toString().trim().toLowerCase(Locale.ENGLISH);
  }

  public static IoTState stringToIotState(String ioTState) {
    try {
      // " connected " trims and uppercases to CONNECTED. Null or unknown text is caught, logged
      // and mapped to UNKNOWN_BY_SDK.
      return IoTState.valueOf(ioTState.trim().toUpperCase(Locale.ENGLISH));
    } catch (IllegalArgumentException | NullPointerException e) {
      Log.e(TAG, "The String: " + ioTState + " could not be mapped to a known value: " + e.getMessage());
      return UNKNOWN_BY_SDK;
    }
  }

}
