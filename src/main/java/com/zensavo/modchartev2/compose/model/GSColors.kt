/*
 * Holds one theme mode's resolved colours, fifteen palette colours plus twelve state colours in
 * the nested StateColors, and maps role names onto them. As a data class it compares by value. The
 * role properties are getters that store nothing, so they always follow the palette fields.
 */
package com.zensavo.modchartev2.compose.model

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * Color-scheme of a theme.
 */
@Stable
data class GSColors(
    val primaryMain: Color,
    val accentMain: Color,
    val accentMedium: Color,
    val accentLight: Color,
    val accentDark: Color,
    val accentReverse: Color,
    val contentMain: Color,
    val contentMedium: Color,
    val contentLight: Color,
    val contentDark: Color,
    val contentReverse: Color,
    val backgroundMain: Color,
    val backgroundSecondary: Color,
    val backgroundComplementary: Color,
    val backgroundDark: Color,
    val state: StateColors,
) {
    // Role names read by the screens, each one of the palette colours above (as in the Material
    // colour scheme that GSComposeTheme builds).
    val primary: Color get() = primaryMain
    /**
     * secondary and accent both read accentMain, so screens that use either one always get the
     * same colour.
     */
    val secondary: Color get() = accentMain
    val accent: Color get() = accentMain
    /**
     * background uses backgroundComplementary, while surface and the card roles use
     * backgroundMain. A copy() that changes contentLight recolours outline, scrim, disabled,
     * skeleton and cardBorder together.
     */
    val background: Color get() = backgroundComplementary
    val surface: Color get() = backgroundMain
    val onSurface: Color get() = contentMain
    val outline: Color get() = contentLight
    val scrim: Color get() = contentLight
    val textColor: Color get() = contentMain
    val inactiveText: Color get() = contentMedium
    val icon: Color get() = contentMain
    val disabled: Color get() = contentLight
    val skeleton: Color get() = contentLight
    val cardBackground: Color get() = backgroundMain
    val cardContainer: Color get() = backgroundMain
    val cardContent: Color get() = contentMain
    val cardBorder: Color get() = contentLight
    /**
     * mediaBackground and onMedia pair backgroundDark as the fill with contentReverse as the
     * foreground.
     */
    val mediaBackground: Color get() = backgroundDark
    val onMedia: Color get() = contentReverse

    @Stable
    data class StateColors(
        val successMain: Color,
        val successLight: Color,
        val successDark: Color,
        val warningMain: Color,
        val warningLight: Color,
        val warningDark: Color,
        val alertMain: Color,
        val alertLight: Color,
        val alertDark: Color,
        val connectionMain: Color,
        val connectionLight: Color,
        val connectionDark: Color,
    )
}
