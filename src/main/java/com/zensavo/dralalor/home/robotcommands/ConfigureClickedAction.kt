/*
 * Turns a configure click into the ConfigureClicked user intent sent to the view model.
 */
package com.zensavo.dralalor.home.robotcommands

class ConfigureClickedAction(private val viewModel: RobotCommandsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onUserIntent(RobotCommandsContract.RobotCommandsUserIntent.ConfigureClicked)
    }
}
