/*
 * Supplies the view model for the pairing success page. It forwards its dependencies and the
 * injected button-title resource to PairingIotFragmentViewModel, and the only thing it adds is its
 * page key. It keeps no state and runs no setup of its own, so all page behaviour comes from the
 * base class.
 */
package com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance.success

import android.app.Application
import androidx.annotation.StringRes
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.PageKeys

/**
 * Unlike the error view model, the button title is a constructor
 * parameter, passed straight to the base class.
 */
internal class PairAccountWithApplianceSuccessViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    environmentInterface: EnvironmentInterface,
    pairingApplianceInterface: PairingApplianceInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    @StringRes buttonTitleRes: Int
) : PairingIotFragmentViewModel(
    application = application,
    applianceInterface = applianceInterface,
    pairingResourcesInterface = pairingResourcesInterface,
    environmentInterface = environmentInterface,
    pairingApplianceInterface = pairingApplianceInterface,
    eventCollectorInterface = eventCollectorInterface,
    actionButtonTextResourceId = buttonTitleRes
) {
    /**
     * The key comes from the over-wifi PageKeys dictionary, while the error view model takes its
     * key from ErrorPageKeys.
     */
    override val pageKey: String
        get() = PageKeys.PAIRING_SUCCESS.key
}
