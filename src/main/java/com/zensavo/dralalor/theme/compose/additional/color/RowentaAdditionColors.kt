/*
 * Holds the Rowenta brand's map color resource ids in a light variant and a dark variant. AppTheme
 * picks one variant by darkTheme and resolves each id with colorResource. The same object also
 * serves as the fallback set for any theme that has no set of its own.
 */
package com.zensavo.dralalor.theme.compose.additional.color

import com.zensavo.dralalor.theme.compose.additional.color.core.SmartForceAdditionalColors
import com.zensavo.dralalor.theme.compose.additional.color.core.SmartForceMapColors
import com.zensavo.dralalor.theme.compose.additional.color.core.SmartForceThemeAdditionalColors
import com.zensavo.aspitefal.R

object RowentaAdditionColors : SmartForceThemeAdditionalColors {

    /**
     * Built once, when the object initialises; only mapColors is passed, so the other
     * SmartForceAdditionalColors parameters keep their declared defaults.
     */
    private val lightColors = SmartForceAdditionalColors(
        mapColors = SmartForceMapColors(
            mapDefaultColorResId = R.color.rowenta_light_map_room_default,
            mapSelectedColorResId = R.color.rowenta_light_map_room_selected,
            mapDisabledColorResId = R.color.rowenta_light_map_room_disabled,
            mapCleanedAreaColorResId = R.color.rowenta_light_map_cleaned_area,
            mapBordersOutColorResId = R.color.rowenta_light_map_border_out,
            mapBordersInColorResId = R.color.rowenta_light_map_border_in,
            roomsIconsColorResId = R.color.rowenta_light_map_room_icon
        )
    )

    /**
     * Mirrors the light set field for field, with the rowenta_dark resources in place of the
     * rowenta_light ones.
     */
    private val darkColors = SmartForceAdditionalColors(
        mapColors = SmartForceMapColors(
            mapDefaultColorResId = R.color.rowenta_dark_map_room_default,
            mapSelectedColorResId = R.color.rowenta_dark_map_room_selected,
            mapDisabledColorResId = R.color.rowenta_dark_map_room_disabled,
            mapCleanedAreaColorResId = R.color.rowenta_dark_map_cleaned_area,
            mapBordersOutColorResId = R.color.rowenta_dark_map_border_out,
            mapBordersInColorResId = R.color.rowenta_dark_map_border_in,
            roomsIconsColorResId = R.color.rowenta_dark_map_room_icon
        )
    )

    /**
     * Each call returns the same stored instance; no new one is built per read.
     */
    override val darkAdditionalColors: SmartForceAdditionalColors
        get() = darkColors

    override val lightAdditionalColors: SmartForceAdditionalColors
        get() = lightColors
}
