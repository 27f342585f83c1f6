/*
 * Turns a robot's current status mode into the active-mode result that the home block shows, using
 * the appliance's robot configuration and the current map state. The status mode picks the branch.
 * Map state only matters when the robot is docked or in error and supports maps. In those cases
 * the view model's isQuickMappingAvailable check decides between the exploration and cleaning
 * variants. The docking results carry the string resources provider from the configuration.
 */
package com.zensavo.dralalor.home.robotactivemode

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockViewModel.RobotActiveModeActionResult.UpdateRobotActiveMode
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState

/**
 * Map a robot status to a related [HomeRobotActiveModeBlockViewModel.RobotActiveModeActionResult.UpdateRobotActiveMode].
 *
 * @param status the robot status.
 * @param mapState the related map state.
 * @param appliance the related appliance.
 * @return the mapped [HomeRobotActiveModeBlockViewModel.RobotActiveModeActionResult.UpdateRobotActiveMode].
 */
internal suspend fun HomeRobotActiveModeBlockViewModel.resolveActiveMode(
    status: LocalRobotStatus,
    mapState: CurrentMapState,
    appliance: AspiIotAppliance
): HomeRobotActiveModeBlockViewModel.RobotActiveModeActionResult {
    val robotConfig = appliance.robotConfig
    val isMapSupported = robotConfig.isMapSupported
    // The strings provider is used only by the three Docking results, which are built from it.
    val stringResourcesProvider = robotConfig.resourcesProvider.strings
    // The when is an expression over RobotStatusMode with no else, so it must cover every mode,
    // and adding a mode needs a branch here.
    return when (status.mode) {
        RobotStatusMode.DOCKED -> {
            // Without map support a docked robot shows Nothing, whatever the map state is.
            if (isMapSupported) {
                when (mapState) {
                    is CurrentMapState.Available.Unsaved.Constructed -> {
                        // A constructed but unsaved map asks for validation, and quick mapping
                        // decides how it is framed: if available, the result is
                        // Exploration.MapValidation, otherwise Cleaning.MapValidation.
                        if (isQuickMappingAvailable.isQuickMappingAvailable(appliance)) {
                            UpdateRobotActiveMode.Exploration.MapValidation
                        } else {
                            UpdateRobotActiveMode.Cleaning.MapValidation
                        }
                    }
                    is CurrentMapState.Available.Unsaved.Constructing -> {
                        // A map still being built while the robot is docked gives a Finalization
                        // result, again split by quick mapping.
                        if (isQuickMappingAvailable.isQuickMappingAvailable(appliance)) {
                            UpdateRobotActiveMode.Exploration.Finalization
                        } else {
                            UpdateRobotActiveMode.Cleaning.Finalization
                        }
                    }
                    is CurrentMapState.Available.Saved -> {
                        // Saved, missing, errored, waiting or unavailable maps give no docked
                        // prompt, so each yields Nothing.
                        UpdateRobotActiveMode.Nothing
                    }
                    is CurrentMapState.Available.NoMap -> {
                        UpdateRobotActiveMode.Nothing
                    }
                    is CurrentMapState.Available.Error -> {
                        UpdateRobotActiveMode.Nothing
                    }
                    is CurrentMapState.WaitingNew -> {
                        UpdateRobotActiveMode.Nothing
                    }
                    is CurrentMapState.Unavailable -> {
                        UpdateRobotActiveMode.Nothing
                    }
                }
            } else {
                UpdateRobotActiveMode.Nothing
            }
        }
        // The docked-and-continue modes report the station task in progress.
        RobotStatusMode.DOCKED_AND_CONTINUE_FOR_COLLECT_DUST -> UpdateRobotActiveMode.CollectingDust
        RobotStatusMode.DOCKED_AND_CONTINUE_FOR_WASH_MOP -> UpdateRobotActiveMode.WashingMop
        RobotStatusMode.DOCKED_AND_CONTINUE -> UpdateRobotActiveMode.Charging
        RobotStatusMode.DOCKING -> UpdateRobotActiveMode.Docking.ToCharge(
            stringResourcesProvider
        )
        // Stopped, disconnected, recovery, lifted and upgrading modes show no active mode.
        RobotStatusMode.STOPPED -> UpdateRobotActiveMode.Nothing
        RobotStatusMode.DISCONNECTED -> UpdateRobotActiveMode.Nothing
        RobotStatusMode.DOCKING_WASH_MOP -> UpdateRobotActiveMode.Docking.ToWashMop(
            stringResourcesProvider
        )
        RobotStatusMode.DOCKING_AND_CONTINUE -> UpdateRobotActiveMode.Docking.ToChargeAndContinue(
            stringResourcesProvider
        )
        RobotStatusMode.RECOVERY -> UpdateRobotActiveMode.Nothing
        RobotStatusMode.LIFTED -> UpdateRobotActiveMode.Nothing
        RobotStatusMode.UPGRADING -> UpdateRobotActiveMode.Nothing
        // Cleaning, paused and exploring map directly, without looking at map state or quick
        // mapping.
        RobotStatusMode.CLEANING -> {
            UpdateRobotActiveMode.Cleaning.InProgress
        }
        RobotStatusMode.PAUSED -> {
            UpdateRobotActiveMode.Cleaning.Paused
        }
        RobotStatusMode.EXPLORING -> {
            UpdateRobotActiveMode.Exploration.InProgress
        }
        RobotStatusMode.ERROR -> {
            // In error with map support, an unsaved, waiting or unavailable map defers to quick
            // mapping: if available the result is Exploration.Error, otherwise Cleaning.Error.
            if (isMapSupported) {
                when (mapState) {
                    is CurrentMapState.Available.Unsaved,
                    is CurrentMapState.WaitingNew,
                    is CurrentMapState.Unavailable -> {
                        if (isQuickMappingAvailable.isQuickMappingAvailable(appliance)) {
                            UpdateRobotActiveMode.Exploration.Error
                        } else {
                            UpdateRobotActiveMode.Cleaning.Error
                        }
                    }
                    is CurrentMapState.Available.NoMap -> {
                        // A missing, saved or errored map reports a cleaning error without
                        // checking quick mapping.
                        UpdateRobotActiveMode.Cleaning.Error
                    }
                    is CurrentMapState.Available.Saved -> {
                        UpdateRobotActiveMode.Cleaning.Error
                    }
                    is CurrentMapState.Available.Error -> {
                        UpdateRobotActiveMode.Cleaning.Error
                    }
                }
            } else {
                // Robots without map support can only report a cleaning error.
                UpdateRobotActiveMode.Cleaning.Error
            }
        }
    }
}
