package com.zensavo.modtooltips.model

import app.tooltip.contextual.TooltipConditionCheck

/**
 * UI data representing information displayed into a TooltipContextualizedUiComponent.
 *
 * @property buttonLabel label to display into the TooltipContextualizedUiComponent button.
 * @property currentStep current step in the tooltips sequence.
 * @property totalStepCount total number of steps in the tooltips sequence.
 * @property onNextClick callback to call when the button is clicked.
 * @property onCloseClick callback to call when the close button is clicked.
 */
data class TooltipContextualizedUiData(
    val buttonLabel: String,
    val currentStep: Int,
    val totalStepCount: Int,
    val onNextClick: TooltipConditionCheck,
    val onCloseClick: TooltipConditionCheck
)
