/*
 * Maps the current GSComposeTheme colours onto Material 3 ButtonColors; both builders read the
 * theme, so they are composable and must be called from composition.
 */
package com.zensavo.modchartev2.compose.uikit.button

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.zensavo.modchartev2.compose.GSComposeTheme

object GSButtonColors {

    /**
     * Filled style: accentMain behind accentReverse content; when disabled, contentMain is reused
     * at reduced alpha, 0.12 for the fill and 0.38 for the label.
     */
    @Composable
    fun defaultColors(): ButtonColors =
        ButtonDefaults.buttonColors(
            containerColor = GSComposeTheme.colors.accentMain,
            contentColor = GSComposeTheme.colors.accentReverse,
            disabledContainerColor = GSComposeTheme.colors.contentMain
                .copy(alpha = DISABLED_CONTAINER_ALPHA),
            disabledContentColor = GSComposeTheme.colors.contentMain
                .copy(alpha = DISABLED_CONTENT_ALPHA),
        )

    /**
     * Outlined buttons keep a transparent container; their content takes the primary colour.
     */
    @Composable
    fun outlinedColors(): ButtonColors =
        ButtonDefaults.outlinedButtonColors(
            containerColor = Color.Transparent,
            contentColor = GSComposeTheme.colors.primary,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = GSComposeTheme.colors.contentMain.copy(alpha = DISABLED_CONTENT_ALPHA),
        )

    /**
     * Fractions from 0 to 1 passed to Color.copy; the label alpha exceeds the fill alpha, so
     * disabled text stays more opaque than its background.
     */
    private const val DISABLED_CONTENT_ALPHA = 0.38f
    private const val DISABLED_CONTAINER_ALPHA = 0.12f
}
