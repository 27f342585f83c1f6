/*
 * Each LocalCleaningMethod is a robot cleaning method paired with its wire string. getFromValue
 * parses incoming strings by that value, not by the enum name. The two resource methods map every
 * method to a mode icon and a button title. The four methods SMART, WALL_FOLLOW, SPOT_SPIRAL and
 * SMALL_ROOM_CLEAN get their own resources, and all the others share the random ones.
 */
package com.zensavo.dralalor.beans.localenum

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zensavo.aspitefal.R

/**
 * Enum representing the different cleaning methods usable with the robot.
 */
enum class LocalCleaningMethod(val value: String) {
    STANDBY("STANDBY"),
    RANDOM("RANDOM"),
    SMART("SMART"),
    WALL_FOLLOW("WALL_FOLLOW"),
    /**
     * The wire value differs from the name, so getFromValue("SPIRAL") returns SPOT_SPIRAL and
     * getFromValue("SPOT_SPIRAL") returns UNKNOWN.
     */
    SPOT_SPIRAL("SPIRAL"),
    LEFT_SPIRAL("LEFT_SPIRAL"),
    RIGHT_SPIRAL("RIGHT_SPIRAL"),
    RIGHT_BOW("RIGHT_BOW"),
    LEFT_BOW("LEFT_BOW"),
    PARTIAL_BOW("PARTIAL_BOW"),
    CHARGE_GO("CHARGE_GO"),
    MOP("MOP"),
    SMALL_ROOM_CLEAN("SMALL_ROOM_CLEAN"), // Aka autoexpress, aka speed
    DOCK_AUTOMATICALL("DOCK_AUTOMATICALL"),
    SLEEP("SLEEP"),
    SCHEDULE_CLEAN("SCHEDULE_CLEAN"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * The method whose wire value is rawValue (the remote control's setting ids); UNKNOWN when
         * none matches.
         */
        fun getFromValue(rawValue: String): LocalCleaningMethod =
            entries.firstOrNull { it.value == rawValue } ?: UNKNOWN
    }

    /**
     * The when lists every entry with no else, so adding a method fails to compile until it is
     * placed in a branch. smallVersion selects the _small variant of each icon.
     */
    @DrawableRes
    fun toDrawableResourceId(smallVersion: Boolean = false): Int {
        return when (this) {
            SMART -> if (smallVersion) R.drawable.ic_mode_smart_small else R.drawable.ic_mode_smart
            WALL_FOLLOW -> if (smallVersion) R.drawable.ic_mode_wallfollow_small else R.drawable.ic_mode_wallfollow
            SPOT_SPIRAL -> if (smallVersion) R.drawable.ic_mode_spot_small else R.drawable.ic_mode_spot
            SMALL_ROOM_CLEAN -> if (smallVersion) R.drawable.ic_mode_autoexpress_small else R.drawable.ic_mode_autoexpress

            // These motion methods have no icon of their own and fall back to the random icon.
            RANDOM,
            LEFT_SPIRAL,
            RIGHT_SPIRAL,
            RIGHT_BOW,
            LEFT_BOW,
            PARTIAL_BOW,
            CHARGE_GO,
            MOP,
            DOCK_AUTOMATICALL,
            SLEEP
            -> if (smallVersion) R.drawable.ic_mode_random_small else R.drawable.ic_mode_random

            // These non-cleaning or unparsed states also show the random icon.
            STANDBY,
            SCHEDULE_CLEAN,
            UNKNOWN
            -> if (smallVersion) R.drawable.ic_mode_random_small else R.drawable.ic_mode_random
        }
    }

    /**
     * The mapping mirrors toDrawableResourceId, so a method's title and icon come from the same
     * mode.
     */
    @StringRes
    fun toTextResourceId(): Int {
        return when (this) {
            SMART -> R.string.remote_method_smart_button_title
            WALL_FOLLOW -> R.string.remote_method_wall_follow_button_title
            SPOT_SPIRAL -> R.string.remote_method_spiral_button_title
            SMALL_ROOM_CLEAN -> R.string.remote_method_speed_button_title

            RANDOM,
            LEFT_SPIRAL,
            RIGHT_SPIRAL,
            RIGHT_BOW,
            LEFT_BOW,
            PARTIAL_BOW,
            CHARGE_GO,
            MOP,
            DOCK_AUTOMATICALL,
            SLEEP
            -> R.string.remote_method_random_button_title


            // Standby, scheduled and unknown methods reuse the random title.
            STANDBY,
            SCHEDULE_CLEAN,
            UNKNOWN
            -> R.string.remote_method_random_button_title
        }
    }
}
