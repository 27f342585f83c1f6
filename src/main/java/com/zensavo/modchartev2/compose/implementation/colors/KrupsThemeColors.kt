/*
 * Maps this theme onto the ThemeColors interface using a single palette of color resource IDs.
 * Resolving the IDs to actual colors happens wherever the palette is read. The palette is
 * constructed once, on the object's first access, and is shared by both the light and dark
 * properties, so both modes render alike.
 */
package com.zensavo.modchartev2.compose.implementation.colors

import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.model.ThemeColorPalette
import com.zensavo.modchartev2.compose.model.ThemeColors

object KrupsThemeColors : ThemeColors {

    /**
     * The 27 IDs are matched to palette roles only by their position. Because every entry is an
     * Int, an accidental swap, for example content_medium before content_main, compiles silently
     * and simply shows the wrong color.
     */
    private val defaultPalette = ThemeColorPalette(
        R.color.gs_krups_primary_color_main,
        R.color.gs_krups_accent_color_main,
        R.color.gs_krups_accent_color_medium,
        R.color.gs_krups_accent_color_light,
        R.color.gs_krups_accent_color_dark,
        R.color.gs_krups_accent_color_reverse,
        R.color.gs_krups_content_color_main,
        R.color.gs_krups_content_color_medium,
        R.color.gs_krups_content_color_light,
        R.color.gs_krups_content_color_dark,
        R.color.gs_krups_content_color_reverse,
        R.color.gs_krups_background_color_main,
        R.color.gs_krups_background_color_secondary,
        R.color.gs_krups_background_color_complementary,
        R.color.gs_krups_background_color_dark,
        R.color.gs_krups_state_success_color_main,
        R.color.gs_krups_state_success_color_light,
        R.color.gs_krups_state_success_color_dark,
        R.color.gs_krups_state_warning_color_main,
        R.color.gs_krups_state_warning_color_light,
        R.color.gs_krups_state_warning_color_dark,
        R.color.gs_krups_state_alert_color_main,
        R.color.gs_krups_state_alert_color_light,
        R.color.gs_krups_state_alert_color_dark,
        R.color.gs_krups_state_connection_color_main,
        R.color.gs_krups_state_connection_color_light,
        R.color.gs_krups_state_connection_color_dark,
    )

    /**
     * Always returns the one stored palette instance.
     */
    override val lightPalette: ThemeColorPalette
        get() = defaultPalette

    /**
     * Reuses defaultPalette, so editing it changes dark mode too.
     */
    override val darkPalette: ThemeColorPalette
        get() = defaultPalette

}
