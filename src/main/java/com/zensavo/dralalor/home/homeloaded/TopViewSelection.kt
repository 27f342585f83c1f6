/*
 * Picks the map or the robot picture for the top view from robot status and map state.
 */
package com.zensavo.dralalor.home.homeloaded

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState

internal fun topViewFor(
    robotStatus: LocalRobotStatus,
    mapState: CurrentMapState,
): HomeLoadedViewModel.HomeLoadedActionResult.TopView {
    val inCleaningSession = robotStatus.mode.robotIsInCleaningSession(true, true)
    // Any map state other than these three counts as having a map.
    val noMapAvailable = mapState is CurrentMapState.Available.NoMap ||
            mapState is CurrentMapState.Available.Error ||
            mapState is CurrentMapState.Unavailable
    // A cleaning session forces the map: NoMap while cleaning gives ShowMap, NoMap outside a
    // session gives ShowRobotImage.
    return if (noMapAvailable && !inCleaningSession) {
        HomeLoadedViewModel.HomeLoadedActionResult.TopView.ShowRobotImage
    } else {
        HomeLoadedViewModel.HomeLoadedActionResult.TopView.ShowMap
    }
}
