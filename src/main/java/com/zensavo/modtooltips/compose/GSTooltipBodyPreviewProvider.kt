/*
 * Supplies tooltip preview parameters, but its values getter returns a new empty sequence, so it
 * yields no GSTooltipPreviewData.
 */
package com.zensavo.modtooltips.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * A provider of [GSTooltipPreviewData] instances.
 */
private class GSTooltipBodyPreviewProvider : PreviewParameterProvider<GSTooltipPreviewData> {
    override val values: Sequence<GSTooltipPreviewData>
        get() = emptySequence()
}
