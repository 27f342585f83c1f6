package com.zensavo.modtooltips.compose

/**
 * Holds the current state of a tooltip for use within a Compose layout.
 *
 * @param visible whether the tooltip is currently visible
 * @param isLast whether this is the last step of the tooltip sequence
 * @param currentStep the current step index
 * @param totalSteps the total number of steps in this tooltip sequence
 */
data class TooltipState(
    val visible: Boolean,
    val isLast: Boolean,
    val currentStep: Int,
    val totalSteps: Int
)
