/*
 * A UnaryOperator that turns on one tooltip: a state matching the target's tooltip id and type is
 * enabled, and others pass through unchanged.
 */
package com.zensavo.modtooltips.compose

import com.zensavo.modtooltips.compose.ComposeTooltipCoordinatorImpl.TooltipIdWithTypeState
import java.util.function.UnaryOperator

internal class TooltipShowOperator(
    val target: TooltipIdWithTypeState
) : UnaryOperator<TooltipIdWithTypeState> {
    override fun apply(state: TooltipIdWithTypeState): TooltipIdWithTypeState {
        return if (state.tooltipId == target.tooltipId &&
            state.type == target.type
        ) {
            // Only the target's id and type are compared; its other fields are ignored.
            state.copy(isEnabled = true)
        } else {
            state
        }
    }
}
