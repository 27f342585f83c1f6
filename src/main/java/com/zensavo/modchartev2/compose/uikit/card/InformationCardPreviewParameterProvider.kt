/*
 * Feeds InformationCardPreviewData instances to Compose tooling previews as parameter sets. The
 * getter builds a new sequence each time it is read.
 */
package com.zensavo.modchartev2.compose.uikit.card

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

@Suppress("detekt.MagicNumber")
private class InformationCardPreviewParameterProvider : PreviewParameterProvider<InformationCardPreviewData> {
    override val values: Sequence<InformationCardPreviewData>
        get() = sequenceOf()
}
