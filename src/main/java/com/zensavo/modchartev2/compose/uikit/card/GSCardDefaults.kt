/*
 * Builds the default card colors from the theme's cardBackground and cardContent. The disabled
 * variants are the same colors at 0.38 alpha. Because the function is @Composable, it reads
 * whatever theme is current at the call site.
 */
package com.zensavo.modchartev2.compose.uikit.card

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import com.zensavo.modchartev2.compose.GSComposeTheme

internal object GSCardDefaults {
    @Composable
    fun colors(): CardColors =
        CardDefaults.cardColors(
            containerColor = GSComposeTheme.colors.cardBackground,
            contentColor = GSComposeTheme.colors.cardContent,
            disabledContainerColor =
                GSComposeTheme.colors.cardBackground
                    .copy(alpha = 0.38f),
            disabledContentColor =
                GSComposeTheme.colors.cardContent
                    .copy(alpha = 0.38f)
        )
}
