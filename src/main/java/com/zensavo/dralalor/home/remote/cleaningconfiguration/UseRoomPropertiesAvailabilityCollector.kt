/*
 * Turns each set of screen parameters into a room-properties availability result and forwards it
 * to a downstream collector. When the parameters mark customized cleaning as unavailable, the
 * current appliance is consulted; otherwise the parameters' enabled flag is passed through.
 */
package com.zensavo.dralalor.home.remote.cleaningconfiguration

import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationViewModel.RemoteCleaningConfigurationActionResult.UseRoomPropertiesAvailabilityChanged
import kotlinx.coroutines.flow.FlowCollector

internal class UseRoomPropertiesAvailabilityCollector(
        private val collector: FlowCollector<UseRoomPropertiesAvailabilityChanged>,
        private val viewModel: RemoteCleaningConfigurationViewModel
) : FlowCollector<RemoteCleaningConfigurationParameters> {
    override suspend fun emit(value: RemoteCleaningConfigurationParameters) {
        val actionResult =
                when (val available = value.customizedCleaningAvailability) {
                    is RemoteCleaningConfigurationParameters.CustomizedCleaningAvailability.Unavailable -> {
                        // A null appliance, or one where manual room properties are not available,
                        // yields Unavailable; an appliance that supports them yields
                        // Available(false), meaning offered but not enabled.
                        val iotAppliance = viewModel.getCurrentIotAppliance()
                        if (iotAppliance != null
                                && viewModel.isRoomCleanWithManualPropertiesAvailable.isRoomCleanWithManualPropertiesAvailable(iotAppliance)) {
                            UseRoomPropertiesAvailabilityChanged.Available(false)
                        } else {
                            UseRoomPropertiesAvailabilityChanged.Unavailable
                        }
                    }
                    is RemoteCleaningConfigurationParameters.CustomizedCleaningAvailability.Available -> UseRoomPropertiesAvailabilityChanged.Available(available.isEnabled)
                }
        // Suspends until the downstream collector has handled the result, so results are delivered
        // one at a time in parameter order.
        collector.emit(actionResult)
    }
}
