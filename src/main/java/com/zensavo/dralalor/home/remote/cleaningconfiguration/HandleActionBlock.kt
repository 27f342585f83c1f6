/*
 * Builds the mop humidification block state for the remote cleaning screen. It first waits for the
 * robot to be ready. It then combines the screen parameters with the robot status stream and
 * publishes a MopHumidificationLevelsChanged for each combined emission. That result holds the
 * selectable levels, the level to show as selected and whether the block is enabled. Failures are
 * logged with Timber rather than rethrown.
 */
package com.zensavo.dralalor.home.remote.cleaningconfiguration

import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationViewModel.RemoteCleaningConfigurationActionResult.MopHumidificationLevelsChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * Suspends until the combined flow completes, so the caller's coroutine stays busy for as long as
 * both sources keep emitting.
 */
internal suspend fun CoroutineScope.handleActionBlock(viewModel: RemoteCleaningConfigurationViewModel) =
        runCatching {
            // Wait for the Iot robot to be ready
            viewModel.waitForRobotReady().await()
            // Display mop humidification action
            combine(
                    viewModel.parametersState,
                    viewModel.collectAvailableRobotStatus()
            ) { parameters, robotStatus ->
                Timber.d("RemoteControlConsultationViewModel # Collecting available mop humidification levels with parameters: $parameters")
                // The selected level comes from the parameters when they carry one, otherwise from
                // what the robot reports.
                var mopHumidificationLevel
                        = when (val mopHumidificationAvailability = parameters.mopHumidificationAvailability) {
                    is RemoteCleaningConfigurationParameters.MopHumidificationAvailability.Unavailable -> {
                        robotStatus.mopHumidificationLevel.let {
                            // For example, if the parameters have no level and the robot reports
                            // UNAVAILABLE, DRY is shown as selected.
                            if (it == LocalMopHumidificationLevel.UNAVAILABLE) {
                                LocalMopHumidificationLevel.DRY
                            } else {
                                it
                            }
                        }
                    }
                    is RemoteCleaningConfigurationParameters.MopHumidificationAvailability.Available -> {
                        mopHumidificationAvailability.mopHumidification
                    }
                }
                val displayBlock = viewModel.shouldEnablePropertyBlock(parameters.customizedCleaningAvailability)
                Timber.d("RemoteControlConsultationViewModel # Mop Humidification # IsEnabled = $displayBlock")
                val configuration = viewModel.getRobotConfig()
                // Only LocalMopHumidificationLevel items from the configuration's available list
                // are kept as choices.
                MopHumidificationLevelsChanged(
                        mopHumidificationLevels = viewModel.getAvailableMopHumidifications.getAvailableMopHumidifications(configuration)
                            .filterIsInstance<LocalMopHumidificationLevel>(),
                        currentlySelectedMopHumidificationLevel = mopHumidificationLevel,
                        isEnabled = displayBlock
                )
            }.collect(viewModel::publishActionResult)
        }.onFailureExceptCancellation { exception ->
            Timber.e(exception)
        }
