/*
 * Asks the view model to send the robot to its dock, passing failures other than cancellation to
 * RobotControlFunction1Dispatch(5) through onFailureExceptCancellation.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.home.remote.robotcontrol.RobotControlFunction1Dispatch

class GoToDockAction(private val viewModel: RobotCommandsViewModel) {

    suspend operator fun invoke() {
        runCatching {
            with(viewModel) {
                robotActionGoToDock()
            }
        }.onFailureExceptCancellation { RobotControlFunction1Dispatch(5)(it) }
    }

}
