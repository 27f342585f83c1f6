/*
 * Supplies the view model for the pairing-code screen. It forwards its nine dependencies unchanged
 * to OverWifiFragmentViewModel and adds only page-specific behavior. It identifies the page
 * through the FIND_PAIRING_CODE key. It also implements showMessage as a no-op, so message
 * requests for this page are ignored.
 */
package com.zensavo.modpairingiotoverwifi.withwebview.ui.findpairingcode

import android.app.Application
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.location.PairingIotLocationUtils
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

/**
 * Arguments reach the base constructor positionally, in the same order they are declared here. The
 * class also fulfils ApplianceConnectionContract.ViewModel.
 */
class FindPairingCodeViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    environmentInterface: EnvironmentInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    pairingApplianceInterface: PairingApplianceInterface,
    globalFlow: GlobalFlowInterface,
    pairingIotLocationUtil: PairingIotLocationUtils,
    pairingIotWifiDataSource: PairingIotWifiDataSource
) : OverWifiFragmentViewModel(
    application,
    applianceInterface,
    environmentInterface,
    pairingResourcesInterface,
    eventCollectorInterface,
    pairingApplianceInterface,
    globalFlow,
    pairingIotLocationUtil,
    pairingIotWifiDataSource
),
    ApplianceConnectionContract.ViewModel {
    /**
     * Computed on each read, so it always equals the enum constant's key.
     */
    override val pageKey: String
        get() = PageKeys.FIND_PAIRING_CODE.key

    /**
     * The pageKey argument is unused.
     */
    override fun showMessage(pageKey: String) {
        // Nothing to do on this page.
    }
}
