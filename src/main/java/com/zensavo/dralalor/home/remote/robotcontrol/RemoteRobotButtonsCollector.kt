/*
 * For each cleaning method it receives, it fetches the current robot config, asks for the methods
 * that config allows, and publishes a button-state result pairing that list with the received
 * method. All work runs against the view model given at construction.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import kotlinx.coroutines.flow.FlowCollector

class RemoteRobotButtonsCollector<T>(
    private val viewModel: RemoteRobotControlViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) = with(viewModel) {
        // Non-LocalCleaningMethod values throw here, and nothing in this method catches the
        // exception.
        val cleaningMethod = value as LocalCleaningMethod
        val currentRobotConfig = getRobotConfig()

        val availableMethods = getAvailableCleaningMethods.getAvailableCleaningMethods(currentRobotConfig)

        publishActionResult(
            RemoteRobotControlViewModel.RemoteRobotControlActionResult.CleaningMethodButtonsChanged(
                cleaningMethods = availableMethods,
                currentCleaningMethod = cleaningMethod,
            )
        )
    }
}
