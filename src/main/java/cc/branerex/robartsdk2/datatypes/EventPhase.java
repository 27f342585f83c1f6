/*
 * Parses event phase strings and returns UNKNOWN, without logging, for any input that does not
 * match.
 */
package cc.branerex.robartsdk2.datatypes;

import java.util.Locale;

/**
 * Phase of an event.
 */
public enum EventPhase {

  UNKNOWN,

  STATUS_ROBOT_LIFTED,
  STATUS_ROBOT_SETBACK,

  ACTION_STARTED,
  ACTION_ABORTED,
  ACTION_SUCCEEDED,
  ACTION_INTERRUPTED;

  public static EventPhase getEventPhaseFromString(String eventPhase) {
    // Null and empty input return before valueOf, so no exception is thrown for them.
    if (eventPhase == null) {
      return UNKNOWN;
    }

    if (eventPhase.isEmpty()) {
      return UNKNOWN;
    }

    try {
      // Whitespace-only input trims to an empty string, and valueOf then throws the exception
      // caught below.
      return EventPhase.valueOf(eventPhase.trim().toUpperCase(Locale.ENGLISH));
    } catch (IllegalArgumentException iae) {
      return UNKNOWN;
    }
  }
}
