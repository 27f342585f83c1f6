package cc.branerex.robartsdk2.internal.data;

import android.util.Log;

import java.util.Locale;

/**
 * This class contains the operational robot states.
 */
public enum OperationalState {

    NONE,
    READY,
    BUSY,
    DIRECT_CONTROL;

    private static final String TAG = OperationalState.class.getSimpleName();

    /**
     * Returns the concrete operational state based on given string.
     *
     * @return The matching operational state, or {@link #NONE} if none matches.
     */
    public static OperationalState getOperationalStateString(String operationalStateString) {

        OperationalState operationalState;
        try {
            // Matching ignores surrounding spaces and case, e.g. "busy" maps to BUSY.
            operationalState = OperationalState.valueOf(operationalStateString.trim().toUpperCase(Locale.ENGLISH));
        } catch (final IllegalArgumentException | NullPointerException ex) {
            Log.e(TAG, "The String: " + operationalStateString + " could not be mapped to a known value: " + ex.getMessage());
            // Unlike the other state enums there is no unknown value here; unmapped and null input
            // both become NONE.
            operationalState = NONE;
        }
        return operationalState;
    }

    @Override
    public String toString() {
        return super.toString().toLowerCase(Locale.ENGLISH);
    }
}
