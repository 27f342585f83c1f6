package cc.branerex.robartsdk2.internal.data;

import android.util.Log;

import java.util.Locale;

/**
 * Internal Feature sets
 */
public enum FeatureSet {

    FACTORY,
    DEV_BOARD,
    ROB2,
    ROB2LIGHT,
    ROB3,

    // sdk values
    UNKNOWN_BY_SDK,
    ;

    private static final String TAG = FeatureSet.class.getSimpleName();

    /**
     * Maps the given string to a feature set. If the string is unknown,
     * an error message is logged.
     *
     * @return The matching feature set, or {@link #UNKNOWN_BY_SDK} if none matches.
     */
    public static FeatureSet getFeatureSet(final String featureSetString) {

        FeatureSet featureSet;
        try {
            // Matching ignores surrounding spaces and case, e.g. "rob2light" maps to ROB2LIGHT.
            featureSet = FeatureSet.valueOf(featureSetString.trim().toUpperCase(Locale.ENGLISH));
        } catch (final IllegalArgumentException | NullPointerException ex) {
            Log.e(TAG, "The String: " + featureSetString + " could not be mapped to a known value: " + ex.getMessage());
            featureSet = UNKNOWN_BY_SDK;
        }
        return featureSet;
    }

    @Override
    public String toString() {
        // Lowercased with a fixed English locale, so the result does not depend on the device
        // language.
        return super.toString().toLowerCase(Locale.ENGLISH);
    }
}
