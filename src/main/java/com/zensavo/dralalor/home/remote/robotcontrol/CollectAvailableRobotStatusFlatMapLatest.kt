/*
 * For one Available appliance, builds a pipeline over the robot state manager's status
 * availability updates: it keeps Available entries, unwraps their robot status, then keeps only
 * statuses for that appliance. The resulting flow is emitted wholesale into the given collector.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.rx2.asFlow

// Forwards the robot statuses that belong to the appliance which became available.
internal class CollectAvailableRobotStatusFlatMapLatest(
    private val viewModel: RemoteRobotControlViewModel
) : suspend (FlowCollector<LocalRobotStatus>, AspiIotApplianceAvailability.Available) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<LocalRobotStatus>,
        applianceAvailability: AspiIotApplianceAvailability.Available
    ) {
        val iotAppliance = applianceAvailability.iotAppliance
        // emitAll suspends until the inner flow completes or the caller is cancelled; the wrappers
        // apply from the innermost outward.
        collector.emitAll(
            CollectAvailableRobotStatusApplianceFilterFlow(
                CollectAvailableRobotStatusStatusMapFlow(
                    CollectAvailableRobotStatusStatusFilterIsInstanceFlow(
                        viewModel.robotStateManager.robotStatusAvailabilityUpdates().asFlow()
                    )
                ),
                iotAppliance
            )
        )
    }
}
