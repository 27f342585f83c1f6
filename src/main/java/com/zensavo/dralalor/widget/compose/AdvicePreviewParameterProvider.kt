/*
 * Feeds four Advice preview cases to the Compose preview tooling. The first theme appears in light
 * and dark mode without a help link. The second theme appears in dark mode with a help link twice,
 * once with short text and once with a long sentence.
 */
package com.zensavo.dralalor.widget.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.zensavo.modchartev2.compose.implementation.RowentaComposeTheme
import com.zensavo.modchartev2.compose.implementation.TefalHpcComposeTheme

internal class AdvicePreviewParameterProvider : PreviewParameterProvider<AdvicePreviewData> {
    /**
     * values is a getter, so each read builds a new sequence. No entry sets icon, so all four
     * cases use the default drawable.
     */
    override val values: Sequence<AdvicePreviewData>
        get() = sequenceOf(
            AdvicePreviewData(
                theme = TefalHpcComposeTheme,
                isDarkTheme = false,
                text = "Advice text",
                helpLink = null
            ),
            AdvicePreviewData(
                theme = TefalHpcComposeTheme,
                isDarkTheme = true,
                text = "Advice text",
                helpLink = null
            ),
            AdvicePreviewData(
                theme = RowentaComposeTheme,
                isDarkTheme = true,
                text = "Advice text with help link",
                helpLink = "Help link"
            ),
            AdvicePreviewData(
                theme = RowentaComposeTheme,
                isDarkTheme = true,
                text = "Advice text with help link very very very very very very very very very long",
                helpLink = "Help link"
            )
        )
}
