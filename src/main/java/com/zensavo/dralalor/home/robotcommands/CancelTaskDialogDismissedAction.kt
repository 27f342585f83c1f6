/*
 * Reports that the cancel-task dialog was dismissed by sending a user intent to the view model.
 */
package com.zensavo.dralalor.home.robotcommands

class CancelTaskDialogDismissedAction(private val viewModel: RobotCommandsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onUserIntent(RobotCommandsContract.RobotCommandsUserIntent.CancelTaskDialogDismissed)
    }
}
