package cc.branerex.robartsdk2.datatypes;

import android.util.Log;

import app.naming.StringMathUtils;

import java.util.Locale;

/**
 * Indicates from where a task originated, could be user request, calendar event or operation unit
 */
public enum SourceType {
    /**
     * UNKNOWN is a regular value that a matching string can select; failed parsing yields
     * UNKNOWN_BY_SDK instead.
     */
    UNKNOWN,
    USER,
    CALENDAR,
    OPERATION_UNIT,
    UNKNOWN_BY_SDK;

    private static final String TAG = SourceType.class.getName();

    /**
     * Converts a {@link SourceType} to a string (lowercase)
     *
     * @param sourceType the {@link SourceType}
     * @return the String that was generated (lowercase!)
     */
    public static String sourceTypeToString(SourceType sourceType) {
        // Throws on null; the English locale keeps the result independent of the device locale.
        return sourceType.toString().trim().toLowerCase(Locale.ENGLISH);
    }

    /**
     * Converts a string to a {@link SourceType}
     *
     * @param sourceType the string (upper / lowercase)
     * @return the {@link SourceType} that was generated
     */
    public static SourceType stringToSourceType(final String sourceType) {
        try {
            // Null input raises NullPointerException here and is caught, so it maps to
            // UNKNOWN_BY_SDK like any unmatched name.
            return SourceType.valueOf(sourceType.trim().toUpperCase(Locale.ENGLISH));
        } catch (IllegalArgumentException | NullPointerException e) {
            Log.e(TAG, StringMathUtils.buildThreeTextString("The String: ", sourceType,
                    " could not be mapped to a known value: ").append(e.getMessage()).toString());
            return SourceType.UNKNOWN_BY_SDK;
        }
    }
}
