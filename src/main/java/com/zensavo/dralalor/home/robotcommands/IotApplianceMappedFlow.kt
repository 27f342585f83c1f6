/*
 * Adds a map stage after IotApplianceFilteredFlow. Collecting it runs the filter and then the
 * unwrap, producing AspiIotAppliance values.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IotApplianceMappedFlow(val source: IotApplianceFilteredFlow) : Flow<AspiIotAppliance> {
    override suspend fun collect(collector: FlowCollector<AspiIotAppliance>) {
        source.collect(IotApplianceMappedCollector<Any?>(collector))
    }
}
