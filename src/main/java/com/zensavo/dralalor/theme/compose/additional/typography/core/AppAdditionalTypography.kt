/*
 * Contract for two extra text styles; @Stable lets Compose skip redundant recomposition.
 */
package com.zensavo.dralalor.theme.compose.additional.typography.core

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle

@Stable
interface AppAdditionalTypography {
    val largeTextStyle: TextStyle
    val smallTextStyle: TextStyle
}
