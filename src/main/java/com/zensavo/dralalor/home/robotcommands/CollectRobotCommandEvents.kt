package com.zensavo.dralalor.home.robotcommands

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zensavo.dralalor.home.startrobotrequirement.StartRobotRequirementState
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningActivity

/**
 * Collect [RobotCommandsContract.RobotCommandsEvent] from the given [viewModel]
 * while its lifecycle owner is resumed.
 *
 * This manages the side effects that are not handled by the state.
 */
suspend fun collectRobotCommandEvents(
    viewModel: RobotCommandsViewModel,
    openRemoteAction: () -> Unit,
    context: Context,
    startExplorationAction: () -> Unit,
    showStartCleanErrorAction: (StartRobotRequirementState.NotSatisfied) -> Unit
) {
    // Nothing is collected until the view model has a lifecycle owner
    val lifecycleOwner = viewModel.lifecycleOwner ?: return
    // repeatOnLifecycle suspends until the owner is destroyed, cancelling collection each time the
    // owner drops below RESUMED and restarting it on resume, so events are never handled while the
    // screen is paused.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // The cast assumes this flow only carries robot command events; any other type throws
        // ClassCastException and ends collection.
        viewModel.publicEventFlow.collect { collected ->
            when (val event = collected as RobotCommandsContract.RobotCommandsEvent) {
                is RobotCommandsContract.RobotCommandsEvent.OpenRemote -> openRemoteAction()
                is RobotCommandsContract.RobotCommandsEvent.GoToMapLaunchCleaning ->
                    context.startActivity(Intent(context, MapLaunchCleaningActivity::class.java))
                is RobotCommandsContract.RobotCommandsEvent.StartExploration -> startExplorationAction()
                is RobotCommandsContract.RobotCommandsEvent.ShowStartCleanError -> showStartCleanErrorAction(event.requirementNotSatisfied)
            }
        }
    }
}
