/*
 * Wraps an upstream status flow so that each collection subscribes upstream anew through a fresh
 * appliance-filtering collector; the flow is cold and keeps no state between collections.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectAvailableRobotStatusApplianceFilterFlow(
    private val upstream: Flow<LocalRobotStatus>,
    private val appliance: AspiIotAppliance
) : Flow<LocalRobotStatus> {

    override suspend fun collect(collector: FlowCollector<LocalRobotStatus>) {
        upstream.collect(CollectAvailableRobotStatusApplianceFilterCollector(collector, appliance))
    }
}
