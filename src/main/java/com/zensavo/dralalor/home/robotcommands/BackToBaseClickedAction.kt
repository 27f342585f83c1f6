/*
 * Forwards a back-to-base click to the view model as a user intent.
 */
package com.zensavo.dralalor.home.robotcommands

class BackToBaseClickedAction(private val viewModel: RobotCommandsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onUserIntent(RobotCommandsContract.RobotCommandsUserIntent.BackToBaseClicked)
    }
}
