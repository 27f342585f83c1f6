/*
 * Converts region prefixes to and from lowercase strings. A failed parse gives UNKNOWN, since this
 * enum has no UNKNOWN_BY_SDK.
 */
package cc.branerex.robartsdk2.datatypes;

import android.util.Log;

import java.util.Locale;

public enum IoTRegionPrefix {

  UNKNOWN,

  US,
  FB,
  CN,
  EU;

  private static final String TAG = "IoTRegionPrefix";

  public static String ioTRegionPrefixToString(IoTRegionPrefix regionPrefix) {
    return regionPrefix.toString().trim().toLowerCase(Locale.ENGLISH);
  }

  public static IoTRegionPrefix stringToIoTRegionPrefix(String regionPrefix) {
    try {
      // "eu" gives EU. Null or unknown text goes to the catch below, which logs the exception and
      // its stack trace.
      return IoTRegionPrefix.valueOf(regionPrefix.trim().toUpperCase());
    } catch (IllegalArgumentException | NullPointerException e) {
      Log.e(TAG, "Prefix " + regionPrefix + " could not be mapped to IoT Region." + e.getMessage(), e);
      return UNKNOWN;
    }
  }

}
