package com.zensavo.modtooltips.compose

import com.zensavo.modtooltips.compose.ComposeTooltipCoordinatorImpl.TooltipIdWithTypeState
import java.util.function.UnaryOperator

/**
 * Marks as active only the entry whose id and help type both match the target; every other state
 * is returned unchanged.
 */
class TooltipShowOperator(
    val target: TooltipIdWithTypeState
) : UnaryOperator<TooltipIdWithTypeState> {
    /**
     * The target's own isActive flag is ignored; only id and type are compared.
     */
    override fun apply(state: TooltipIdWithTypeState): TooltipIdWithTypeState {
        return if (state.tooltipId == target.tooltipId &&
            state.helpMeToUseType == target.helpMeToUseType
        ) {
            state.copy(isActive = true)
        } else {
            state
        }
    }
}
