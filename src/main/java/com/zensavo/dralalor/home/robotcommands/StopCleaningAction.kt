/*
 * Stops the robot through the view model's stop action and logs any failure instead of rethrowing
 * it.
 */
package com.zensavo.dralalor.home.robotcommands

import timber.log.Timber

internal class StopCleaningAction(
    private val viewModel: RobotCommandsViewModel,
) {
    suspend operator fun invoke() {
        runCatching {
            viewModel.robotActionStop.stop()
        }.onFailure {
            Timber.e("RobotCommands # An error occurred while stopping cleaning: $it")
        }
    }
}
