/*
 * Holds the TefalHpc brand's map color resource ids in a light variant and a dark variant.
 * AppTheme selects this object only when the active theme equals TefalHpcComposeTheme, then picks
 * a variant by darkTheme and resolves each id with colorResource.
 */
package com.zensavo.dralalor.theme.compose.additional.color

import com.zensavo.dralalor.theme.compose.additional.color.core.SmartForceAdditionalColors
import com.zensavo.dralalor.theme.compose.additional.color.core.SmartForceMapColors
import com.zensavo.dralalor.theme.compose.additional.color.core.SmartForceThemeAdditionalColors
import com.zensavo.aspitefal.R

object TefalHpcThemeAdditionalColors : SmartForceThemeAdditionalColors {

    /**
     * Created once at object initialisation; passing only mapColors leaves the remaining
     * SmartForceAdditionalColors parameters at their defaults.
     */
    private val lightColors = SmartForceAdditionalColors(
        mapColors = SmartForceMapColors(
            mapDefaultColorResId = R.color.tefal_hpc_light_map_room_default,
            mapSelectedColorResId = R.color.tefal_hpc_light_map_room_selected,
            mapDisabledColorResId = R.color.tefal_hpc_light_map_room_disabled,
            mapCleanedAreaColorResId = R.color.tefal_hpc_light_map_cleaned_area,
            mapBordersOutColorResId = R.color.tefal_hpc_light_map_border_out,
            mapBordersInColorResId = R.color.tefal_hpc_light_map_border_in,
            roomsIconsColorResId = R.color.tefal_hpc_light_map_room_icon
        )
    )

    /**
     * Same shape as the light set, using the tefal_hpc_dark resources for each map element.
     */
    private val darkColors = SmartForceAdditionalColors(
        mapColors = SmartForceMapColors(
            mapDefaultColorResId = R.color.tefal_hpc_dark_map_room_default,
            mapSelectedColorResId = R.color.tefal_hpc_dark_map_room_selected,
            mapDisabledColorResId = R.color.tefal_hpc_dark_map_room_disabled,
            mapCleanedAreaColorResId = R.color.tefal_hpc_dark_map_cleaned_area,
            mapBordersOutColorResId = R.color.tefal_hpc_dark_map_border_out,
            mapBordersInColorResId = R.color.tefal_hpc_dark_map_border_in,
            roomsIconsColorResId = R.color.tefal_hpc_dark_map_room_icon
        )
    )

    /**
     * Both getters return the stored instances, so every read yields the same object.
     */
    override val darkAdditionalColors: SmartForceAdditionalColors
        get() = darkColors

    override val lightAdditionalColors: SmartForceAdditionalColors
        get() = lightColors
}
