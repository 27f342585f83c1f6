/*
 * Waits until the robot is ready, then rebuilds the vacuum power section each time the parameters
 * state or an available robot status changes. Each result is published as a VacuumPowersChanged
 * action. Failures from the whole block go to onFailureExceptCancellation with an ActionHandler.
 */
package com.zensavo.dralalor.home.remote.cleaningconfiguration

import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.home.alert.composable.ActionHandler
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationViewModel.RemoteCleaningConfigurationActionResult
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx2.await
import timber.log.Timber

internal suspend fun RemoteCleaningConfigurationViewModel.runActionFlows() {
    runCatching {
        // Suspends until the readiness source completes, so no action is published before the
        // robot is ready.
        waitForRobotReady().await()
        // combine waits until both sources have emitted once, then emits again on each new value
        // from either, using the latest value of the other.
        combine(parametersState, collectAvailableRobotStatus()) { params, localRobotStatus ->
            Timber.d("RemoteControlConsultationViewModel # Collecting available vacuum powers with parameters: $params")
            // A vacuum power set in the parameters wins. Otherwise the robot's own value is used
            // with DEFAULT mapped to NORMAL; for example, a robot reporting DEFAULT shows NORMAL.
            val currentVacuumPower = when (val vacuumPowerAvailability = params.vacuumPowerAvailability) {
                is RemoteCleaningConfigurationParameters.VacuumPowerAvailability.Unavailable -> {
                    when (localRobotStatus.vacuumPower) {
                        LocalVacuumPower.DEFAULT -> LocalVacuumPower.NORMAL
                        else -> localRobotStatus.vacuumPower
                    }
                }
                is RemoteCleaningConfigurationParameters.VacuumPowerAvailability.Available -> vacuumPowerAvailability.vacuumPower
            }
            val isEnabled = shouldEnablePropertyBlock(params.customizedCleaningAvailability)
            Timber.d("RemoteControlConsultationViewModel # Vacuum Power # IsEnabled = $isEnabled")
            val robotConfig = getRobotConfig()
            // The list is fetched again on every emission, and filterIsInstance keeps only
            // LocalVacuumPower elements from whatever the call returns.
            val availableVacuumPowers = getAvailableVacuumPowers.getAvailableVacuumPowers(robotConfig).filterIsInstance<LocalVacuumPower>()
            RemoteCleaningConfigurationActionResult.VacuumPowersChanged(
                vacuumPowers = availableVacuumPowers,
                currentVacuumPower = currentVacuumPower,
                isEnabled = isEnabled
            )
        }.collect { action ->
            publishActionResult(action)
        }
    }.onFailureExceptCancellation { ActionHandler(24)(it) }
}
