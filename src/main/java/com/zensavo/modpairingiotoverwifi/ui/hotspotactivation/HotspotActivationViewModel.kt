/*
 * Adapts OverWifiFragmentViewModel to the hotspot activation screen. It forwards every injected
 * collaborator unchanged and fixes the next-button label to a string resource. Only the page key
 * and the help-link event are overridden, and all other behaviour comes from the base class.
 */
package com.zensavo.modpairingiotoverwifi.ui.hotspotactivation

import android.app.Application
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

/**
 * The label passed last to the base class is fixed here, unlike HotspotConnectionWarningViewModel,
 * which takes it as a constructor argument.
 */
class HotspotActivationViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    pairingApplianceInterface: PairingApplianceInterface,
    globalFlowInterface: GlobalFlowInterface,
    locationUtils: PairingIotLocationUtils,
    wifiDataSource: PairingIotWifiDataSource
) : OverWifiFragmentViewModel(
    application,
    applianceInterface,
    environmentInterface,
    pairingResourcesInterface,
    eventCollectorInterface,
    pairingApplianceInterface,
    globalFlowInterface,
    locationUtils,
    wifiDataSource,
    R.string.pairingiot_associationmodeactivation_next_button
) {

    /**
     * This screen reports the association-mode activation key, so anything that looks pages up by
     * pageKey treats it as that page.
     */
    override val pageKey: String
        get() = PageKeys.ASSOCIATION_MODE_ACTIVATION.key
    /**
     * This event is reported when the help link is touched, and it tags the touch as coming from
     * the hotspot activation screen.
     */
    override val helpLinkButtonTouchInside: PairingIotCustomEvent.ButtonTouchedInside.HelpLink =
        PairingIotCustomEvent.ButtonTouchedInside.HelpLink.HotspotActivation
}
