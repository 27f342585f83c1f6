/*
 * Publishes the cleaning method of each available robot status as a CleaningModeChanged result,
 * and logs failures other than cancellation.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlViewModel.RemoteRobotControlActionResult
import kotlinx.coroutines.flow.map

suspend fun RemoteRobotControlViewModel.collectCleaningMethod() {
    // collect suspends until the status flow ends or throws, so this call holds its coroutine for
    // that whole time.
    runCatching {
        collectAvailableRobotStatus()
            .map { it.cleaningMethod }
            .collect { publishActionResult(RemoteRobotControlActionResult.CleaningModeChanged(it)) }
    }.onFailureExceptCancellation {
        LoggingHelper.e(
            TAG,
            "collectCleaningMode",
            it.stackTraceToString(),
        )
    }
}
