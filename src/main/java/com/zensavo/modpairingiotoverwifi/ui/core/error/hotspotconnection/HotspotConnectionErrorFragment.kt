/*
 * Shows the hotspot connection error screen with the shared tips layout from
 * AbsConnectionErrorTipsFragment. One Koin-resolved ProductConnectionErrorViewModel, created with
 * no parameters, fills every view model role the base fragment reads.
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

internal class HotspotConnectionErrorFragment : AbsConnectionErrorTipsFragment() {

    override val pageLoad = PairingIotPageLoad.OverWifi.Error.HotspotConnection
    /**
     * Koin's viewModel delegate resolves this lazily on first access, and the four overrides below
     * return this same instance, so state set through one role is seen through the others.
     */
    private val errorPageViewModel: ProductConnectionErrorViewModel by viewModel { parametersOf() }

    override val viewModel: PairingIotFragmentViewModel
        get() = errorPageViewModel

    override val overWifiViewModel: OverWifiFragmentViewModel
        get() = errorPageViewModel

    override val errorViewModel: OverWifiFragmentErrorViewModel
        get() = errorPageViewModel

    override val tipsViewModel: AbsConnectionErrorTipsViewModel
        get() = errorPageViewModel
}
