/*
 * Turns a RobotCommandsViewModelAction into a plain callback that sends the pause-cleaning intent
 * to its view model.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.home.robotcommands.RobotCommandsContract.RobotCommandsUserIntent

/**
 * Each invocation sends a new PauseCleaningClicked intent.
 */
private class PauseCleaningClickedFunction(
    private val receiver: RobotCommandsViewModelAction,
) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onUserIntent(RobotCommandsUserIntent.PauseCleaningClicked)
    }
}
