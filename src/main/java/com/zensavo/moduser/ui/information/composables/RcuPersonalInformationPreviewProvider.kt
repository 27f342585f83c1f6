/*
 * Supplies RcuPersonalInformationPreviewData to previews as a PreviewParameterProvider; its values
 * sequence is empty, so it yields no variants.
 */
package com.zensavo.moduser.ui.information.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class RcuPersonalInformationPreviewProvider :
    PreviewParameterProvider<RcuPersonalInformationPreviewData> {
    override val values: Sequence<RcuPersonalInformationPreviewData> = sequenceOf()
}
