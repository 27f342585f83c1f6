/*
 * Sends the robot to its dock and cancels the current task only once the dock command has been
 * followed by a DOCKED report. If the robot never reports DOCKED, the coroutine stays suspended
 * and cancelTask is never sent. Failures from any step are logged, not rethrown.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber

internal class GoToDockAndCancelTaskAction(
    private val viewModel: RobotCommandsViewModel,
) {
    suspend operator fun invoke() {
        runCatching {
            viewModel.robotActionGoToDock()
            // Suspends until the first DOCKED status arrives; cancelTask runs right after that.
            viewModel.robotStateDataSource.observeRobotStatus()
                .asFlow()
                .filterIsInstance<LocalRobotStatus>()
                .filter { status ->
                    status.mode == RobotStatusMode.DOCKED
                }
                .first()
            viewModel.mapRxActionsDispatcher.cancelTask().await()
        }.onFailure {
            Timber.e("Home Active # An error occurred while canceling task: $it")
        }
    }
}
