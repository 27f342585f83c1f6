/*
 * Lists the sub states a robot reports under an operational state and maps text to them.
 * getSubStateString trims the text, upper-cases it with the English locale and looks up the
 * constant. toString gives back the lower-case name, so the two round-trip.
 */
package cc.branerex.robartsdk2.internal.data;

import android.util.Log;

import java.util.Locale;

/**
 * All sub states of an operational state combination
 */
public enum SubState {

    // cleaning sub states
    CLEAN_ALL,
    CLEAN_MAP,
    CLEAN_SPOT,
    EXPLORE,

    // common actions
    GO_HOME,
    GO_TO,
    LOCALIZE,
    RECHARGE_AND_CONTINUE,

    // docking
    DOCKING_SEARCH,
    // undocking
    UNDOCKING,

    // test sub states
    TEST_CALIBRATION,
    TEST_ENDURANCE_TEST,
    TEST_BOX_TEST,
    TEST_RECTANGLE_ODO_TEST,
    TEST_UNLIMITED_CLEANING,
    TEST_STRAIGHT_LINE,

    // sdk values
    UNKNOWN_BY_SDK,

    ;

    private static final String TAG = SubState.class.getSimpleName();

    public static SubState getSubStateString(final String subStateString) {

        SubState subState;
        try {
            // Null input fails at trim, and unmatched text fails in valueOf; both are logged and
            // yield UNKNOWN_BY_SDK. For example, " go_home " becomes GO_HOME, but "gohome" becomes
            // UNKNOWN_BY_SDK.
            subState = SubState.valueOf(subStateString.trim().toUpperCase(Locale.ENGLISH));
        } catch (final IllegalArgumentException | NullPointerException ex) {
            Log.e(TAG, "The String: " + subStateString + " could not be mapped to a known value: " + ex.getMessage());
            subState = UNKNOWN_BY_SDK;
        }
        return subState;
    }

    @Override
    public String toString() {
        return super.toString().toLowerCase(Locale.ENGLISH);
    }
}
