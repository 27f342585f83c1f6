/*
 * Builds a state with a one-based step, so index 2 of 3 gives step 3 with isLast true.
 */
package com.zensavo.modtooltips.compose

internal fun createTooltipState(isEnabled: Boolean, totalTooltips: Int, index: Int): TooltipState {
    return TooltipState(currentStep = index + 1, totalSteps = totalTooltips, visible = isEnabled, isLast = index == totalTooltips - 1)
}
