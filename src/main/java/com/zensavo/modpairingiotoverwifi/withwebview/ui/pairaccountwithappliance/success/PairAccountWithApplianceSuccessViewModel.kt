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
 * Unlike the error view model, the button title, button visibility and flags are constructor
 * parameters and are passed straight to the base class unchanged.
 */
internal class PairAccountWithApplianceSuccessViewModel(
    application: Application,
    applianceInterface: ApplianceInterface,
    pairingResourcesInterface: PairingResourcesInterface,
    environmentInterface: EnvironmentInterface,
    pairingApplianceInterface: PairingApplianceInterface,
    eventCollectorInterface: PairingIotEventCollectorInterface,
    @StringRes buttonTitleRes: Int,
    showConnectionButton: Boolean,
    showBackButton: Boolean,
    flags: Int
) : PairingIotFragmentViewModel(
    application = application,
    applianceInterface = applianceInterface,
    pairingResourcesInterface = pairingResourcesInterface,
    environmentInterface = environmentInterface,
    pairingApplianceInterface = pairingApplianceInterface,
    eventCollectorInterface = eventCollectorInterface,
    buttonTitleRes = buttonTitleRes,
    showConnectionButton = showConnectionButton,
    showBackButton = showBackButton,
    flags = flags
) {
    /**
     * The success screen's only own behaviour is its page key; everything else comes from
     * PairingIotFragmentViewModel.
     */
    override val pageKey: String
        get() = PageKeys.PAIRING_SUCCESS.key
}
