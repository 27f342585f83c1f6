/*
 * Runs the view model's resume action as a suspending call and logs anything it throws instead of
 * passing it on.
 */
package com.zensavo.dralalor.home.robotcommands

import timber.log.Timber

/** Resumes the robot cleaning and logs any failure. */
internal class ResumeCleaningAction(private val viewModel: RobotCommandsViewModel) {

    suspend operator fun invoke() {
        try {
            viewModel.robotActionResume.invoke()
        } catch (throwable: Throwable) {
            // The caller never sees the error.
            Timber.e("RobotCommands # An error occurred while resuming cleaning: $throwable")
        }
    }
}
