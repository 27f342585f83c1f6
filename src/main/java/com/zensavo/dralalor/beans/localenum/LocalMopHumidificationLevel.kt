/*
 * Each LocalMopHumidificationLevel is a mop water level with its wire value and tracking name.
 * fromValue parses the wire value, and the methods map each level to a 16dp icon, a 24dp icon and
 * a title. UNAVAILABLE has no tracking name, and the display methods fall back to the dry
 * resources for it.
 */
package com.zensavo.dralalor.beans.localenum

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zensavo.aspitefal.R

enum class LocalMopHumidificationLevel (val value: String, val trackingEvent : String?) {
    DRY("DRY", "dry"),
    LOW("LOW", "low"),
    MEDIUM("MEDIUM", "medium"),
    HIGH("HIGH", "high"),
    /**
     * UNAVAILABLE has a null trackingEvent, so callers must handle null before sending it.
     */
    UNAVAILABLE("UNAVAILABLE", null);

    companion object {
        /**
         * A null or unrecognized value returns UNAVAILABLE, for example fromValue(null) or
         * fromValue("dry"), because matching is case-sensitive.
         */
        fun fromValue(value: String?): LocalMopHumidificationLevel =
            LocalMopHumidificationLevel.entries.find { it.value == value } ?: UNAVAILABLE
    }

    @DrawableRes
    fun to16dpDrawableResourceId(): Int? {
        return when (this) {
            DRY -> R.drawable.ic_mop_humidity_off_16
            LOW -> R.drawable.ic_mop_humidity_low_16
            MEDIUM -> R.drawable.ic_mop_humidity_medium_16
            HIGH -> R.drawable.ic_mop_humidity_high_16
            UNAVAILABLE -> null
        }
    }

    @DrawableRes
    fun to24dpDrawableResourceId(): Int {
        return when (this) {
            DRY -> R.drawable.ic_mop_humidity_off_24
            LOW -> R.drawable.ic_mop_humidity_low_24
            MEDIUM -> R.drawable.ic_mop_humidity_medium_24
            HIGH -> R.drawable.ic_mop_humidity_high_24
            // Unlike the 16dp variant, this shows the "off" icon for UNAVAILABLE instead of no
            // icon.
            UNAVAILABLE -> R.drawable.ic_mop_humidity_off_24
        }
    }

    @StringRes
    fun toTextResourceId(): Int {
        return when (this) {
            DRY -> R.string.widget_mop_humidification_level_dry_title
            LOW -> R.string.widget_mop_humidification_level_low_title
            MEDIUM -> R.string.widget_mop_humidification_level_medium_title
            HIGH -> R.string.widget_mop_humidification_level_high_title
            // UNAVAILABLE is labelled with the dry title.
            UNAVAILABLE -> R.string.widget_mop_humidification_level_dry_title
        }
    }
}
