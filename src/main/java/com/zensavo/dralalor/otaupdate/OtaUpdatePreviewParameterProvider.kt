/*
 * Gives Compose previews one OtaUpdatePreviewData for each state from allPreviewVariants, starting
 * from a skippable Requirements state with no requirements and a disabled start button, evaluated
 * inside the theme object's scope.
 */
package com.zensavo.dralalor.otaupdate

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.zensavo.modchartev2.compose.implementation.RowentaComposeTheme

internal class OtaUpdatePreviewParameterProvider : PreviewParameterProvider<OtaUpdatePreviewData> {

    override val values: Sequence<OtaUpdatePreviewData>
        get() = RowentaComposeTheme.run {
            OtaUpdateBottomSheetState.Requirements(
                isUpdateSkippable = true,
                requirements = emptyList(),
                isStartButtonEnabled = false
            ).allPreviewVariants.map { state ->
                OtaUpdatePreviewData(
                    state = state
                )
            }.generate()
        }
}
