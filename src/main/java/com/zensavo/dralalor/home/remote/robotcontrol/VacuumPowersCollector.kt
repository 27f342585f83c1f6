/*
 * Flow collector that converts each robot status into a VacuumPowersChanged result and forwards it
 * downstream. The result pairs the powers allowed by the view model's robot config with the
 * selected power.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlViewModel.RemoteRobotControlActionResult
import kotlinx.coroutines.flow.FlowCollector

class VacuumPowersCollector<T>(
    private val downstream: FlowCollector<RemoteRobotControlActionResult.VacuumPowersChanged>,
    private val viewModel: RemoteRobotControlViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is checked at runtime, so a value that is not a LocalRobotStatus throws
        // ClassCastException.
        val it = value as LocalRobotStatus
        val availableVacuumPowers  = viewModel.getAvailableVacuumPowers.getAvailableVacuumPowers(viewModel.getRobotConfig()).filterIsInstance<LocalVacuumPower>()
        val selectedVacuumPowers = when (it.vacuumPower) {
            LocalVacuumPower.QUIET, LocalVacuumPower.ECO, LocalVacuumPower.NORMAL, LocalVacuumPower.BOOST -> it.vacuumPower
            // DEFAULT is reported as NORMAL: a status with power DEFAULT yields NORMAL as the
            // selected power.
            LocalVacuumPower.DEFAULT -> LocalVacuumPower.NORMAL
        }
        downstream.emit(RemoteRobotControlActionResult.VacuumPowersChanged(availableVacuumPowers, selectedVacuumPowers))
    }
}
