package cc.branerex.robartsdk2.datatypes

/**
 * Enumerators representing different cleaning methods the robot can use during cleaning.
 *
 * The currently available cleaning methods might include removing visible surface steam
 * (dry cleaning) or cleaning a surface with cleaning cloth and cleaning fluid (wet cleaning)
 */
enum class CleaningMethod(val value: String?) {
    /**
     * No cleaning method has been selected by the user.
     */
    NONE("none"),

    /**
     * The robot uses a dry cleaning method.
     */
    DRY("dry"),

    /**
     * The robot uses a wet cleaning method.
     */
    WET("wet"),

    /**
     * A cleaning method that the SDK does not know.
     */
    UNKNOWN_BY_SDK(null);

    companion object {
        /**
         * Utility function to parse a CleaningMethod-string to a CleaningMethod object.
         *
         * @param cleaningMethod The string to parse.
         * @return Cleaning method enum value or UNKNOWN_BY_SDK if value is invalid format.
         */
        @JvmStatic
        fun stringToCleaningMethod(cleaningMethod: String?): CleaningMethod {
            // The input is trimmed before comparison, so " wet " maps to WET; the match is case
            // sensitive, so "Wet" falls through to UNKNOWN_BY_SDK.
            for (method in values()) {
                // A null input never matches NONE, DRY or WET, but it does equal the null value of
                // UNKNOWN_BY_SDK, which is returned either way.
                if (method.value == cleaningMethod?.trim()) {
                    return method
                }
            }
            // Unmatched strings map here rather than throwing, so newer robot values still parse.
            return UNKNOWN_BY_SDK
        }
    }
}
