/*
 * Lists confirmation states and converts them to and from lowercase strings. Unparseable input
 * becomes UNKNOWN_BY_SDK.
 */
package cc.branerex.robartsdk2.datatypes;

import android.util.Log;

import java.util.Locale;

/**
 * Defines the confirmation state.<br>
 */
public enum ConfirmationState {

  NONE,
  WAITING,
  CONFIRMED,
  UNKNOWN_BY_SDK;

  private static final String TAG = ConfirmationState.class.getName();

  public static String confirmationStateToString(ConfirmationState confirmationState) {
    // For example WAITING gives "waiting". A null argument throws NullPointerException.
    return confirmationState.toString().trim().toLowerCase(Locale.ENGLISH);
  }

  public static ConfirmationState stringToConfirmationState(String confirmationState) {
    try {
      // "Confirmed" and " confirmed " both give CONFIRMED. Null or unknown text is caught below,
      // logged and mapped to UNKNOWN_BY_SDK.
      return ConfirmationState.valueOf(confirmationState.trim().toUpperCase(Locale.ENGLISH));
    } catch (IllegalArgumentException | NullPointerException e) {
      Log.e(TAG, "The String: " + confirmationState + " could not be mapped to a known value: " + e.getMessage());
      return UNKNOWN_BY_SDK;
    }
  }

}
