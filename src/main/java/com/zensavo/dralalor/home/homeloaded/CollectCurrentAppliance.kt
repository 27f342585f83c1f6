/*
 * Streams top-view results for the current available appliance into the view model, handing
 * failures to ActionHandler(13).
 */
package com.zensavo.dralalor.home.homeloaded

import com.zensavo.dralalor.home.alert.composable.ActionHandler
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import kotlinx.coroutines.flow.flatMapLatest

internal suspend fun HomeLoadedViewModel.collectCurrentAppliance() {
    runCatching {
        // flatMapLatest cancels the previous appliance's map flow whenever a newer Available
        // appliance arrives.
        AvailableApplianceFlow(observeCurrentIotAppliance())
            .flatMapLatest { applianceMapFlow(this, it) }
            .collect(PublishActionCollector(this))
    }.onFailureExceptCancellation { ActionHandler(13)(it) }
}
