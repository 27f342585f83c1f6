/*
 * Shows the switch-on page of the over-Wi-Fi pairing flow. It hands one Koin-provided view model
 * to the base OverWifiFragment for both of its view model roles and supplies the layout and the
 * page-load event. After the base view setup, it can replace the inside image with one passed as a
 * fragment argument.
 */
package com.zensavo.dralalor.pairingoverwifi.switchon

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.zensavo.dralalor.R
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PairingIotSwitchOnFragment : OverWifiFragment() {

    /**
     * Koin resolves this lazily with one string parameter. The two overrides below return this
     * same instance, so both base-class roles share one state.
     */
    private val switchOnViewModel: PairingIotSwitchOnViewModel by viewModel {
        parametersOf("IOT_PAIRING")
    }
    override val viewModel: PairingIotFragmentViewModel get() = switchOnViewModel
    override val overWifiViewModel: OverWifiFragmentViewModel get() = switchOnViewModel

    override val layoutId: Int = R.layout.fragment_pairing_iot_switch_on

    override val pageLoad: PairingIotPageLoad = PairingIotPageLoad.OverWifi.SwitchOn

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The containsKey check is needed because getInt would read a missing key as 0 and pass
        // that to setImageResource. With no arguments or no key, the image from the layout stays.
        arguments?.takeIf { it.containsKey(BUNDLE_IMAGE_RESOURCE_ID_ARGUMENT) }
            ?.getInt(BUNDLE_IMAGE_RESOURCE_ID_ARGUMENT)?.apply {
            requireView().findViewById<AppCompatImageView>(R.id.insideImage).setImageResource(this)
        }
    }

    companion object {
        const val BUNDLE_IMAGE_RESOURCE_ID_ARGUMENT = "BUNDLE_IMAGE_RESOURCE_ID_ARGUMENT"
    }
}
