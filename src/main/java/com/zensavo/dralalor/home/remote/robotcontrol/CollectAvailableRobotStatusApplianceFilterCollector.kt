/*
 * Passes on only those robot statuses whose appliance id equals the given appliance's asset id,
 * dropping the others immediately without buffering them.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import kotlinx.coroutines.flow.FlowCollector

class CollectAvailableRobotStatusApplianceFilterCollector(
    private val downstream: FlowCollector<LocalRobotStatus>,
    private val appliance: AspiIotAppliance
) : FlowCollector<LocalRobotStatus> {

    override suspend fun emit(value: LocalRobotStatus) {
        // Plain equality check, so a status for any other appliance is silently skipped.
        if (value.iotApplianceId == appliance.assetId) {
            downstream.emit(value)
        }
    }
}
