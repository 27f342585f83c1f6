/*
 * Lists command completion states and converts them to and from lowercase strings. Unparseable
 * input becomes UNKNOWN_BY_SDK, which is separate from the UNKNOWN constant.
 */
package cc.branerex.robartsdk2.datatypes;

import android.util.Log;

import java.util.Locale;

/**
 * Defines the completion status of a command.<br>
 */
public enum CommandStatus {

  UNKNOWN,
  QUEUED,
  SKIPPED,
  EXECUTING,
  DONE,
  ERROR,
  INTERRUPTED,
  ABORTED,
  TIMED_OUT,
  UNKNOWN_BY_SDK;

  private static final String TAG = CommandStatus.class.getName();

  public static String commandResultToString(CommandStatus commandResult) {
    // For example TIMED_OUT gives "timed_out", which stringToCommandResult parses back to
    // TIMED_OUT.
    return commandResult.toString().trim().toLowerCase(Locale.ENGLISH);
  }

  public static CommandStatus stringToCommandResult(String commandResult) {
    try {
      // Trimming and uppercasing with Locale.ENGLISH let " done " match DONE. A null argument
      // throws NullPointerException, which the catch below handles.
      return CommandStatus.valueOf(commandResult.trim().toUpperCase(Locale.ENGLISH));
    } catch (IllegalArgumentException | NullPointerException e) {
      Log.e(TAG, "The String: " + commandResult + " could not be mapped to a known value: " + e.getMessage());
      return UNKNOWN_BY_SDK;
    }
  }

}
