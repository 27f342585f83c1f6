/*
 * Flow collector that turns each robot status into a MopHumidificationLevelsChanged result and
 * passes it to a downstream collector. The result pairs the levels the robot config allows with
 * the selected level and the mop-detected flag.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlViewModel.RemoteRobotControlActionResult
import kotlinx.coroutines.flow.FlowCollector

class MopHumidificationCollector<T>(
    private val downstream: FlowCollector<RemoteRobotControlActionResult.MopHumidificationLevelsChanged>,
    private val viewModel: RemoteRobotControlViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is checked at runtime, so a value that is not a LocalRobotStatus throws
        // ClassCastException.
        val it = value as LocalRobotStatus
        val selectedMop = when (it.mopHumidificationLevel) {
            LocalMopHumidificationLevel.DRY, LocalMopHumidificationLevel.LOW, LocalMopHumidificationLevel.MEDIUM, LocalMopHumidificationLevel.HIGH -> it.mopHumidificationLevel
            // UNAVAILABLE is shown as DRY, so the selected level is never UNAVAILABLE.
            LocalMopHumidificationLevel.UNAVAILABLE -> LocalMopHumidificationLevel.DRY
        }
        // The allowed levels are recomputed from the view model's current robot config on every
        // emission.
        val mopHumidityLevels = viewModel.getAvailableMopHumidifications.getAvailableMopHumidifications(viewModel.getRobotConfig()).filterIsInstance<LocalMopHumidificationLevel>()
        downstream.emit(RemoteRobotControlActionResult.MopHumidificationLevelsChanged(mopHumidityLevels, selectedMop, it.isMopDetected))
    }
}
