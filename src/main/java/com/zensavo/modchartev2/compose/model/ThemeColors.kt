/*
 * Supplies paired light and dark palettes, one per display mode.
 */
package com.zensavo.modchartev2.compose.model

interface ThemeColors {
    val lightPalette: ThemeColorPalette

    val darkPalette: ThemeColorPalette
}
