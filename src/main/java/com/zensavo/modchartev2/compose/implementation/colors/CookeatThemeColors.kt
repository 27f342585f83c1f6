/*
 * Provides the color set for this theme through ThemeColors, expressed as Android color resource
 * IDs that are resolved later. The palette is built once when the object is first accessed. Its
 * light and dark properties both read that one instance, so switching between system light and
 * dark modes changes nothing for this theme.
 */
package com.zensavo.modchartev2.compose.implementation.colors

import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.model.ThemeColorPalette
import com.zensavo.modchartev2.compose.model.ThemeColors

object CookeatThemeColors : ThemeColors {

    /**
     * The constructor takes all 27 Int resource IDs by position, so the compiler cannot catch two
     * arguments in the wrong order. The order is primary, then accent, content and background
     * groups, then three variants for each of the four states.
     */
    private val defaultPalette = ThemeColorPalette(
        R.color.gs_cookeat_primary_color_main,
        R.color.gs_cookeat_accent_color_main,
        R.color.gs_cookeat_accent_color_medium,
        R.color.gs_cookeat_accent_color_light,
        R.color.gs_cookeat_accent_color_dark,
        R.color.gs_cookeat_accent_color_reverse,
        R.color.gs_cookeat_content_color_main,
        R.color.gs_cookeat_content_color_medium,
        R.color.gs_cookeat_content_color_light,
        R.color.gs_cookeat_content_color_dark,
        R.color.gs_cookeat_content_color_reverse,
        R.color.gs_cookeat_background_color_main,
        R.color.gs_cookeat_background_color_secondary,
        R.color.gs_cookeat_background_color_complementary,
        R.color.gs_cookeat_background_color_dark,
        R.color.gs_cookeat_state_success_color_main,
        R.color.gs_cookeat_state_success_color_light,
        R.color.gs_cookeat_state_success_color_dark,
        R.color.gs_cookeat_state_warning_color_main,
        R.color.gs_cookeat_state_warning_color_light,
        R.color.gs_cookeat_state_warning_color_dark,
        R.color.gs_cookeat_state_alert_color_main,
        R.color.gs_cookeat_state_alert_color_light,
        R.color.gs_cookeat_state_alert_color_dark,
        R.color.gs_cookeat_state_connection_color_main,
        R.color.gs_cookeat_state_connection_color_light,
        R.color.gs_cookeat_state_connection_color_dark,
    )

    /**
     * Each read returns the same palette object held by the singleton.
     */
    override val lightPalette: ThemeColorPalette
        get() = defaultPalette

    /**
     * Points at defaultPalette as well, so there is no separate dark variant to edit.
     */
    override val darkPalette: ThemeColorPalette
        get() = defaultPalette

}
