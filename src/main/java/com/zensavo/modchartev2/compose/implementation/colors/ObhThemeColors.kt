/*
 * Provides a single color palette for this theme through ThemeColors, holding color resource IDs
 * that are resolved when used. The object builds the palette once on first access. Both mode
 * getters return it, so light and dark appearance are the same for this theme.
 */
package com.zensavo.modchartev2.compose.implementation.colors

import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.model.ThemeColorPalette
import com.zensavo.modchartev2.compose.model.ThemeColors

object ObhThemeColors : ThemeColors {

    /**
     * Twenty-seven positional Int resource IDs. Since they share one type, reordering compiles
     * without error but assigns colors to the wrong roles. Keep primary first, then accent,
     * content and background groups, then the four state groups of main, light and dark.
     */
    private val defaultPalette = ThemeColorPalette(
        R.color.gs_obh_primary_color_main,
        R.color.gs_obh_accent_color_main,
        R.color.gs_obh_accent_color_medium,
        R.color.gs_obh_accent_color_light,
        R.color.gs_obh_accent_color_dark,
        R.color.gs_obh_accent_color_reverse,
        R.color.gs_obh_content_color_main,
        R.color.gs_obh_content_color_medium,
        R.color.gs_obh_content_color_light,
        R.color.gs_obh_content_color_dark,
        R.color.gs_obh_content_color_reverse,
        R.color.gs_obh_background_color_main,
        R.color.gs_obh_background_color_secondary,
        R.color.gs_obh_background_color_complementary,
        R.color.gs_obh_background_color_dark,
        R.color.gs_obh_state_success_color_main,
        R.color.gs_obh_state_success_color_light,
        R.color.gs_obh_state_success_color_dark,
        R.color.gs_obh_state_warning_color_main,
        R.color.gs_obh_state_warning_color_light,
        R.color.gs_obh_state_warning_color_dark,
        R.color.gs_obh_state_alert_color_main,
        R.color.gs_obh_state_alert_color_light,
        R.color.gs_obh_state_alert_color_dark,
        R.color.gs_obh_state_connection_color_main,
        R.color.gs_obh_state_connection_color_light,
        R.color.gs_obh_state_connection_color_dark,
    )

    /**
     * Returns the palette stored in the singleton.
     */
    override val lightPalette: ThemeColorPalette
        get() = defaultPalette

    /**
     * Same object as the light palette, so one edit changes both modes.
     */
    override val darkPalette: ThemeColorPalette
        get() = defaultPalette

}
