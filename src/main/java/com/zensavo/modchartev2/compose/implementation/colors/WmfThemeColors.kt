/*
 * Exposes the Wmf colour palette as a ThemeColors object. It builds one ThemeColorPalette of
 * Android color resource IDs, not resolved colours, when the object is first accessed. It then
 * hands that same instance out as both lightPalette and darkPalette. The IDs become Compose
 * colours only later, when resolveColors reads each one through colorResource during composition.
 */
package com.zensavo.modchartev2.compose.implementation.colors

import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.model.ThemeColorPalette
import com.zensavo.modchartev2.compose.model.ThemeColors

/**
 * Being a Kotlin object, it has a single instance, so palette is built once and shared by every
 * caller.
 */
object WmfThemeColors : ThemeColors {
    // The same palette is used for both light and dark.
    private val palette = ThemeColorPalette(
        primaryMain = R.color.gs_wmf_primary_color_main,
        accentMain = R.color.gs_wmf_accent_color_main,
        accentMedium = R.color.gs_wmf_accent_color_medium,
        accentLight = R.color.gs_wmf_accent_color_light,
        accentDark = R.color.gs_wmf_accent_color_dark,
        accentReverse = R.color.gs_wmf_accent_color_reverse,

        contentMain = R.color.gs_wmf_content_color_main,
        contentMedium = R.color.gs_wmf_content_color_medium,
        contentLight = R.color.gs_wmf_content_color_light,
        contentDark = R.color.gs_wmf_content_color_dark,
        contentReverse = R.color.gs_wmf_content_color_reverse,

        backgroundMain = R.color.gs_wmf_background_color_main,
        backgroundSecondary = R.color.gs_wmf_background_color_secondary,
        backgroundComplementary = R.color.gs_wmf_background_color_complementary,
        backgroundDark = R.color.gs_wmf_background_color_dark,

        stateSuccessMain = R.color.gs_wmf_state_success_color_main,
        stateSuccessLight = R.color.gs_wmf_state_success_color_light,
        stateSuccessDark = R.color.gs_wmf_state_success_color_dark,
        stateWarningMain = R.color.gs_wmf_state_warning_color_main,
        stateWarningLight = R.color.gs_wmf_state_warning_color_light,
        stateWarningDark = R.color.gs_wmf_state_warning_color_dark,
        stateAlertMain = R.color.gs_wmf_state_alert_color_main,
        stateAlertLight = R.color.gs_wmf_state_alert_color_light,
        stateAlertDark = R.color.gs_wmf_state_alert_color_dark,
        stateConnectionMain = R.color.gs_wmf_state_connection_color_main,
        stateConnectionLight = R.color.gs_wmf_state_connection_color_light,
        stateConnectionDark = R.color.gs_wmf_state_connection_color_dark,
    )

    /**
     * Both properties point to one instance, so editing palette changes light and dark mode
     * together. Giving dark mode its own colours means building a second ThemeColorPalette here.
     */
    override val lightPalette: ThemeColorPalette = palette
    override val darkPalette: ThemeColorPalette = palette
}
