/*
 * Flow of cleaning methods derived from a robot status flow. Each collect wraps the caller's
 * collector in a RemoteRobotCleaningMethodCollector and collects upstream with it.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RobotStatusMapFlow(private val upstream: Flow<LocalRobotStatus>) : Flow<LocalCleaningMethod> {
    override suspend fun collect(collector: FlowCollector<LocalCleaningMethod>) {
        upstream.collect(RemoteRobotCleaningMethodCollector(collector))
    }
}
