/*
 * Pairs a robot status with the current map state in a RobotStatusChanged action result and does
 * nothing else.
 */
package com.zensavo.dralalor.home

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState

private suspend fun robotStatusChanged(status: LocalRobotStatus, currentMapState: CurrentMapState) =
    HomeViewModel.HomeActionResult.RobotStatusChanged(status, currentMapState)
