/*
 * Passes the user's confirmation to stop cleaning to the view model as a user intent.
 */
package com.zensavo.dralalor.home.robotcommands

class ConfirmStopCleaningClickedAction(private val viewModel: RobotCommandsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onUserIntent(RobotCommandsContract.RobotCommandsUserIntent.ConfirmStopCleaningClicked)
    }
}
