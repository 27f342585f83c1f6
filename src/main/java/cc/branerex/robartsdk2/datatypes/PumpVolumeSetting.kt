package cc.branerex.robartsdk2.datatypes

import java.util.Locale

/**
 * This is the enum class with the configurable pump settings
 * Please use [pumpVolumeSettingToString] in combination with [stringToPumpVolume] when
 * transferring values using a string.
 */
enum class PumpVolumeSetting(val mode: String) {
    /**
     * The volume is set to none, which means the mop pump will not run at all
     */
    NONE("none"),

    /**
     * The volume is set to low
     */
    LOW("low"),

    /**
     * The volume is set on medium
     */
    MEDIUM("medium"),

    /**
     * The volume is set on high
     */
    HIGH("high"),

    /**
     * The volume is set on auto, which means that the mop pump will be adjusted automatically to
     * the best setting
     */
    AUTO("auto"),

    /**
     * An unknown pump setting means that the setting could not be mapped to an internal enum value
     */
    UNKNOWN_BY_SDK("invalid");

    companion object {

        /**
         * This method maps the PumpVolumeSetting enum to string
         */
        @JvmStatic
        fun pumpVolumeSettingToString(pumpVolumeString: PumpVolumeSetting): String {
            // Uses the enum name, not mode. For example, LOW gives "low", which stringToPumpVolume
            // maps back to LOW. UNKNOWN_BY_SDK gives "unknown_by_sdk" rather than "invalid", which
            // still maps back to UNKNOWN_BY_SDK through the fallback.
            return pumpVolumeString.toString().trim { it <= ' ' }.lowercase(Locale.ENGLISH)
        }

        /**
         * This method maps the string into a PumpVolumeSetting enum
         */
        @JvmStatic
        fun stringToPumpVolume(pumpVolume: String?): PumpVolumeSetting {
            // Matching is case-sensitive after trimming, so " high " gives HIGH but "High" does
            // not. Null, empty or unmatched input gives UNKNOWN_BY_SDK, and so does "invalid".
            return values().find { (it.mode == pumpVolume?.trim()) } ?: UNKNOWN_BY_SDK
        }
    }
}
