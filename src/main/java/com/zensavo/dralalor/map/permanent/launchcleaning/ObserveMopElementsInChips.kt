/*
 * Watches the robot status and, on each Available local status, publishes whether mop elements
 * show in the chips and whether they are enabled.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningViewModel.MapLaunchCleaningActionResult
import com.zensavo.dralalor.map.polygon.model.MopElementsInChipsVisibility
import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.rx2.asFlow

/**
 * Other availability states are filtered out, so nothing is published for them.
 */
internal suspend fun MapLaunchCleaningViewModel.observeMopElementsInChipsVisibility() = robotStateManager
        .observeRobotStatus().asFlow()
        .filterIsInstance<RobotStateManager.LocalRobotStatusAvailability.Available>()
        .collect { status ->
            val configuration = if (status.robotStatus.isAvailable) {
                val appliance = getCurrentIotApplianceUseCase()
                // A null appliance or config counts as disabled, giving Visible(isEnabled =
                // false).
                val isEnabled = appliance?.getRobotConfig()?.isMopInChipsEnabled() ?: false
                MopElementsInChipsVisibility.Visible(isEnabled = isEnabled)
            } else {
                // An unavailable robot hides the mop elements without querying the appliance.
                MopElementsInChipsVisibility.Hidden
            }
            publishActionResult(
                    MapLaunchCleaningActionResult.MopElementsInChipsVisibilityChanged(visibility = configuration)
            )
        }
