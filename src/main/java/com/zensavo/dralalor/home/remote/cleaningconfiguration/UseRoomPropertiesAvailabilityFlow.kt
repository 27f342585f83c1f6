/*
 * Exposes room-properties availability as a Flow derived from the parameters state, mapping every
 * state value through UseRoomPropertiesAvailabilityCollector.
 */
package com.zensavo.dralalor.home.remote.cleaningconfiguration

import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationViewModel.RemoteCleaningConfigurationActionResult.UseRoomPropertiesAvailabilityChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class UseRoomPropertiesAvailabilityFlow(
        private val stateFlow: MutableStateFlow<RemoteCleaningConfigurationParameters>,
        private val viewModel: RemoteCleaningConfigurationViewModel
) : Flow<UseRoomPropertiesAvailabilityChanged> {

    /**
     * Collecting a StateFlow never completes on its own, so this suspends until cancelled,
     * starting with the current parameters value.
     */
    override suspend fun collect(collector: FlowCollector<UseRoomPropertiesAvailabilityChanged>) {
        stateFlow.collect(UseRoomPropertiesAvailabilityCollector(collector, viewModel) )
    }
}
