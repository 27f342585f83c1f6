/*
 * Supplies one fixed palette of color resource IDs for this theme through ThemeColors. The palette
 * is created once on the object's first use, and both the light and dark getters return it. The
 * light resource IDs are the same ones TefalHpcThemeColors uses for its light palette, so editing
 * those resources changes both themes.
 */
package com.zensavo.modchartev2.compose.implementation.colors

import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.model.ThemeColorPalette
import com.zensavo.modchartev2.compose.model.ThemeColors

object TefalFoodThemeColors : ThemeColors {

    /**
     * The 27 positional Int IDs run primary, accent, content and background, then the four state
     * groups. A misordered pair compiles but shows colors in the wrong roles.
     */
    private val defaultPalette = ThemeColorPalette(
        R.color.gs_tefal_primary_color_main,
        R.color.gs_tefal_accent_color_main,
        R.color.gs_tefal_accent_color_medium,
        R.color.gs_tefal_accent_color_light,
        R.color.gs_tefal_accent_color_dark,
        R.color.gs_tefal_accent_color_reverse,
        R.color.gs_tefal_content_color_main,
        R.color.gs_tefal_content_color_medium,
        R.color.gs_tefal_content_color_light,
        R.color.gs_tefal_content_color_dark,
        R.color.gs_tefal_content_color_reverse,
        R.color.gs_tefal_background_color_main,
        R.color.gs_tefal_background_color_secondary,
        R.color.gs_tefal_background_color_complementary,
        R.color.gs_tefal_background_color_dark,
        R.color.gs_tefal_state_success_color_main,
        R.color.gs_tefal_state_success_color_light,
        R.color.gs_tefal_state_success_color_dark,
        R.color.gs_tefal_state_warning_color_main,
        R.color.gs_tefal_state_warning_color_light,
        R.color.gs_tefal_state_warning_color_dark,
        R.color.gs_tefal_state_alert_color_main,
        R.color.gs_tefal_state_alert_color_light,
        R.color.gs_tefal_state_alert_color_dark,
        R.color.gs_tefal_state_connection_color_main,
        R.color.gs_tefal_state_connection_color_light,
        R.color.gs_tefal_state_connection_color_dark,
    )

    /**
     * Returns the single palette built at initialization.
     */
    override val lightPalette: ThemeColorPalette
        get() = defaultPalette

    /**
     * Same instance as lightPalette, so this theme has no separate dark colors.
     */
    override val darkPalette: ThemeColorPalette
        get() = defaultPalette

}
