/*
 * Lists area states and converts them to and from lowercase strings. Any string that cannot be
 * parsed becomes UNKNOWN_BY_SDK.
 */
package cc.branerex.robartsdk2.datatypes;

import android.util.Log;

import java.util.Locale;

/**
 * Defines the state of an area.<br>
 */
public enum AreaState {

  CLEAN,

  BLOCKING,

  INACTIVE,

  PROPOSED_BLOCKING,

  DECLINED_BLOCKING,

  UNKNOWN_BY_SDK;

  private static final String TAG = AreaState.class.getName();

  /**
   * Gives the lowercase constant name, for example PROPOSED_BLOCKING gives "proposed_blocking". A
   * null argument throws NullPointerException.
   */
  public static String areaStateToString(AreaState areaState) {
    return areaState.toString().trim().toLowerCase(Locale.ENGLISH);
  }

  public static AreaState stringToAreaState(String areaState) {
    try {
      // Trims and uppercases the text first, so " blocking " gives BLOCKING. Locale.ENGLISH keeps
      // the case mapping the same under every device locale.
      return AreaState.valueOf(areaState.trim().toUpperCase(Locale.ENGLISH));
    } catch (IllegalArgumentException | NullPointerException e) {
      // Null input or an unmatched name is logged here, not thrown to the caller.
      Log.e(TAG, "The String: " + areaState + " could not be mapped to a known value: " + e.getMessage());
      return UNKNOWN_BY_SDK;
    }
  }
}
