/*
 * Maps each available robot status to a VacuumPowersChanged result and publishes it. The result
 * carries the powers that the robot config allows and the selected power. Failures other than
 * cancellation are logged.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import timber.log.Timber
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlViewModel.RemoteRobotControlActionResult
import kotlinx.coroutines.flow.map

suspend fun RemoteRobotControlViewModel.collectVacuumPowers() {
    runCatching {
        collectAvailableRobotStatus()
            .map {
                // The allowed powers are recomputed from the current robot config on every status.
                val availableVacuumPowers  = getAvailableVacuumPowers.getAvailableVacuumPowers(getRobotConfig()).filterIsInstance<LocalVacuumPower>()
                // DEFAULT is shown as NORMAL
                val selectedVacuumPowers = when (it.vacuumPower) {
                    // The four concrete powers pass through unchanged. With no else branch, any
                    // new LocalVacuumPower value must be given a branch here.
                    LocalVacuumPower.QUIET, LocalVacuumPower.ECO, LocalVacuumPower.NORMAL, LocalVacuumPower.BOOST -> it.vacuumPower
                    LocalVacuumPower.DEFAULT -> LocalVacuumPower.NORMAL
                }
                RemoteRobotControlActionResult.VacuumPowersChanged(availableVacuumPowers,selectedVacuumPowers)
            }
            .collect { publishActionResult(it) }
    }.onFailureExceptCancellation {
        Timber.e(it, "collectVacuumPowers")
    }
}
