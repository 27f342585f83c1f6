/*
 * A tooltip and anchor with button label resource, current step and step total.
 */
package com.zensavo.modtooltips.model

import androidx.annotation.StringRes

data class TooltipStepData(
    val tooltip: Tooltip,
    val anchor: TooltipAnchor,
    @StringRes val buttonLabel: Int,
    val currentStep: Int,
    val totalStepCount: Int,
)
