/*
 * Narrows a stream of appliance availability values to the Available case and drops every other
 * variant.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.flow.FlowCollector

internal class CollectAvailableRobotStatusAvailabilityFilterIsInstanceCollector(
    private val downstream: FlowCollector<AspiIotApplianceAvailability.Available>
) : FlowCollector<AspiIotApplianceAvailability> {

    override suspend fun emit(value: AspiIotApplianceAvailability) {
        // The smart cast after this check lets the value reach the narrower downstream type
        // without an explicit cast.
        if (value is AspiIotApplianceAvailability.Available) {
            downstream.emit(value)
        }
    }
}
