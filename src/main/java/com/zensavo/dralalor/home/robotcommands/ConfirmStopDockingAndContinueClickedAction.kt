/*
 * Implements () -> Unit so the confirmation to stop docking and continue can be handed over as a
 * click callback.
 */
package com.zensavo.dralalor.home.robotcommands

class ConfirmStopDockingAndContinueClickedAction(private val viewModel: RobotCommandsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onUserIntent(RobotCommandsContract.RobotCommandsUserIntent.ConfirmStopDockingAndContinueClicked)
    }
}
