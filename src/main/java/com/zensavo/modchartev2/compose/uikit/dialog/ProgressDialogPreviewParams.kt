/*
 * Supplies Compose preview parameters so that a preview can render once per theme. The provider
 * yields four values, each wrapping one ComposeTheme object.
 */
package com.zensavo.modchartev2.compose.uikit.dialog

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.zensavo.modchartev2.compose.implementation.CookeatComposeTheme
import com.zensavo.modchartev2.compose.implementation.RowentaComposeTheme
import com.zensavo.modchartev2.compose.implementation.TefalHpcComposeTheme
import com.zensavo.modchartev2.compose.implementation.WmfComposeTheme
import com.zensavo.modchartev2.compose.model.ComposeTheme

private data class ProgressDialogPreviewParams(val theme: ComposeTheme)

private class ProgressDialogPreviewParamsProvider :
    PreviewParameterProvider<ProgressDialogPreviewParams> {
    /**
     * The getter builds a new sequence on every read and lists the themes in a fixed order, which
     * is also the order the preview variants appear in.
     */
    override val values: Sequence<ProgressDialogPreviewParams>
        get() =
            sequenceOf(
                ProgressDialogPreviewParams(RowentaComposeTheme),
                ProgressDialogPreviewParams(TefalHpcComposeTheme),
                ProgressDialogPreviewParams(CookeatComposeTheme),
                ProgressDialogPreviewParams(WmfComposeTheme),
            )
}
