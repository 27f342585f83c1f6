/*
 * Gives this theme separate light and dark colors through ThemeColors. The light palette uses the
 * same resource IDs as TefalFoodThemeColors, so those two themes always look the same in light
 * mode. The dark palette draws on its own dark resource set. Both palettes are built once on the
 * object's first access. Each getter then returns its stored instance, and which one is read
 * depends on the caller's mode choice.
 */
package com.zensavo.modchartev2.compose.implementation.colors

import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.model.ThemeColorPalette
import com.zensavo.modchartev2.compose.model.ThemeColors

object TefalHpcThemeColors : ThemeColors {

    /**
     * Light palette of 27 positional Int resource IDs, the same IDs TefalFoodThemeColors passes.
     * Any change to these resources therefore reaches both themes. The order is primary, accent
     * group of five, content group of five, background group of four, then main/light/dark for
     * success, warning, alert and connection. A transposed pair compiles without complaint.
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
     * Dark palette from this theme's own dark resources, so it can differ from
     * TefalFoodThemeColors, which reuses its light palette in dark mode. Its slots must line up
     * one-to-one with defaultPalette. For example, the last argument is connection dark in both,
     * so the same role resolves correctly in either mode.
     */
    private val darkThemePalette = ThemeColorPalette(
        R.color.gs_tefal_hpc_dark_primary_color_main,
        R.color.gs_tefal_hpc_dark_accent_color_main,
        R.color.gs_tefal_hpc_dark_accent_color_medium,
        R.color.gs_tefal_hpc_dark_accent_color_light,
        R.color.gs_tefal_hpc_dark_accent_color_dark,
        R.color.gs_tefal_hpc_dark_accent_color_reverse,
        R.color.gs_tefal_hpc_dark_content_color_main,
        R.color.gs_tefal_hpc_dark_content_color_medium,
        R.color.gs_tefal_hpc_dark_content_color_light,
        R.color.gs_tefal_hpc_dark_content_color_dark,
        R.color.gs_tefal_hpc_dark_content_color_reverse,
        R.color.gs_tefal_hpc_dark_background_color_main,
        R.color.gs_tefal_hpc_dark_background_color_secondary,
        R.color.gs_tefal_hpc_dark_background_color_complementary,
        R.color.gs_tefal_hpc_dark_background_color_dark,
        R.color.gs_tefal_hpc_dark_state_success_color_main,
        R.color.gs_tefal_hpc_dark_state_success_color_light,
        R.color.gs_tefal_hpc_dark_state_success_color_dark,
        R.color.gs_tefal_hpc_dark_state_warning_color_main,
        R.color.gs_tefal_hpc_dark_state_warning_color_light,
        R.color.gs_tefal_hpc_dark_state_warning_color_dark,
        R.color.gs_tefal_hpc_dark_state_alert_color_main,
        R.color.gs_tefal_hpc_dark_state_alert_color_light,
        R.color.gs_tefal_hpc_dark_state_alert_color_dark,
        R.color.gs_tefal_hpc_dark_state_connection_color_main,
        R.color.gs_tefal_hpc_dark_state_connection_color_light,
        R.color.gs_tefal_hpc_dark_state_connection_color_dark,
    )

    /**
     * Returns the shared light palette instance, built only once.
     */
    override val lightPalette: ThemeColorPalette
        get() = defaultPalette

    /**
     * Returns the dedicated dark palette rather than defaultPalette, so dark mode changes this
     * theme's colors.
     */
    override val darkPalette: ThemeColorPalette
        get() = darkThemePalette

}
