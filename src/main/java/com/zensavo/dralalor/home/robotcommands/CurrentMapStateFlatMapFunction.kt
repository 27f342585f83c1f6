/*
 * For one available appliance, streams the current map state: robots with map support get the view
 * model's observed map state, and all others get a single Unavailable value. emitAll suspends
 * until that flow completes, so an observation that never ends keeps this call running.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class CurrentMapStateFlatMapFunction(private val viewModel: RobotCommandsViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<CurrentMapState>,
        value: AspiIotApplianceAvailability.Available
    ) {
        val observeCurrentMapState = if (value.iotAppliance.robotConfig.isMapSupported) {
            viewModel.observeCurrentMapState()
        } else {
            flowOf(CurrentMapState.Unavailable)
        }
        collector.emitAll(observeCurrentMapState)
    }
}
