package com.zensavo.dralalor.settings.list

import com.zensavo.dralalor.settings.list.SettingsListContract.SettingsListEvent
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability.Available
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability.NoAppliance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reacts to a single availability emission. Launching in the receiver scope lets collectLatest
 * cancel both loads together when the next emission arrives.
 */
internal fun CoroutineScope.observeApplianceAvailability(
    viewModel: SettingsListViewModel,
    newApplianceAvailability: AspiIotApplianceAvailability
) {
    when (newApplianceAvailability) {
        is Available -> {
            // Each load runs in its own coroutine, so a slow or suspended load does not hold back
            // the others.
            launch {
                newApplianceAvailability.iotAppliance.loadApplianceSettings(viewModel)
            }
            launch {
                checkChildLockAvailability(viewModel, newApplianceAvailability.iotAppliance)
            }
        }
        is NoAppliance -> {
            // With no appliance left, the settings screen closes instead of showing stale robot
            // data.
            viewModel.publishEvent(SettingsListEvent.CloseSettings)
        }
    }
}
