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
) {
    // Role names read by the screens, each one of the styles above.
    val title: TextStyle get() = title2
    val titleStyle: TextStyle get() = title2
    val bodyStyle: TextStyle get() = body
    val description: TextStyle get() = body
    val label: TextStyle get() = callout
    val stepNumber: TextStyle get() = headline
    val stepText: TextStyle get() = body
}
