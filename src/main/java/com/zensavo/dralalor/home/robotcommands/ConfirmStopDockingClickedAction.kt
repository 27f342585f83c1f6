/*
 * Sends the user's stop-docking confirmation to the view model as a user intent.
 */
package com.zensavo.dralalor.home.robotcommands

class ConfirmStopDockingClickedAction(private val viewModel: RobotCommandsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onUserIntent(RobotCommandsContract.RobotCommandsUserIntent.ConfirmStopDockingClicked)
    }
}
