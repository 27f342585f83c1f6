/*
 * Maps the parameters and robot status to a work mode result for the cleaning configuration
 * screen. When the parameters are Available, their mop flag is used directly. When they are
 * Unavailable, the result depends on the view model's current appliance passing its
 * manual-property check, and the mop flag then comes from the robot's reported work mode. Every
 * Available result takes the property-block decision for the customized cleaning availability as
 * its first argument.
 */
package com.zensavo.dralalor.home.remote.cleaningconfiguration

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalWorkMode
import timber.log.Timber

internal suspend fun workModeAvailabilityChange(
    parameters: RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters,
    robotStatus: LocalRobotStatus,
    viewModel: RemoteCleaningConfigurationViewModel,
): RemoteCleaningConfigurationViewModel.RemoteCleaningConfigurationActionResult.WorkModeAvailabilityChanged {
    Timber.d("RemoteControlConsultationViewModel # Collecting work mode availability with parameters: $parameters")
    return when (val workModeAvailability = parameters.workModeAvailability) {
        is RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.WorkModeAvailability.Unavailable -> {
            // With no current appliance, the function returns Unavailable before any capability
            // check runs.
            val iotAppliance = viewModel.getCurrentIotAppliance() ?: return RemoteCleaningConfigurationViewModel.RemoteCleaningConfigurationActionResult.WorkModeAvailabilityChanged.Unavailable
            if (viewModel.isRoomCleanWithManualPropertiesAndWorkModeAvailable.isRoomCleanWithManualPropertiesAndWorkModeAvailable(iotAppliance)) {
                // Any mode that includes mopping counts, so SWEEP_THEN_MOP gives true, while
                // UNKNOWN counts as no mop. This when lists every constant, so adding a
                // LocalWorkMode value stops compilation here until it is handled.
                val isMopIncluded: Boolean = when (robotStatus.workMode) {
                    LocalWorkMode.ONLY_MOP,
                    LocalWorkMode.SWEEP_AND_MOP,
                    LocalWorkMode.SWEEP_THEN_MOP,
                    -> true

                    LocalWorkMode.ONLY_SWEEP,
                    LocalWorkMode.UNKNOWN,
                    -> false
                }
                val isPropertyBlockNeeded = viewModel.shouldEnablePropertyBlock(parameters.customizedCleaningAvailability)
                Timber.d("RemoteControlConsultationViewModel # Work Mode # IsEnabled = $isPropertyBlockNeeded")
                RemoteCleaningConfigurationViewModel.RemoteCleaningConfigurationActionResult.WorkModeAvailabilityChanged.Available(
                    isPropertyBlockNeeded,
                    isMopIncluded,
                )
            } else {
                // The appliance exists but fails the capability check, so the result is
                // Unavailable even though the robot status is known.
                RemoteCleaningConfigurationViewModel.RemoteCleaningConfigurationActionResult.WorkModeAvailabilityChanged.Unavailable
            }
        }

        is RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.WorkModeAvailability.Available -> {
            // The parameter's mop flag is used as given. The robot's reported work mode is
            // ignored on this branch.
            val isMopIncluded = workModeAvailability.useMop
            val isPropertyBlockNeeded = viewModel.shouldEnablePropertyBlock(parameters.customizedCleaningAvailability)
            RemoteCleaningConfigurationViewModel.RemoteCleaningConfigurationActionResult.WorkModeAvailabilityChanged.Available(
                isPropertyBlockNeeded,
                isMopIncluded,
            )
        }
    }
}
