/*
 * Exposes one palette of color resource IDs for this theme through the ThemeColors contract. The
 * singleton creates the palette on first use and keeps it. Both lightPalette and darkPalette
 * return that instance, which means the theme ignores the light/dark distinction entirely.
 */
package com.zensavo.modchartev2.compose.implementation.colors

import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.model.ThemeColorPalette
import com.zensavo.modchartev2.compose.model.ThemeColors

object ImusaThemeColors : ThemeColors {

    /**
     * Positional list of 27 Int resource IDs. A misordered entry still compiles but puts a color
     * in the wrong role. Keep the order: primary, accent (main, medium, light, dark, reverse),
     * content (same five), background (main, secondary, complementary, dark), then main/light/dark
     * for success, warning, alert and connection.
     */
    private val defaultPalette = ThemeColorPalette(
        R.color.gs_imusa_primary_color_main,
        R.color.gs_imusa_accent_color_main,
        R.color.gs_imusa_accent_color_medium,
        R.color.gs_imusa_accent_color_light,
        R.color.gs_imusa_accent_color_dark,
        R.color.gs_imusa_accent_color_reverse,
        R.color.gs_imusa_content_color_main,
        R.color.gs_imusa_content_color_medium,
        R.color.gs_imusa_content_color_light,
        R.color.gs_imusa_content_color_dark,
        R.color.gs_imusa_content_color_reverse,
        R.color.gs_imusa_background_color_main,
        R.color.gs_imusa_background_color_secondary,
        R.color.gs_imusa_background_color_complementary,
        R.color.gs_imusa_background_color_dark,
        R.color.gs_imusa_state_success_color_main,
        R.color.gs_imusa_state_success_color_light,
        R.color.gs_imusa_state_success_color_dark,
        R.color.gs_imusa_state_warning_color_main,
        R.color.gs_imusa_state_warning_color_light,
        R.color.gs_imusa_state_warning_color_dark,
        R.color.gs_imusa_state_alert_color_main,
        R.color.gs_imusa_state_alert_color_light,
        R.color.gs_imusa_state_alert_color_dark,
        R.color.gs_imusa_state_connection_color_main,
        R.color.gs_imusa_state_connection_color_light,
        R.color.gs_imusa_state_connection_color_dark,
    )

    /**
     * Returns the palette built once at object initialization.
     */
    override val lightPalette: ThemeColorPalette
        get() = defaultPalette

    /**
     * Same instance as the light palette; dark mode uses identical colors.
     */
    override val darkPalette: ThemeColorPalette
        get() = defaultPalette

}
