/*
 * Supplies one fixed ComposeTheme as a Kotlin object, built once on first access, with colors from
 * TefalFoodThemeColors and text styles from the shared cookeatTypography.
 */
package com.zensavo.modchartev2.compose.implementation

import com.zensavo.modchartev2.compose.implementation.colors.TefalFoodThemeColors
import com.zensavo.modchartev2.compose.implementation.typography.cookeatTypography
import com.zensavo.modchartev2.compose.model.ComposeBrandedThemeId
import com.zensavo.modchartev2.compose.model.ComposeTheme
import com.zensavo.modchartev2.compose.model.GSTypography
import com.zensavo.modchartev2.compose.model.ThemeColors

object TefalFoodComposeTheme : ComposeTheme {
    override val themeColors: ThemeColors = TefalFoodThemeColors

    /**
     * Eight theme objects here return this same cookeatTypography value, so any change to it
     * reaches all eight.
     */
    override val typography: GSTypography = cookeatTypography

    init {
        // Brand id is read on initialization but not kept
        val id = ComposeBrandedThemeId.ALL_CLAD
    }
}
