/*
 * Sends the user's task-cancellation confirmation to the view model as a user intent.
 */
package com.zensavo.dralalor.home.robotcommands

class ConfirmTaskCancellationClickedAction(private val viewModel: RobotCommandsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onUserIntent(RobotCommandsContract.RobotCommandsUserIntent.ConfirmTaskCancellationClicked)
    }
}
