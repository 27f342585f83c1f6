/*
 * Maps each mop humidification level to the icon and label a picker shows for it, in the order
 * DRY, LOW, MEDIUM, HIGH that entries and ordinal follow.
 */
package com.zensavo.dralalor.home.remote.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.zensavo.aspitefal.R

enum class MopHumidificationPickerItem(
    @DrawableRes val iconResId: Int,
    @StringRes val labelResId: Int,
) {
    DRY(R.drawable.ic_mop_humidity_off_24, R.string.widget_mop_humidification_level_dry_title),
    LOW(R.drawable.ic_mop_humidity_low_24, R.string.widget_mop_humidification_level_low_title),
    MEDIUM(R.drawable.ic_mop_humidity_medium_24, R.string.widget_mop_humidification_level_medium_title),
    HIGH(R.drawable.ic_mop_humidity_high_24, R.string.widget_mop_humidification_level_high_title);

    /**
     * Empty, but it gives other code a Companion on which to declare extension members.
     */
    companion object
}
