/*
 * Reports that the dialog for stopping docking and continuing was dismissed by sending a user
 * intent to the view model.
 */
package com.zensavo.dralalor.home.robotcommands

class StopDockingAndContinueDialogDismissedAction(private val viewModel: RobotCommandsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onUserIntent(RobotCommandsContract.RobotCommandsUserIntent.StopDockingAndContinueDialogDismissed)
    }
}
