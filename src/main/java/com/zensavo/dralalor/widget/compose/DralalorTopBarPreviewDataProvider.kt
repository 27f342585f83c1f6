/*
 * Supplies two top bar preview cases with the same title, one with the back arrow hidden and one
 * with it shown.
 */
package com.zensavo.dralalor.widget.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class DralalorTopBarPreviewDataProvider : PreviewParameterProvider<DralalorTopBarPreviewParameter> {
    /**
     * values is a getter, so each read returns a new sequence holding the same two entries.
     */
    override val values: Sequence<DralalorTopBarPreviewParameter>
        get() = sequenceOf(
            DralalorTopBarPreviewParameter(
                title = "DralalorTopBar",
                isNavigationBackVisible = false
            ),
            DralalorTopBarPreviewParameter(
                title = "DralalorTopBar",
                isNavigationBackVisible = true
            )
        )
}
