/*
 * Hands Compose tooling preview values of GSQuickAccessButtonPreviewData; the sequence is empty,
 * so it supplies none.
 */
package com.zensavo.modchartev2.compose.uikit.button

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.emptySequence

private class GSQuickAccessButtonPreviewParameterProvider :
    PreviewParameterProvider<GSQuickAccessButtonPreviewData> {
    override val values = emptySequence<GSQuickAccessButtonPreviewData>()
}
