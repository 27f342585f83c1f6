/*
 * Unwraps each Available value to its iotAppliance and emits that downstream.
 * IotApplianceMappedFlow feeds it with values that have already been filtered.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability

import kotlinx.coroutines.flow.FlowCollector

class IotApplianceMappedCollector<in T>(val downstream: FlowCollector<AspiIotAppliance>) :
    FlowCollector<AspiIotApplianceAvailability.Available> {
    override suspend fun emit(value: AspiIotApplianceAvailability.Available) {
        // Each input produces exactly one output, so the source's order and count are kept.
        downstream.emit(value.iotAppliance)
    }
}
