/*
 * Feeds four ComposeTheme objects to Compose previews, so a preview parameter bound to this
 * provider renders the composable once per theme.
 */
package com.zensavo.modchartev2.compose.uikit.widget

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.zensavo.modchartev2.compose.implementation.AllCladComposeTheme
import com.zensavo.modchartev2.compose.implementation.MoulinexComposeTheme
import com.zensavo.modchartev2.compose.implementation.RowentaComposeTheme
import com.zensavo.modchartev2.compose.implementation.TefalHpcComposeTheme
import com.zensavo.modchartev2.compose.model.ComposeTheme

internal class ComposeThemeParameterProvider : PreviewParameterProvider<ComposeTheme> {
    /**
     * A fresh sequence is built on each read, and its order sets the order in which the previews
     * appear.
     */
    override val values: Sequence<ComposeTheme>
        get() = sequenceOf(
            MoulinexComposeTheme,
            AllCladComposeTheme,
            RowentaComposeTheme,
            TefalHpcComposeTheme,
        )
}
