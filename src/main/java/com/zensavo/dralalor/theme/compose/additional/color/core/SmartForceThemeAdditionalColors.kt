/*
 * Supplies one resource-based color set for light theme and one for dark.
 */
package com.zensavo.dralalor.theme.compose.additional.color.core

interface SmartForceThemeAdditionalColors {
    val lightAdditionalColors: SmartForceAdditionalColors
    val darkAdditionalColors: SmartForceAdditionalColors
}
