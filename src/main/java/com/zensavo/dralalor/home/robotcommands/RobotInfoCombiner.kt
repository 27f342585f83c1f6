/*
 * Packs the robot status, saved polygon maps, current map state and appliance into one
 * RobotInfoObservationData. Named arguments are used, so changing the parameter order cannot mix
 * up the fields. Each value is passed through unchanged, with no checks or conversion.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

private class RobotInfoCombiner {

    suspend operator fun invoke(
        robotStatus: LocalRobotStatus,
        polygonMaps: List<PolygonGlobalMap>,
        currentMapState: CurrentMapState,
        currentIotAppliance: AspiIotAppliance,
    ): RobotCommandsViewModel.RobotInfoObservationData {
        return RobotCommandsViewModel.RobotInfoObservationData(
            robotStatus = robotStatus,
            polygonMaps = polygonMaps,
            currentMapState = currentMapState,
            currentIotAppliance = currentIotAppliance
        )
    }
}
