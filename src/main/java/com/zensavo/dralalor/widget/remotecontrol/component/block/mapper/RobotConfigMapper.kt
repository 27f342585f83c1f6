/*
 * Extension functions that map LocalCleaningMethod and LocalVacuumPower constants to string and
 * drawable resource ids and build RemoteControlBlockSetting values from them. Each
 * toRemoteControlBlockSetting passes the enum's value as the first argument and combines it with
 * the text and drawable lookups below. The vacuum power mappings list every constant with no else
 * branch, so adding a constant will not compile until it is mapped here. The cleaning method
 * mappings instead send unlisted constants to the random icon and title.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block.mapper

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlBlockSetting

/**
 * Uses the default large drawable, since smallVersion is left false; visibility comes from
 * isInitiallyVisible.
 */
fun LocalCleaningMethod.toRemoteControlBlockSetting() = RemoteControlBlockSetting(value, this.toTextResourceId(), toDrawableResourceId(), isInitiallyVisible = this.isInitiallyVisible())

/**
 * Passes no visibility argument, so every vacuum power setting keeps the constructor's default.
 */
fun LocalVacuumPower.toRemoteControlBlockSetting() = RemoteControlBlockSetting(value, this.toTextResourceId(), toDrawableResourceId())

fun LocalVacuumPower.toDrawableResourceId(): Int =
        when (this) {
            LocalVacuumPower.QUIET -> R.drawable.ic_speed_quiet_24
            LocalVacuumPower.ECO -> R.drawable.ic_speed_eco_24
            // NORMAL and DEFAULT share the medium icon but keep different titles, standard and
            // auto.
            LocalVacuumPower.NORMAL,
            LocalVacuumPower.DEFAULT -> R.drawable.ic_speed_medium_24
            LocalVacuumPower.BOOST -> R.drawable.ic_speed_boost_24
        }

@StringRes
fun LocalVacuumPower.toTextResourceId(): Int =
        when (this) {
            LocalVacuumPower.QUIET -> R.string.widget_vacuum_power_speed_quiet_title
            LocalVacuumPower.ECO -> R.string.widget_vacuum_power_speed_eco_title
            LocalVacuumPower.NORMAL -> R.string.widget_vacuum_power_speed_standard_title
            LocalVacuumPower.DEFAULT -> R.string.widget_vacuum_power_speed_auto_title
            LocalVacuumPower.BOOST -> R.string.widget_vacuum_power_speed_boost_title
        }

/**
 * Provide the drawable according to the cleaning method.
 *
 * @param smallVersion `true` if the drawable provides is for the small screen version, `false` if it's for the big version (optional, default is `false`).
 * @return drawable's resource ID
 */
@DrawableRes
fun LocalCleaningMethod.toDrawableResourceId(smallVersion: Boolean = false): Int =
        when (this) {
            // Each branch picks the small or regular drawable from smallVersion; a method not
            // named here with smallVersion true yields ic_mode_random_small.
            LocalCleaningMethod.SMART -> if (smallVersion) R.drawable.ic_mode_smart_small else R.drawable.ic_mode_smart
            LocalCleaningMethod.SPOT_SPIRAL -> if (smallVersion) R.drawable.ic_mode_spot_small else R.drawable.ic_mode_spot
            LocalCleaningMethod.WALL_FOLLOW -> if (smallVersion) R.drawable.ic_mode_wallfollow_small else R.drawable.ic_mode_wallfollow
            LocalCleaningMethod.SMALL_ROOM_CLEAN -> if (smallVersion) R.drawable.ic_mode_autoexpress_small else R.drawable.ic_mode_autoexpress
            else -> if (smallVersion) R.drawable.ic_mode_random_small else R.drawable.ic_mode_random
        }

/**
 * Only SPOT_SPIRAL starts hidden; every other method, including those in the else branches, starts
 * visible.
 */
private fun LocalCleaningMethod.isInitiallyVisible() = this != LocalCleaningMethod.SPOT_SPIRAL

@StringRes
fun LocalCleaningMethod.toTextResourceId(): Int =
        when (this) {
            // The else fallback matches the drawable mapping, so an unlisted method gets both the
            // random title and the random icon.
            LocalCleaningMethod.SMART -> R.string.remote_method_smart_button_title
            LocalCleaningMethod.SPOT_SPIRAL -> R.string.remote_method_spiral_button_title
            LocalCleaningMethod.WALL_FOLLOW -> R.string.remote_method_wall_follow_button_title
            LocalCleaningMethod.SMALL_ROOM_CLEAN -> R.string.remote_method_speed_button_title
            else -> R.string.remote_method_random_button_title
        }
