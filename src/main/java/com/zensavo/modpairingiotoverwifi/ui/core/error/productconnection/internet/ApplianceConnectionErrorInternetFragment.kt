/*
 * Internet-connection error screen of the over-Wi-Fi pairing flow, built on the shared tips
 * fragment. It names its page-load event and gets its view model from Koin. It then hands that one
 * instance to the base class under three roles, so all page behaviour comes from the base fragment
 * and ApplianceConnectionErrorInternetViewModel.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.productconnection.internet

import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsFragment
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentErrorViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ApplianceConnectionErrorInternetFragment : AbsConnectionErrorTipsFragment() {

    override val pageLoad = PairingIotPageLoad.OverWifi.Error.ApplianceConnection.Internet

    /**
     * Koin resolves the view model lazily with an empty parameter list, so every constructor
     * argument comes from the Koin graph.
     */
    override val viewModel by viewModel<ApplianceConnectionErrorInternetViewModel>(parameters = { parametersOf() })

    /**
     * All three getters return the same object, and the assignments compile only because the view
     * model is a subtype of each type. The base fragment therefore reads and drives one shared
     * instance whichever role it asks for.
     */
    override val overWifiViewModel: OverWifiFragmentViewModel get() = viewModel
    override val errorViewModel: OverWifiFragmentErrorViewModel get() = viewModel
    override val tipsViewModel: AbsConnectionErrorTipsViewModel get() = viewModel
}
