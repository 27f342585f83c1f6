/*
 * Runs the view model's pause action as a suspending call and logs anything it throws instead of
 * passing it on.
 */
package com.zensavo.dralalor.home.robotcommands

import timber.log.Timber

/** Pauses the robot cleaning and logs any failure. */
internal class PauseCleaningAction(private val viewModel: RobotCommandsViewModel) {

    suspend operator fun invoke() {
        try {
            viewModel.robotActionPause.invoke()
        } catch (throwable: Throwable) {
            // The caller never sees the error.
            Timber.e("RobotCommands # An error occurred while pausing cleaning: $throwable")
        }
    }
}
