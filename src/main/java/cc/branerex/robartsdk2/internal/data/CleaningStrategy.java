package cc.branerex.robartsdk2.internal.data;

import android.util.Log;

import java.util.Locale;

/**
 * Internal cleaning strategy
 */
public enum CleaningStrategy {

    /**
     * return this value if the cleaning strategy was set to a value which is not known at this point of time.
     */
    UNKNOWN_BY_SDK,

    NORMAL,
    WALLS_AND_CORNERS,
    DEEP,
    NONE;

    private static final String TAG = CleaningStrategy.class.getSimpleName();

    public static CleaningStrategy getCleaningStrategyByString(final String cleaningModeString) {
        CleaningStrategy cleaningStrategy;
        try {
            // Matching ignores surrounding spaces and case, e.g. " deep " maps to DEEP.
            cleaningStrategy = CleaningStrategy.valueOf(cleaningModeString.trim().toUpperCase());
        } catch (final IllegalArgumentException | NullPointerException ex) {
            Log.e(TAG, "The String: " + cleaningModeString + " could not be mapped to a known value: " + ex.getMessage());
            cleaningStrategy = UNKNOWN_BY_SDK;
        }
        return cleaningStrategy;
    }

    @Override
    public String toString() {
        // Lowercased with a fixed English locale, so the result does not depend on the device
        // language.
        return super.toString().toLowerCase(Locale.ENGLISH);
    }
}
