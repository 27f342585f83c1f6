/*
 * Supplies Compose previews with sample parameters; the sequence holds a single all-default
 * instance, so each preview using it renders once.
 */
package com.zensavo.dralalor.multiproduct.composable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class MultiProductBottomSheetPreviewParameterProvider: PreviewParameterProvider<MultiProductBottomSheetPreviewParameter> {
    override val values: Sequence<MultiProductBottomSheetPreviewParameter> = sequenceOf(
        MultiProductBottomSheetPreviewParameter()
    )
}
