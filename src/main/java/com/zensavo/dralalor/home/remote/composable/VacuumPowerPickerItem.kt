/*
 * Lists the four vacuum power levels the picker can show. Each level is tied to an icon drawable,
 * a label string and a remote tooltip configuration.
 */
package com.zensavo.dralalor.home.remote.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration
import com.zensavo.aspitefal.R

enum class VacuumPowerPickerItem(
    @DrawableRes val iconResId: Int,
    @StringRes val labelResId: Int,
    val tooltipConfiguration: TooltipConfiguration,
) {
    QUIET(
        iconResId = R.drawable.ic_speed_quiet_24,
        labelResId = R.string.widget_vacuum_power_speed_quiet_title,
        tooltipConfiguration = TooltipConfiguration.Remote.QuietPower,
    ),
    ECO(
        iconResId = R.drawable.ic_speed_eco_24,
        labelResId = R.string.widget_vacuum_power_speed_eco_title,
        tooltipConfiguration = TooltipConfiguration.Remote.EcoPower,
    ),
    NORMAL(
        iconResId = R.drawable.ic_speed_medium_24,
        labelResId = R.string.widget_vacuum_power_speed_normal_title,
        tooltipConfiguration = TooltipConfiguration.Remote.NormalPower,
    ),
    BOOST(
        iconResId = R.drawable.ic_speed_boost_24,
        labelResId = R.string.widget_vacuum_power_speed_boost_title,
        tooltipConfiguration = TooltipConfiguration.Remote.BoostPower,
    );

    companion object {
        /**
         * Matches the exact, case-sensitive constant name that VacuumPowerPicker uses as the
         * slider element id. An unknown name gives null instead of throwing, unlike valueOf.
         */
        fun fromName(name: String): VacuumPowerPickerItem? =
            entries.firstOrNull { item -> item.name == name }
    }
}
