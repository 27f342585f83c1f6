/*
 * Gives this theme distinct light and dark colors through the ThemeColors interface. Two palettes
 * of Android color resource IDs are built once, when the object is first accessed. lightPalette
 * returns the default one and darkPalette returns the dark one. Which property gets read, and
 * therefore when dark mode applies, is decided by the caller. Both palettes follow the same
 * 27-slot layout, so a role added or moved in one must be mirrored in the other.
 */
package com.zensavo.modchartev2.compose.implementation.colors

import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.model.ThemeColorPalette
import com.zensavo.modchartev2.compose.model.ThemeColors

object RowentaThemeColors : ThemeColors {

    /**
     * Light-mode palette. It takes 27 Int resource IDs by position: primary, five accent, five
     * content, four background, then main/light/dark for success, warning, alert and connection.
     * Because all arguments share one type, a swapped pair still compiles and quietly shows wrong
     * colors.
     */
    private val defaultPalette = ThemeColorPalette(
        R.color.gs_rowenta_primary_color_main,
        R.color.gs_rowenta_accent_color_main,
        R.color.gs_rowenta_accent_color_medium,
        R.color.gs_rowenta_accent_color_light,
        R.color.gs_rowenta_accent_color_dark,
        R.color.gs_rowenta_accent_color_reverse,
        R.color.gs_rowenta_content_color_main,
        R.color.gs_rowenta_content_color_medium,
        R.color.gs_rowenta_content_color_light,
        R.color.gs_rowenta_content_color_dark,
        R.color.gs_rowenta_content_color_reverse,
        R.color.gs_rowenta_background_color_main,
        R.color.gs_rowenta_background_color_secondary,
        R.color.gs_rowenta_background_color_complementary,
        R.color.gs_rowenta_background_color_dark,
        R.color.gs_rowenta_state_success_color_main,
        R.color.gs_rowenta_state_success_color_light,
        R.color.gs_rowenta_state_success_color_dark,
        R.color.gs_rowenta_state_warning_color_main,
        R.color.gs_rowenta_state_warning_color_light,
        R.color.gs_rowenta_state_warning_color_dark,
        R.color.gs_rowenta_state_alert_color_main,
        R.color.gs_rowenta_state_alert_color_light,
        R.color.gs_rowenta_state_alert_color_dark,
        R.color.gs_rowenta_state_connection_color_main,
        R.color.gs_rowenta_state_connection_color_light,
        R.color.gs_rowenta_state_connection_color_dark,
    )

    /**
     * Dark-mode counterpart built from the separate dark resource set. Its argument order must
     * match defaultPalette slot for slot. For example, the seventh argument is content main in
     * both lists, so a caller reading content main gets the matching color in either mode.
     */
    private val darkThemePalette = ThemeColorPalette(
        R.color.gs_rowenta_dark_primary_color_main,
        R.color.gs_rowenta_dark_accent_color_main,
        R.color.gs_rowenta_dark_accent_color_medium,
        R.color.gs_rowenta_dark_accent_color_light,
        R.color.gs_rowenta_dark_accent_color_dark,
        R.color.gs_rowenta_dark_accent_color_reverse,
        R.color.gs_rowenta_dark_content_color_main,
        R.color.gs_rowenta_dark_content_color_medium,
        R.color.gs_rowenta_dark_content_color_light,
        R.color.gs_rowenta_dark_content_color_dark,
        R.color.gs_rowenta_dark_content_color_reverse,
        R.color.gs_rowenta_dark_background_color_main,
        R.color.gs_rowenta_dark_background_color_secondary,
        R.color.gs_rowenta_dark_background_color_complementary,
        R.color.gs_rowenta_dark_background_color_dark,
        R.color.gs_rowenta_dark_state_success_color_main,
        R.color.gs_rowenta_dark_state_success_color_light,
        R.color.gs_rowenta_dark_state_success_color_dark,
        R.color.gs_rowenta_dark_state_warning_color_main,
        R.color.gs_rowenta_dark_state_warning_color_light,
        R.color.gs_rowenta_dark_state_warning_color_dark,
        R.color.gs_rowenta_dark_state_alert_color_main,
        R.color.gs_rowenta_dark_state_alert_color_light,
        R.color.gs_rowenta_dark_state_alert_color_dark,
        R.color.gs_rowenta_dark_state_connection_color_main,
        R.color.gs_rowenta_dark_state_connection_color_light,
        R.color.gs_rowenta_dark_state_connection_color_dark,
    )

    /**
     * Returns the default palette; like every getter here, it returns the stored instance rather
     * than building a new one.
     */
    override val lightPalette: ThemeColorPalette
        get() = defaultPalette

    /**
     * Unlike most themes in this package, dark mode here returns its own palette instead of
     * falling back to defaultPalette.
     */
    override val darkPalette: ThemeColorPalette
        get() = darkThemePalette

}
