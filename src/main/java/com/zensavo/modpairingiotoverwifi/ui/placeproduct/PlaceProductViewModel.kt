/*
 * View model for the product-placement step. On top of OverWifiFragmentViewModel it adds only its
 * page key and a binding that turns help-link clicks into a help-completion stream. The fragment
 * supplies the click stream through Input and subscribes to Output. Nothing runs until Output is
 * subscribed. Each subscription calls `onHelpLinkClick` for every click that passes the throttle,
 * before the fragment navigates.
 */
package com.zensavo.modpairingiotoverwifi.ui.placeproduct

import android.app.Application

import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotoverwifi.extension.withThrottle
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

import io.reactivex.Observable

class PlaceProductViewModel(
    application: Application,
    appliance: ApplianceInterface,
    environment: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollector: PairingIotEventCollectorInterface,
    pairingApplianceInterface: PairingApplianceInterface,
    globalFlowInterface: GlobalFlowInterface,
    locationUtils: PairingIotLocationUtils,
    wifiDataSource: PairingIotWifiDataSource
) : OverWifiFragmentViewModel(application, appliance, environment, pairingResourcesInterface, eventCollector, pairingApplianceInterface, globalFlowInterface, locationUtils, wifiDataSource) {
    override val pageKey: String
        get() = PageKeys.PLACE_PRODUCT.key

    /**
     * The order inside the chain matters. `onHelpLinkClick` runs in `doOnNext` before the item
     * reaches the fragment, so this handling happens before navigation to the help screen.
     */
    fun bindViewModel(input: Input): Output {
        // Help link clicks are throttled before being handled
        return Output(
            input.helpClicks
                .withThrottle()
                .doOnNext { onHelpLinkClick() }
        )
    }

    /**
     * Wraps the link's click stream. Each Unit marks one click.
     */
    data class Input(
        val helpClicks: Observable<Unit>
    )

    /**
     * Emits one Unit per handled help click. The fragment navigates on each emission.
     */
    data class Output(
        val helpCompletion: Observable<Unit>
    )
}
