/*
 * Numbers tooltips as steps, giving each a 1-based position, the list size as the total and a
 * label from the provider.
 */
package com.zensavo.modtooltips.model.mapper

import com.zensavo.modtooltips.model.TooltipStepData
import com.zensavo.modtooltips.model.TooltipWithAnchor

/**
 * Method to transform a list of TooltipWithAnchor to a list of TooltipStepData
 */
internal fun List<TooltipWithAnchor>.toTooltipStepData(buttonLabelResIdProvider: (currentStep: Int) -> Int): ArrayList<TooltipStepData> {
    val result = ArrayList<TooltipStepData>(this.size)

    return apply {
        // The provider gets the 0-based index while the step stores index + 1, so for three
        // tooltips the second gets provider(1) and becomes step 2 of 3.
        this.forEachIndexed { currentIndex: Int, toBeHelpedTooltip ->
            result.add(
                TooltipStepData(
                    toBeHelpedTooltip.tooltip,
                    toBeHelpedTooltip.anchor,
                    buttonLabelResIdProvider(currentIndex),
                    currentIndex + 1,
                    this.size
                )
            )
        }
    }.let { result }
}
