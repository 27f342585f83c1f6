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
    /**
     * Stable, like the outer class, so Compose can skip recomposing readers when an equal instance
     * is passed again. Data class equality compares all twelve colours.
     */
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
