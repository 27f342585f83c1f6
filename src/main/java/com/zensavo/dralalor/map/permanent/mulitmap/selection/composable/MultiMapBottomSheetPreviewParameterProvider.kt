/*
 * Supplies preview parameter values to Compose tooling, but values is an empty sequence, so no
 * parameter sets are produced.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.selection.composable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class MultiMapBottomSheetPreviewParameterProvider :
    PreviewParameterProvider<MultiMapBottomSheetPreviewParameter> {
    override val values: Sequence<MultiMapBottomSheetPreviewParameter>
        get() = emptySequence()
}
