/*
 * Lists floor types and converts them to and from lowercase strings. Unparseable input becomes
 * UNKNOWN_BY_SDK.
 */
package cc.branerex.robartsdk2.datatypes;

import android.util.Log;

import java.util.Locale;

/**
 * Defines the type of a floor.<br>
 */
public enum FloorType {

  NONE,
  HARD_WOOD,
  CARPET,
  TILES,
  LOW_PILE_CARPET,
  UNKNOWN_BY_SDK;

  private static final String TAG = FloorType.class.getName();

  public static String floorTypeToString(FloorType floorType) {
    // For example LOW_PILE_CARPET gives "low_pile_carpet". A null argument throws
    // NullPointerException.
    return floorType.toString().trim().toLowerCase(Locale.ENGLISH);
  }

  public static FloorType stringToFloorType(String floorType) {
    try {
      // " tiles " trims and uppercases to TILES. Null or unknown text is caught, logged and mapped
      // to UNKNOWN_BY_SDK.
      return FloorType.valueOf(floorType.trim().toUpperCase(Locale.ENGLISH));
    } catch (IllegalArgumentException | NullPointerException e) {
      Log.e(TAG, "The String: " + floorType + " could not be mapped to a known value: " + e.getMessage());
      return UNKNOWN_BY_SDK;
    }
  }

}
