/*
 * Runs as a suspending block that collects the view model's robot status flow into a
 * CleanMopStateCollector, keeping failures inside this block instead of letting them escape.
 */
package com.zensavo.dralalor.home.station

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import kotlinx.coroutines.CoroutineScope

internal class CleanMopActionLambda(private val viewModel: StationControlBottomSheetModalViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            // Observe robot status
            viewModel.observeRobotStatus().collect(CleanMopStateCollector(viewModel))
        }.onFailureExceptCancellation {
        }
    }
}
