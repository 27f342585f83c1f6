/*
 * Shows the hotspot-connection-lost error screen with the same tips layout, backed by
 * HotspotConnectionLostErrorViewModel, which supplies the single keep-phone-close tip. It reports
 * the same page load event as HotspotConnectionErrorFragment.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.hotspotconnection

import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsFragment
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentErrorViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class HotspotConnectionLostErrorFragment : AbsConnectionErrorTipsFragment() {

    override val pageLoad = PairingIotPageLoad.OverWifi.Error.HotspotConnection
    /**
     * Koin creates this view model with no extra parameters, and each role override below returns
     * this one instance, so the base fragment works with a single object.
     */
    private val lostErrorViewModel: HotspotConnectionLostErrorViewModel by viewModel { parametersOf() }

    override val viewModel: PairingIotFragmentViewModel get() = lostErrorViewModel

    override val overWifiViewModel: OverWifiFragmentViewModel get() = lostErrorViewModel

    override val errorViewModel: OverWifiFragmentErrorViewModel get() = lostErrorViewModel

    override val tipsViewModel: AbsConnectionErrorTipsViewModel get() = lostErrorViewModel
}
