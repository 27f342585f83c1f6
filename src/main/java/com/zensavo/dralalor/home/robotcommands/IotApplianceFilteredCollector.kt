/*
 * Drops every availability value that is not Available and forwards Available ones downstream
 * unchanged. IotApplianceFilteredFlow creates a new instance for each collection.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability

import kotlinx.coroutines.flow.FlowCollector

class IotApplianceFilteredCollector<in T>(val downstream: FlowCollector<AspiIotApplianceAvailability.Available>) :
    FlowCollector<AspiIotApplianceAvailability> {
    override suspend fun emit(value: AspiIotApplianceAvailability) {
        if (value is AspiIotApplianceAvailability.Available) {
            downstream.emit(value)
        }
    }
}
