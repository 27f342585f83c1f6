/*
 * A UnaryOperator that turns off one tooltip: a state is disabled only when its tooltip id and
 * help type both match.
 */
package com.zensavo.modtooltips.compose

import com.zensavo.modtooltips.compose.ComposeTooltipCoordinatorImpl.TooltipIdWithTypeState
import com.zensavo.modtooltips.model.HelpMeToUseType
import java.util.function.UnaryOperator

internal class TooltipHideOperator(
    val tooltipId: String,
    val helpType: HelpMeToUseType
) : UnaryOperator<TooltipIdWithTypeState> {
    override fun apply(state: TooltipIdWithTypeState): TooltipIdWithTypeState {
        // Both fields must match; every other state is returned as the same instance.
        return if (state.tooltipId == tooltipId &&
            state.type == helpType
        ) {
            state.copy(isEnabled = false)
        } else {
            state
        }
    }
}
