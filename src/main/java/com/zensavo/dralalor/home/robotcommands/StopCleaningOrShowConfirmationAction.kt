/*
 * Decides whether to stop the robot at once or to ask the user to confirm first, based on the
 * current status mode. Docking modes publish one of two docking confirmation dialogs.
 * Docked-and-continue modes, where a session is still in progress, publish the stop-cleaning
 * confirmation. Every other mode, and a missing status, stops the robot directly. Exceptions are
 * logged only.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.home.robotcommands.RobotCommandsViewModel.RobotCommandsActionResult
import timber.log.Timber

internal class StopCleaningOrShowConfirmationAction(
    private val viewModel: RobotCommandsViewModel,
) {
    suspend operator fun invoke() {
        runCatching {
            // Every mode is listed with no else branch, so a new RobotStatusMode value must be
            // placed in one of these branches before this compiles.
            when (viewModel.robotStateDataSource.currentStatus?.mode) {
                RobotStatusMode.DOCKING -> viewModel.publishActionResult(RobotCommandsActionResult.Dialog.ShowStopDockingConfirmation)
                RobotStatusMode.DOCKING_AND_CONTINUE,
                RobotStatusMode.DOCKING_WASH_MOP,
                    -> viewModel.publishActionResult(RobotCommandsActionResult.Dialog.ShowStopDockingAndContinueConfirmation)

                RobotStatusMode.DOCKED_AND_CONTINUE,
                RobotStatusMode.DOCKED_AND_CONTINUE_FOR_WASH_MOP,
                RobotStatusMode.DOCKED_AND_CONTINUE_FOR_COLLECT_DUST,
                    -> viewModel.publishActionResult(RobotCommandsActionResult.Dialog.ShowStopCleaningConfirmation)

                RobotStatusMode.DOCKED,
                RobotStatusMode.PAUSED,
                RobotStatusMode.STOPPED,
                RobotStatusMode.EXPLORING,
                RobotStatusMode.CLEANING,
                RobotStatusMode.DISCONNECTED,
                RobotStatusMode.RECOVERY,
                RobotStatusMode.LIFTED,
                RobotStatusMode.UPGRADING,
                RobotStatusMode.ERROR,
                null,
                    -> viewModel.robotActionStop.stop()
            }
        }.onFailure {
            Timber.e("RobotCommands # An error occurred while stopping cleaning or showing popup: $it")
        }
    }
}
