/*
 * Adapts OverWifiFragmentViewModel to the hotspot connection warning screen. It forwards every
 * constructor argument, including the next-button label, to the base class unchanged. Only pageKey
 * is overridden.
 */
package com.zensavo.modpairingiotoverwifi.ui.hotspotconnectionwarning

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

internal class HotspotConnectionWarningViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    pairingApplianceInterface: PairingApplianceInterface,
    globalFlowInterface: GlobalFlowInterface,
    locationUtil: PairingIotLocationUtils,
    wifiDataSource: PairingIotWifiDataSource,
    nextButtonLabelRes: Int
) : OverWifiFragmentViewModel(
    application,
    applianceInterface,
    environmentInterface,
    pairingResourcesInterface,
    eventCollectorInterface,
    pairingApplianceInterface,
    globalFlowInterface,
    locationUtil,
    wifiDataSource,
    nextButtonLabelRes
) {

    /**
     * Identifies this screen as the hotspot connection warning page wherever pageKey is read.
     */
    override val pageKey: String
        get() = PageKeys.HOTSPOT_CONNECTION_WARNING.key

}
