/*
 * Ends the robot status pipeline. Collecting it runs the filter and then the map, delivering bare
 * LocalRobotStatus values in source order.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.beans.LocalRobotStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RobotStatusMappedFlow (val source: RobotStatusFilteredFlow) : Flow<LocalRobotStatus> {
    override suspend fun collect(collector: FlowCollector<LocalRobotStatus>) {
        source.collect(RobotStatusMappedCollector<Any?>(collector))
    }
}
