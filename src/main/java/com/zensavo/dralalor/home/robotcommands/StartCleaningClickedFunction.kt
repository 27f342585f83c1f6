/*
 * Turns a RobotCommandsViewModelAction into a plain callback that sends the start-cleaning intent
 * to its view model.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.home.robotcommands.RobotCommandsContract.RobotCommandsUserIntent

/**
 * Each invocation sends a new StartCleaningClicked intent.
 */
private class StartCleaningClickedFunction(
    private val receiver: RobotCommandsViewModelAction,
) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onUserIntent(RobotCommandsUserIntent.StartCleaningClicked)
    }
}
