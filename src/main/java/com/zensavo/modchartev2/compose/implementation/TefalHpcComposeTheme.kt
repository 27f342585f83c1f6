/*
 * Supplies one fixed ComposeTheme as a Kotlin object, built once on first access, with colors from
 * TefalHpcThemeColors and text styles from hpcTypography rather than cookeatTypography.
 */
package com.zensavo.modchartev2.compose.implementation

import com.zensavo.modchartev2.compose.implementation.colors.TefalHpcThemeColors
import com.zensavo.modchartev2.compose.implementation.typography.hpcTypography
import com.zensavo.modchartev2.compose.model.ComposeBrandedThemeId
import com.zensavo.modchartev2.compose.model.ComposeTheme
import com.zensavo.modchartev2.compose.model.GSTypography
import com.zensavo.modchartev2.compose.model.ThemeColors

object TefalHpcComposeTheme : ComposeTheme {
    override val themeColors: ThemeColors = TefalHpcThemeColors

    /**
     * Only this object and RowentaComposeTheme return hpcTypography here, so any change to it
     * reaches both of them.
     */
    override val typography: GSTypography = hpcTypography

    init {
        // Brand id is read on initialization but not kept
        val id = ComposeBrandedThemeId.ALL_CLAD
    }
}
