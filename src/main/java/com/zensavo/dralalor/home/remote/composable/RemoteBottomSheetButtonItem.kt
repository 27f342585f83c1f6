/*
 * Lists the buttons the remote bottom sheet can show, each with a title string, an icon drawable
 * and an optional spot-cleaning tooltip. Start and Localize are singletons with no tooltip, while
 * Spot picks its icon from hasPermanentMap and always carries the SpotCleaning tooltip.
 */
package com.zensavo.dralalor.home.remote.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration
import com.zensavo.aspitefal.R

/**
 * A null tooltip makes RemoteBottomSheetButtonTooltipWrapper draw the plain button with no tooltip
 * anchor.
 */
sealed class RemoteBottomSheetButtonItem(
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int,
    val tooltip: TooltipConfiguration.Remote.SpotCleaning? = null
) {

    data object Start : RemoteBottomSheetButtonItem(
        R.string.remote_start_button_title,
        R.drawable.ic_navigation_play_24
    )

    /**
     * Because this is a data class, two Spot items with the same flag are equal; a true flag
     * selects the map variant of the spot icon.
     */
    data class Spot(val hasPermanentMap: Boolean) : RemoteBottomSheetButtonItem(
        R.string.remote_clean_spot_button_title,
        if (hasPermanentMap) R.drawable.ic_mode_spot_map else R.drawable.ic_mode_spot,
        TooltipConfiguration.Remote.SpotCleaning
    )

    data object Localize : RemoteBottomSheetButtonItem(
        R.string.remote_localize_button_title,
        R.drawable.ic_sound
    )
}
