/*
 * Vacuum power levels, each with a raw string value and a tracking event name, mapped to 16 and 24
 * size icons and a title string. fromValue turns a raw string back into a level. DEFAULT shares
 * NORMAL's icons and title, so an unrecognised input is shown the same way as NORMAL.
 */
package com.zensavo.dralalor.beans.localenum

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zensavo.aspitefal.R

enum class LocalVacuumPower(
        val value: String,
        val trackingEvent: String) {

    QUIET(
            value = "QUIET",
            trackingEvent = "quiet"
    ),

    ECO(
            value = "ECO",
            trackingEvent = "eco"
    ),

    NORMAL(
            value = "NORMAL",
            trackingEvent = "standard"
    ),

    BOOST(
            value = "BOOST",
            trackingEvent = "boost"
    ),

    DEFAULT(
            value = "DEFAULT",
            trackingEvent = "default"
    );

    @DrawableRes
    @SuppressWarnings("ComplexMethod")
    fun to16DrawableResourceId(): Int {
        return when (this) {
            QUIET -> R.drawable.ic_speed_quiet_16
            ECO -> R.drawable.ic_speed_eco_16
            // DEFAULT has no artwork of its own and uses the medium icon, as the 24 size and text
            // mappings below also do.
            NORMAL, DEFAULT -> R.drawable.ic_speed_medium_16
            BOOST -> R.drawable.ic_speed_boost_16
        }
    }


    @DrawableRes
    @SuppressWarnings("ComplexMethod")
    fun to24DrawableResourceId(): Int {
        return when (this) {
            QUIET -> R.drawable.ic_speed_quiet_24
            ECO -> R.drawable.ic_speed_eco_24
            NORMAL, DEFAULT -> R.drawable.ic_speed_medium_24
            BOOST -> R.drawable.ic_speed_boost_24
        }
    }

    @StringRes
    @SuppressWarnings("ComplexMethod")
    fun toTextResourceId(): Int {
        return when (this) {
            QUIET -> R.string.widget_vacuum_power_speed_quiet_title
            ECO -> R.string.widget_vacuum_power_speed_eco_title
            NORMAL, DEFAULT -> R.string.widget_vacuum_power_speed_normal_title
            BOOST -> R.string.widget_vacuum_power_speed_boost_title
        }
    }

    companion object {

        /**
         * Compares rawValue case-sensitively against each level's value in declaration order. For
         * example, "BOOST" yields BOOST, while "boost" matches nothing and returns DEFAULT instead
         * of throwing.
         */
        fun fromValue(rawValue: String): LocalVacuumPower {
            // find a suiting power by comparing values
            val power = LocalVacuumPower.values()
                .firstOrNull { value ->  value.value == rawValue }

            // in case "rawValue" doesn't match anything
            // return default
            return power ?: LocalVacuumPower.DEFAULT
        }

    }

}
