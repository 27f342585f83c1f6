/*
 * Flow of VacuumPowersChanged results built from a robot status flow. Each collect wraps the
 * caller's collector in a new VacuumPowersCollector and collects upstream through it, using the
 * same view model every time.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlViewModel.RemoteRobotControlActionResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VacuumPowersFlow(private val upstream: Flow<LocalRobotStatus>, private val viewModel: RemoteRobotControlViewModel) : Flow<RemoteRobotControlActionResult.VacuumPowersChanged> {
    override suspend fun collect(collector: FlowCollector<RemoteRobotControlActionResult.VacuumPowersChanged>) {
        upstream.collect(VacuumPowersCollector(collector, viewModel))
    }
}
