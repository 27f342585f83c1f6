/*
 * Wraps another collector; AvailableApplianceFlow puts one around its caller's collector while
 * collecting its source.
 */
package com.zensavo.dralalor.home.homeloaded

import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.flow.FlowCollector

// Forwards only Available emissions downstream.
internal class AvailableApplianceFilter(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and every other availability state are dropped without emitting anything.
        if (value is AspiIotApplianceAvailability.Available) {
            downstream.emit(value)
        }
    }
}
