/*
 * Publishes mop humidification levels derived from each available robot status; caught exceptions
 * go to an empty handler.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlViewModel.RemoteRobotControlActionResult
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import kotlinx.coroutines.flow.map

internal suspend fun RemoteRobotControlViewModel.collectMopHumidificationLevels() {
  runCatching {
        // Suspends until the status flow completes, one result per status.
        collectAvailableRobotStatus()
            .map { status ->
              getMopHumidificationLevels(status)
            }
            .collect(::publishActionResult)
      }
      .onFailureExceptCancellation {}
}
