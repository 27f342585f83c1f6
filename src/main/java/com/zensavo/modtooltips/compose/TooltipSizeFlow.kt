/*
 * Maps a flow of tooltip lists to their sizes: each collect collects upstream once through a
 * TooltipSizeCollector wrapping the caller's collector.
 */
package com.zensavo.modtooltips.compose

import com.zensavo.modtooltips.compose.ComposeTooltipCoordinatorImpl.TooltipIdWithTypeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TooltipSizeFlow(
    private val upstream: Flow<List<TooltipIdWithTypeState>>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            TooltipSizeCollector(collector),
        )
    }
}
