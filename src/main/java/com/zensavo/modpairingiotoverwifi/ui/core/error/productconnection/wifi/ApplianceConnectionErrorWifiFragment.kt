package com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.wifi

import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsFragment
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentErrorViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

/**
 * Error screen shown when the appliance fails to join the Wi-Fi network; the tips list and buttons
 * come from the shared tips base class.
 */
class ApplianceConnectionErrorWifiFragment : AbsConnectionErrorTipsFragment() {

    private val viewModel by sebViewModel<ApplianceConnectionErrorWifiViewModel>()

    override val pageLoad = PairingIotPageLoad.OverWifi.Error.ApplianceConnection.Wifi.ConnectionFailed

    /**
     * All four getters return the same view model instance, so every base class reads and writes
     * one shared state.
     */
    override fun getViewModel(): PairingIotFragmentViewModel {
        return viewModel
    }

    override fun getOverWifiViewModel(): OverWifiFragmentViewModel {
        return viewModel
    }

    override fun getErrorViewModel(): OverWifiFragmentErrorViewModel {
        return viewModel
    }

    override fun getTipsViewModel(): AbsConnectionErrorTipsViewModel {
        return viewModel
    }

}
