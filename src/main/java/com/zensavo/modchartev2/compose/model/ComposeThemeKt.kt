/*
 * Resolves a ThemeColorPalette of color resource IDs into a GSColors of Compose Color values, with
 * one colorResource call per field, 27 in all. ComposeTheme's default lightColors and darkColors
 * getters call it with themeColors.lightPalette or darkPalette.
 */
package com.zensavo.modchartev2.compose.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

@Composable
internal fun resolveColors(palette: ThemeColorPalette): GSColors =
    GSColors(
        primaryMain = colorResource(palette.primaryMain),
        accentMain = colorResource(palette.accentMain),
        accentMedium = colorResource(palette.accentMedium),
        accentLight = colorResource(palette.accentLight),
        accentDark = colorResource(palette.accentDark),
        accentReverse = colorResource(palette.accentReverse),
        contentMain = colorResource(palette.contentMain),
        contentMedium = colorResource(palette.contentMedium),
        contentLight = colorResource(palette.contentLight),
        contentDark = colorResource(palette.contentDark),
        contentReverse = colorResource(palette.contentReverse),
        backgroundMain = colorResource(palette.backgroundMain),
        backgroundSecondary = colorResource(palette.backgroundSecondary),
        backgroundComplementary = colorResource(palette.backgroundComplementary),
        backgroundDark = colorResource(palette.backgroundDark),
        state =
            GSColors.StateColors(
                successMain = colorResource(palette.stateSuccessMain),
                successLight = colorResource(palette.stateSuccessLight),
                successDark = colorResource(palette.stateSuccessDark),
                warningMain = colorResource(palette.stateWarningMain),
                warningLight = colorResource(palette.stateWarningLight),
                warningDark = colorResource(palette.stateWarningDark),
                alertMain = colorResource(palette.stateAlertMain),
                alertLight = colorResource(palette.stateAlertLight),
                alertDark = colorResource(palette.stateAlertDark),
                connectionMain = colorResource(palette.stateConnectionMain),
                connectionLight = colorResource(palette.stateConnectionLight),
                connectionDark = colorResource(palette.stateConnectionDark),
            ),
    )
