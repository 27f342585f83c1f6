package com.zensavo.modtooltips.compose

/**
 * Internal data class used for Compose previews.
 */
internal data class GSTooltipPreviewData(
    val title: String?,
    val description: String?,
    val showSteps: Boolean,
    val showCloseButton: Boolean
)
