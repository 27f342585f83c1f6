/*
 * Forwards only the size of each tooltip list it receives to the downstream collector;
 * TooltipSizeFlow wraps its collector in one.
 */
package com.zensavo.modtooltips.compose

import com.zensavo.modtooltips.compose.ComposeTooltipCoordinatorImpl.TooltipIdWithTypeState
import kotlinx.coroutines.flow.FlowCollector

internal class TooltipSizeCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<List<TooltipIdWithTypeState>> {
    override suspend fun emit(value: List<TooltipIdWithTypeState>) {
        downstream.emit(value.size)
    }
}
