/*
 * Turns a RobotCommandsViewModelAction into a plain callback that sends the cancel-task intent to
 * its view model.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.home.robotcommands.RobotCommandsContract.RobotCommandsUserIntent

/**
 * Implementing () -> Unit lets an instance be passed wherever a lambda is expected.
 */
private class CancelTaskClickedFunction(
    private val receiver: RobotCommandsViewModelAction,
) : () -> Unit {
    override fun invoke() {
        receiver.viewModel.onUserIntent(RobotCommandsUserIntent.CancelTaskClicked)
    }
}
