/*
 * View model for the switch-on screen. It takes the same dependencies as OverWifiFragmentViewModel
 * and passes them all to that base class unchanged. Its only addition is the page key, so all
 * shared behaviour comes from the base class.
 */
package com.zensavo.modpairingiotoverwifi.ui.switchon

import android.app.Application
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

/**
 * Each constructor argument is forwarded in declaration order without being stored or changed
 * here.
 */
class SwitchOnViewModel(
    application: Application,
    appliance: ApplianceInterface,
    environment: EnvironmentInterface,
    pairingResources: PairingResourcesInterface,
    eventCollector: PairingIotEventCollectorInterface,
    pairingAppliance: PairingApplianceInterface,
    globalFlow: GlobalFlowInterface,
    locationUtils: PairingIotLocationUtils,
    wifiDataSource: PairingIotWifiDataSource,
) : OverWifiFragmentViewModel(
    application,
    appliance,
    environment,
    pairingResources,
    eventCollector,
    pairingAppliance,
    globalFlow,
    locationUtils,
    wifiDataSource
) {
    /**
     * A getter that returns PageKeys.SWITCH_ON's key on every read. Nothing is cached in a field.
     */
    override val pageKey: String get() = PageKeys.SWITCH_ON.key
}
