/*
 * Declares the view model for the switch-on page. It passes all nine collaborators unchanged to
 * OverWifiFragmentViewModel and adds only a page key, so every other behaviour comes from that
 * base class.
 */
package com.zensavo.dralalor.pairingoverwifi.switchon

import android.app.Application
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

/**
 * Arguments go to the base constructor by position, so the order here must match it. A dependency
 * added to the base must also be added and forwarded here.
 */
class PairingIotSwitchOnViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    pairingApplianceInterface: PairingApplianceInterface,
    globalFlowInterface: GlobalFlowInterface,
    locationUtils: PairingIotLocationUtils,
    wifiDataSource: PairingIotWifiDataSource
) :
    OverWifiFragmentViewModel(
        application,
        applianceInterface,
        environmentInterface,
        pairingResourcesInterface,
        eventCollectorInterface,
        pairingApplianceInterface,
        globalFlowInterface,
        locationUtils,
        wifiDataSource
    ) {
    /**
     * The key is a fixed value, and the companion constant lets other code read it without
     * creating the view model.
     */
    override val pageKey: String = SWITCH_ON_PAGE_KEY

    companion object {
        const val SWITCH_ON_PAGE_KEY = "SwitchOnAdvice"
    }
}
