package com.zensavo.modchartev2.compose.model

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle

/**
 * Typography-scheme of a theme.
 */
@Stable
data class GSTypography(
    val title1: TextStyle,
    val title2: TextStyle,
    val title3: TextStyle,
    val title3Bold: TextStyle,
    val headline: TextStyle,
    val body: TextStyle,
    val callout: TextStyle,
    val subhead: TextStyle,
    val footnote: TextStyle,
    val caption: TextStyle,
    val caption2: TextStyle,
)
