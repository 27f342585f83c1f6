/*
 * Lists the robot's top-level states and parses text into them after trimming and upper-casing;
 * toString returns the lower-case name.
 */
package cc.branerex.robartsdk2.internal.data;

import android.util.Log;

import java.util.Locale;

public enum TopLevelState {

    INIT,
    ERROR,
    NOT_READY,
    OPERATIONAL,
    TEST,
    PAIRING,
    ;

    private static final String TAG = TopLevelState.class.getSimpleName();

    public static TopLevelState getTopLevelState(final String topLevelStateString) {

        TopLevelState topLevelState;
        try {
            topLevelState = TopLevelState.valueOf(topLevelStateString.trim().toUpperCase(Locale.ENGLISH));
        } catch (final IllegalArgumentException | NullPointerException ex) {
            Log.e(TAG, "The String: " + topLevelStateString + " could not be mapped to a known value: " + ex.getMessage());
            // Null or unknown text falls back to NOT_READY, because this enum has no unknown
            // constant. For example, "paused" gives NOT_READY.
            topLevelState = NOT_READY;
        }
        return topLevelState;
    }

    @Override
    public String toString() {
        return super.toString().toLowerCase(Locale.ENGLISH);
    }
}
