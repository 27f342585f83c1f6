/*
 * Narrows a stream of any element type to available appliances and drops every other value
 * silently. It suspends while the downstream collector handles each value that is kept.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.flow.FlowCollector

// Forwards only available appliances to the downstream collector.
internal class CurrentMapStateFilterCollector<T>(
    private val downstream: FlowCollector<AspiIotApplianceAvailability.Available>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is AspiIotApplianceAvailability.Available) {
            downstream.emit(value)
        }
    }
}
