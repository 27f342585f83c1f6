/*
 * Turns each combined robot snapshot into the states of four command buttons and publishes them
 * through the view model. Each RobotInfoObservationData is unpacked into status, saved maps,
 * current map state and appliance. The cleaning control button is decided first, because the
 * configure button is derived from that choice. Back to base and cancel depend on the status mode,
 * with the technology also used for back to base. All four results leave together in one
 * UpdateButtonsState action, so every emission replaces the whole set.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.home.robotcommands.RobotCommandsContract.BackToBaseButtonState
import com.zensavo.dralalor.home.robotcommands.RobotCommandsContract.CancelTaskButtonState
import com.zensavo.dralalor.home.robotcommands.RobotCommandsContract.CleaningControlButtonState
import com.zensavo.dralalor.home.robotcommands.RobotCommandsContract.ConfigureRobotButtonState
import com.zensavo.dralalor.iot.config.RobotTechnology
import kotlinx.coroutines.flow.FlowCollector

/**
 * The view model is used only to read its quick mapping use case and to publish the result. No
 * state is kept between emissions, so each value is handled on its own.
 */
private class ButtonsStateCollector(private val viewModel: RobotCommandsViewModel) :
    FlowCollector<RobotCommandsViewModel.RobotInfoObservationData> {

    override suspend fun emit(value: RobotCommandsViewModel.RobotInfoObservationData) {
        computeButtonsState(value)
    }

    private suspend fun computeButtonsState(data: RobotCommandsViewModel.RobotInfoObservationData) {
        // Destructuring is positional and takes the four properties in their declaration order in
        // RobotInfoObservationData, so reordering that class changes which value lands in which
        // name.
        val (robotStatus, polygonMaps, currentMapState, currentIotAppliance) = data

        val robotTechConfig = currentIotAppliance.robotConfig
        val robotTechnology = currentIotAppliance.robotTechnology
        val isQuickMappingAvailable = viewModel.isQuickMappingAvailableUseCase.isQuickMappingAvailable(currentIotAppliance)
        val isMapSupported = robotTechConfig.isMapSupported
        val isNoScreenTechnology = robotTechConfig.isScreenless
        val isEmptyPermanentMapsList = polygonMaps.isEmpty()
        val isTuyaTechnology = robotTechConfig.technology == RobotTechnology.TUYA

        // Every status mode is listed with no else branch, so adding a mode to RobotStatusMode
        // fails compilation until each when here handles it. Example: a CHARGING robot with a
        // resolved map state, map support, quick mapping available and no saved maps gets Explore.
        // The same robot with one saved map gets Start, and an unresolved map state gives
        // Unavailable whatever the other conditions.
        val cleaningControlButtonState: CleaningControlButtonState = when (robotStatus.mode) {
            RobotStatusMode.CHARGING -> {
                if (currentMapState.isMapStateResolved()) {
                    if (isMapSupported && isQuickMappingAvailable && isEmptyPermanentMapsList) {
                        CleaningControlButtonState.Explore
                    } else {
                        CleaningControlButtonState.Start
                    }
                } else {
                    CleaningControlButtonState.Unavailable
                }
            }

            RobotStatusMode.EXPLORING,
            RobotStatusMode.SPOT_CLEANING,
            RobotStatusMode.ZONE_CLEANING,
            RobotStatusMode.ROOM_CLEANING,
            RobotStatusMode.RELOCALIZING,
            RobotStatusMode.MAPPING -> CleaningControlButtonState.Stop

            // After a pause, screenless robots get Resume and robots with a screen are offered
            // Start instead.
            RobotStatusMode.PAUSED -> if (isNoScreenTechnology) {
                CleaningControlButtonState.Resume
            } else {
                CleaningControlButtonState.Start
            }

            RobotStatusMode.STOPPED -> if (currentMapState.isMapStateResolved()) {
                CleaningControlButtonState.Start
            } else {
                CleaningControlButtonState.Unavailable
            }

            // A running clean can be paused only on Tuya robots; for the other technologies the
            // control is disabled while CLEANING.
            RobotStatusMode.CLEANING -> if (isTuyaTechnology) {
                CleaningControlButtonState.Pause
            } else {
                CleaningControlButtonState.Unavailable
            }

            // While the robot returns to base, screenless robots offer Pause and the others offer
            // Stop. This is the only mode that makes the configure button Available under Pause or
            // Stop below.
            RobotStatusMode.BACK_TO_BASE -> if (isNoScreenTechnology) {
                CleaningControlButtonState.Pause
            } else {
                CleaningControlButtonState.Stop
            }

            // Idle, failure and update modes fall back to Start once the map state is resolved,
            // the same as STOPPED.
            RobotStatusMode.UNKNOWN,
            RobotStatusMode.ERROR,
            RobotStatusMode.PRODUCT_DEFECT,
            RobotStatusMode.UPDATING,
            RobotStatusMode.UPDATE_FAILED -> if (currentMapState.isMapStateResolved()) {
                CleaningControlButtonState.Start
            } else {
                CleaningControlButtonState.Unavailable
            }
        }

        // The tooltip varies only with map support and is attached only when the configure button
        // ends up Available.
        val configureRobotButtonToolTip = if (isMapSupported) {
            ConfigureRobotButtonState.ConfigureRobotButtonTooltipType.WITH_MAP_CAPABILITY
        } else {
            ConfigureRobotButtonState.ConfigureRobotButtonTooltipType.WITHOUT_MAP_CAPABILITY
        }
        // Example: a STOPPED SEB robot with a resolved map gets Start and therefore Available with
        // a tooltip, while the same state on BRANEREX or Tuya gets Unavailable.
        val configureRobotButtonState: ConfigureRobotButtonState = when (cleaningControlButtonState) {

            is CleaningControlButtonState.Start -> when (robotTechnology) {
                RobotTechnology.BRANEREX -> ConfigureRobotButtonState.Unavailable
                RobotTechnology.SEB -> ConfigureRobotButtonState.Available(configureRobotButtonToolTip)
                RobotTechnology.TUYA -> ConfigureRobotButtonState.Unavailable
            }

            is CleaningControlButtonState.Pause -> when (robotStatus.mode) {

                // Pause comes from CLEANING on Tuya, which lands on Unavailable, or from
                // BACK_TO_BASE on a screenless robot, which lands here.
                RobotStatusMode.CHARGING,
                RobotStatusMode.EXPLORING,
                RobotStatusMode.SPOT_CLEANING,
                RobotStatusMode.ZONE_CLEANING,
                RobotStatusMode.ROOM_CLEANING,
                RobotStatusMode.RELOCALIZING,
                RobotStatusMode.MAPPING,
                RobotStatusMode.PAUSED,
                RobotStatusMode.STOPPED,
                RobotStatusMode.BACK_TO_BASE,
                RobotStatusMode.UNKNOWN,
                RobotStatusMode.ERROR,
                RobotStatusMode.PRODUCT_DEFECT,
                RobotStatusMode.UPDATING,
                RobotStatusMode.UPDATE_FAILED -> ConfigureRobotButtonState.Available(configureRobotButtonToolTip)

                RobotStatusMode.CLEANING -> ConfigureRobotButtonState.Unavailable
            }

            is CleaningControlButtonState.Stop -> when (robotStatus.mode) {
                // Stop comes from BACK_TO_BASE on a robot with a screen, which lands here, or from
                // an active run, which lands in the Unavailable group below.
                RobotStatusMode.CHARGING,
                RobotStatusMode.PAUSED,
                RobotStatusMode.STOPPED,
                RobotStatusMode.CLEANING,
                RobotStatusMode.BACK_TO_BASE,
                RobotStatusMode.UNKNOWN,
                RobotStatusMode.ERROR,
                RobotStatusMode.PRODUCT_DEFECT,
                RobotStatusMode.UPDATING,
                RobotStatusMode.UPDATE_FAILED -> ConfigureRobotButtonState.Available(configureRobotButtonToolTip)

                RobotStatusMode.EXPLORING,
                RobotStatusMode.SPOT_CLEANING,
                RobotStatusMode.ZONE_CLEANING,
                RobotStatusMode.ROOM_CLEANING,
                RobotStatusMode.RELOCALIZING,
                RobotStatusMode.MAPPING -> ConfigureRobotButtonState.Unavailable
            }

            is CleaningControlButtonState.Explore,
            is CleaningControlButtonState.Resume,
            is CleaningControlButtonState.Unavailable -> ConfigureRobotButtonState.Unavailable
        }

        // Back to base is offered only for stopped BRANEREX or Tuya robots.
        val backToBaseButtonState = when (robotStatus.mode) {
            RobotStatusMode.STOPPED -> when (robotTechnology) {
                RobotTechnology.BRANEREX -> BackToBaseButtonState.Available
                RobotTechnology.SEB -> BackToBaseButtonState.Unavailable
                RobotTechnology.TUYA -> BackToBaseButtonState.Available
            }

            RobotStatusMode.CHARGING,
            RobotStatusMode.EXPLORING,
            RobotStatusMode.SPOT_CLEANING,
            RobotStatusMode.ZONE_CLEANING,
            RobotStatusMode.ROOM_CLEANING,
            RobotStatusMode.RELOCALIZING,
            RobotStatusMode.MAPPING,
            RobotStatusMode.PAUSED,
            RobotStatusMode.CLEANING,
            RobotStatusMode.BACK_TO_BASE,
            RobotStatusMode.UNKNOWN,
            RobotStatusMode.ERROR,
            RobotStatusMode.PRODUCT_DEFECT,
            RobotStatusMode.UPDATING,
            RobotStatusMode.UPDATE_FAILED -> BackToBaseButtonState.Unavailable
        }

        // Cancel is offered only while the robot is PAUSED or CLEANING, whatever the technology or
        // map state.
        val cancelTaskButtonState: CancelTaskButtonState = when (robotStatus.mode) {
            RobotStatusMode.CHARGING,
            RobotStatusMode.EXPLORING,
            RobotStatusMode.SPOT_CLEANING,
            RobotStatusMode.ZONE_CLEANING,
            RobotStatusMode.ROOM_CLEANING,
            RobotStatusMode.RELOCALIZING,
            RobotStatusMode.MAPPING,
            RobotStatusMode.STOPPED,
            RobotStatusMode.BACK_TO_BASE,
            RobotStatusMode.UNKNOWN,
            RobotStatusMode.ERROR,
            RobotStatusMode.PRODUCT_DEFECT,
            RobotStatusMode.UPDATING,
            RobotStatusMode.UPDATE_FAILED -> CancelTaskButtonState.Unavailable
            RobotStatusMode.PAUSED,
            RobotStatusMode.CLEANING -> CancelTaskButtonState.Available
        }

        // The four states are sent in a single UpdateButtonsState, so all of them come from the
        // same snapshot.
        viewModel.publishActionResult(
            RobotCommandsViewModel.RobotCommandsActionResult.UpdateButtonsState(
                cleaningControlButton = cleaningControlButtonState,
                configureRobotButton = configureRobotButtonState,
                backToBaseButton = backToBaseButtonState,
                cancelTaskButton = cancelTaskButtonState
            )
        )
    }
}
