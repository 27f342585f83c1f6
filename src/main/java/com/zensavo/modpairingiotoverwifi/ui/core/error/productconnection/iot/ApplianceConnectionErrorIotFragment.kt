/*
 * Error screen for the appliance's connection to the IoT service, built on the shared tips
 * fragment. It declares its page-load event and resolves its view model through Koin. It then
 * exposes that one instance to the base class as the over-Wi-Fi, error and tips view model.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.iot

import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsFragment
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentErrorViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ApplianceConnectionErrorIotFragment : AbsConnectionErrorTipsFragment() {

    override val pageLoad = PairingIotPageLoad.OverWifi.Error.ApplianceConnection.Iot

    /**
     * Lazy Koin resolution with no runtime parameters, so all dependencies come from the Koin
     * module.
     */
    override val viewModel by viewModel<ApplianceConnectionErrorIotViewModel>(parameters = { parametersOf() })

    /**
     * One instance serves all three roles, so state changed through one role is seen through the
     * others.
     */
    override val overWifiViewModel: OverWifiFragmentViewModel get() = viewModel
    override val errorViewModel: OverWifiFragmentErrorViewModel get() = viewModel
    override val tipsViewModel: AbsConnectionErrorTipsViewModel get() = viewModel
}
