/*
 * Shows the error screen for an appliance that failed to connect over Wi-Fi, on top of the shared
 * connection-error tips fragment. One Koin-provided view model instance fills every view model
 * role the base class asks for, so all of the base's paths read and write the same state.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.wifi

import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsFragment
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentErrorViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

class ApplianceConnectionErrorWifiFragment : AbsConnectionErrorTipsFragment() {

    /**
     * The Koin delegate creates the view model on first access, and parametersOf() passes it no
     * extra parameters.
     */
    private val wifiViewModel by viewModel<ApplianceConnectionErrorWifiViewModel>(parameters = { parametersOf() })

    override val pageLoad = PairingIotPageLoad.OverWifi.Error.ApplianceConnection.Wifi.ConnectionFailed

    /**
     * This getter and the three below return the same instance, each typed as a different
     * supertype the base class expects.
     */
    override val viewModel: PairingIotFragmentViewModel get() {
        return wifiViewModel
    }

    override val overWifiViewModel: OverWifiFragmentViewModel get() {
        return wifiViewModel
    }

    override val errorViewModel: OverWifiFragmentErrorViewModel get() {
        return wifiViewModel
    }

    override val tipsViewModel: AbsConnectionErrorTipsViewModel get() {
        return wifiViewModel
    }

}
