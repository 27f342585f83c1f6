package cc.branerex.robartsdk2.datatypes;

import android.util.Log;

import java.util.Locale;

/**
 * Defines the type of an area.<br>
 */
public enum AreaType {

  /**
   * The Area which should be cleaned
   */
  TO_BE_CLEANED,

  /**
   * The Area which is a room
   */
  ROOM,

  UNKNOWN_BY_SDK;

  private static final String TAG = AreaType.class.getName();

  /**
   * Gives the lower-case form, for example "to_be_cleaned" for TO_BE_CLEANED, independent of the
   * device locale.
   */
  public static String areaTypeToString(AreaType areaType) {
    return areaType.toString().trim().toLowerCase(Locale.ENGLISH);
  }

  /**
   * Null or unrecognised input is logged and turned into UNKNOWN_BY_SDK instead of throwing, so
   * values the robot adds later do not break parsing.
   */
  public static AreaType stringToAreaType(String areaType) {
    try {
      return AreaType.valueOf(areaType.trim().toUpperCase());
    } catch (IllegalArgumentException | NullPointerException e) {
      Log.e(TAG, "The String: " + areaType + " could not be mapped to a known value: " + e.getMessage());
      return UNKNOWN_BY_SDK;
    }
  }

}
