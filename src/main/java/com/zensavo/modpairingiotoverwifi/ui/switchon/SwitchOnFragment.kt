/*
 * Screen that asks the user to switch the appliance on. It gets SwitchOnViewModel from Koin and
 * exposes it through both view model properties that OverWifiFragment declares. After the base
 * view setup it lets the view model fill the screen's image slot.
 */
package com.zensavo.modpairingiotoverwifi.ui.switchon

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SwitchOnFragment : OverWifiFragment() {

    override val pageLoad = PairingIotPageLoad.OverWifi.SwitchOn

    /**
     * Resolved lazily by Koin with an empty parameter list.
     */
    private val switchOnViewModel by viewModel<SwitchOnViewModel>(parameters = { parametersOf() })
    /**
     * This getter and viewModel below return the same SwitchOnViewModel instance, so base-class
     * code using either one sees the same state.
     */
    override val overWifiViewModel: OverWifiFragmentViewModel
        get() = switchOnViewModel

    override val layoutId get() = R.layout.fragment_switch_on

    override val viewModel: PairingIotFragmentViewModel get() = switchOnViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs first so the base class has set up rootView before it is searched.
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no imageOrAnimation view, the lookup yields null and no image is
        // requested. "SWITCH_ON" is the key the view model uses to choose what to show.
        rootView.findViewById<ImageView>(R.id.imageOrAnimation)
            ?.let { imageView ->
                switchOnViewModel.updateImageOrAnimation(
                    imageView,
                    resourceIdKey = "SWITCH_ON",
                )
            }
    }
}
