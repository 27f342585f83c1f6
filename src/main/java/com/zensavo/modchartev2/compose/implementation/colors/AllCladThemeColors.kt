/*
 * Supplies this theme's colors to callers of the ThemeColors interface as Android color resource
 * IDs, not as resolved color values. One private palette is built the first time the object is
 * used, and both getters return that same instance. Dark mode therefore shows exactly the same
 * colors as light mode for this theme.
 */
package com.zensavo.modchartev2.compose.implementation.colors

import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.model.ThemeColorPalette
import com.zensavo.modchartev2.compose.model.ThemeColors

object AllCladThemeColors : ThemeColors {

    /**
     * Arguments are positional and all are Int resource IDs, so swapping two of them still
     * compiles but gives the wrong roles. There are 27 in this order: primary, then five accent,
     * five content, four background, and three each for success, warning, alert and connection.
     */
    private val defaultPalette = ThemeColorPalette(
        R.color.gs_allclad_primary_color_main,
        R.color.gs_allclad_accent_color_main,
        R.color.gs_allclad_accent_color_medium,
        R.color.gs_allclad_accent_color_light,
        R.color.gs_allclad_accent_color_dark,
        R.color.gs_allclad_accent_color_reverse,
        R.color.gs_allclad_content_color_main,
        R.color.gs_allclad_content_color_medium,
        R.color.gs_allclad_content_color_light,
        R.color.gs_allclad_content_color_dark,
        R.color.gs_allclad_content_color_reverse,
        R.color.gs_allclad_background_color_main,
        R.color.gs_allclad_background_color_secondary,
        R.color.gs_allclad_background_color_complementary,
        R.color.gs_allclad_background_color_dark,
        R.color.gs_allclad_state_success_color_main,
        R.color.gs_allclad_state_success_color_light,
        R.color.gs_allclad_state_success_color_dark,
        R.color.gs_allclad_state_warning_color_main,
        R.color.gs_allclad_state_warning_color_light,
        R.color.gs_allclad_state_warning_color_dark,
        R.color.gs_allclad_state_alert_color_main,
        R.color.gs_allclad_state_alert_color_light,
        R.color.gs_allclad_state_alert_color_dark,
        R.color.gs_allclad_state_connection_color_main,
        R.color.gs_allclad_state_connection_color_light,
        R.color.gs_allclad_state_connection_color_dark,
    )

    /**
     * Returns the single cached palette; no new object is created per access.
     */
    override val lightPalette: ThemeColorPalette
        get() = defaultPalette

    /**
     * Deliberately the same instance as lightPalette, so a change to defaultPalette affects both
     * modes.
     */
    override val darkPalette: ThemeColorPalette
        get() = defaultPalette

}
