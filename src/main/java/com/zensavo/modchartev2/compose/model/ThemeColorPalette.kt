/*
 * Holds one complete set of theme colours as packed ARGB integers; the @ColorInt marks let lint
 * flag a resource id passed where a colour value is expected.
 */
package com.zensavo.modchartev2.compose.model

import androidx.annotation.ColorInt

/**
 * All 27 roles are required with no defaults, so adding a role forces every construction site to
 * supply it; copy gives a variant palette with a few roles changed.
 */
data class ThemeColorPalette(
    @ColorInt
    val primaryMain: Int,
    @ColorInt
    val accentMain: Int,
    @ColorInt
    val accentMedium: Int,
    @ColorInt
    val accentLight: Int,
    @ColorInt
    val accentDark: Int,
    @ColorInt
    val accentReverse: Int,
    @ColorInt
    val contentMain: Int,
    @ColorInt
    val contentMedium: Int,
    @ColorInt
    val contentLight: Int,
    @ColorInt
    val contentDark: Int,
    @ColorInt
    val contentReverse: Int,
    @ColorInt
    val backgroundMain: Int,
    @ColorInt
    val backgroundSecondary: Int,
    @ColorInt
    val backgroundComplementary: Int,
    @ColorInt
    val backgroundDark: Int,
    @ColorInt
    val stateSuccessMain: Int,
    @ColorInt
    val stateSuccessLight: Int,
    @ColorInt
    val stateSuccessDark: Int,
    @ColorInt
    val stateWarningMain: Int,
    @ColorInt
    val stateWarningLight: Int,
    @ColorInt
    val stateWarningDark: Int,
    @ColorInt
    val stateAlertMain: Int,
    @ColorInt
    val stateAlertLight: Int,
    @ColorInt
    val stateAlertDark: Int,
    @ColorInt
    val stateConnectionMain: Int,
    @ColorInt
    val stateConnectionLight: Int,
    @ColorInt
    val stateConnectionDark: Int
)
