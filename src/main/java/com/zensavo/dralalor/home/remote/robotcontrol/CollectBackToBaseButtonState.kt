/*
 * Turns each available robot status into a back-to-base button state and publishes it through the
 * view model. The flag is false while the robot is docked or docking and true otherwise;
 * exceptions are caught by runCatching and passed to an empty handler, ending the collection.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlViewModel.RemoteRobotControlActionResult
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import kotlinx.coroutines.flow.map

internal suspend fun RemoteRobotControlViewModel.collectBackToBaseButtonState() {
  runCatching {
        // Suspends while the status flow emits, publishing one result per status.
        collectAvailableRobotStatus()
            .map { status ->
              // The button is disabled while the robot is docked or on its way to the base.
              val isEnabled =
                  when (status.mode) {
                    RobotStatusMode.DOCKED,
                    RobotStatusMode.DOCKED_AND_CONTINUE,
                    RobotStatusMode.DOCKING_AND_CONTINUE,
                    RobotStatusMode.DOCKED_AND_CONTINUE_FOR_WASH_MOP,
                    RobotStatusMode.DOCKED_AND_CONTINUE_FOR_COLLECT_DUST,
                    RobotStatusMode.DOCKING_WASH_MOP,
                    RobotStatusMode.DOCKING -> false
                    // With no else branch, the when must list every mode, so any new mode has to
                    // be placed in one group.
                    RobotStatusMode.PAUSED,
                    RobotStatusMode.STOPPED,
                    RobotStatusMode.EXPLORING,
                    RobotStatusMode.CLEANING,
                    RobotStatusMode.DISCONNECTED,
                    RobotStatusMode.RECOVERY,
                    RobotStatusMode.LIFTED,
                    RobotStatusMode.UPGRADING,
                    RobotStatusMode.ERROR -> true
                  }
              RemoteRobotControlActionResult.BackToBaseButtonStateChanged(
                  isVisible = isEnabled)
            }
            .collect(::publishActionResult)
      }
      .onFailureExceptCancellation {}
}
