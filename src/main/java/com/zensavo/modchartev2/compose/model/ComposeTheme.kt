package com.zensavo.modchartev2.compose.model

import androidx.compose.runtime.Composable

/**
 * A theme supplies palettes of resource ids plus typography; lightColors and darkColors turn those
 * ids into concrete colours only when read from composable code.
 */
interface ComposeTheme {

    /**
     * Theme colors used in both light and dark mode.
     */
    val themeColors: ThemeColors

    /**
     * Colors to use in light mode. A typical implementation would simply call
     * `resolveColors(themeColors.lightPalette)`.
     */
    val lightColors: GSColors
        /**
         * A getter rather than a stored value, because colorResource needs a composition. The
         * colours are resolved again on each read, and a resource id missing at runtime fails
         * here.
         */
        @Composable
        get() = resolveColors(themeColors.lightPalette)

    /**
     * Colors to use in dark mode. A typical implementation would simply call
     * `resolveColors(themeColors.darkPalette)`.
     */
    val darkColors: GSColors
        /**
         * Resolved the same way as lightColors; a theme that shares one palette for both modes
         * gets identical colours from both getters.
         */
        @Composable
        get() = resolveColors(themeColors.darkPalette)

    /**
     * Typography definitions.
     */
    val typography: GSTypography
}
