/*
 * Shows a toast explaining why a clean could not start, then hides it after a set time. The unmet
 * requirement picks the string resource. The message is published as a Show result, the coroutine
 * waits for the configured duration, and then a Hide result is published. If the coroutine is
 * cancelled during the wait, Hide is never published.
 */
package com.zensavo.dralalor.home

import com.zensavo.dralalor.home.startrobotrequirement.StartRobotRequirementState
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.TextResource
import kotlinx.coroutines.delay

class StartCleanErrorToastAction(
    private val action: HomeViewModel.HomeAction.ShowStartCleanErrorToast,
    private val viewModel: HomeViewModel,
) {

    suspend operator fun invoke() {

        val requirementNotSatisfied = action.requirementNotSatisfied

        // The when has no else branch, so every NotSatisfied subtype must be matched here. Only
        // the low-battery message takes an argument, which is the battery threshold.
        val message = when (requirementNotSatisfied) {
            is StartRobotRequirementState.NotSatisfied.BatteryLevelTooLow -> TextResource.fromResourceId(
                R.string.home_not_enough_battery_cleaning_alert_message,
                listOf(viewModel.getBatteryLevelThresholdToStartClean.invoke())
            )

            is StartRobotRequirementState.NotSatisfied.StationBusy.MopCleaning -> TextResource.fromResourceId(
                R.string.home_station_washing_mop_cleaning_alert_message,
                null
            )

            is StartRobotRequirementState.NotSatisfied.StationBusy.DustEmptying -> TextResource.fromResourceId(
                R.string.home_station_collecting_dust_cleaning_alert_message,
                null
            )
        }

        viewModel.publishActionResult(HomeViewModel.HomeActionResult.InfoToast.StartCleanError.Show(message))

        val customToastDurationMs = viewModel.getCustomToastVisibilityDuration.getVisibilityDuration()

        // This suspends the coroutine without blocking the thread.
        delay(customToastDurationMs)

        viewModel.publishActionResult(HomeViewModel.HomeActionResult.InfoToast.StartCleanError.Hide)
    }

}
