/*
 * Shows the pairing-code screen of the over-Wi-Fi flow. It inflates a data-bound layout into the
 * container the base fragment supplies, then asks the view model to fill two image or animation
 * slots from pairing resources, each with a bundled fallback. The binding stored by inflateContent
 * is read in onViewCreated and cleared in onDestroyView. One view model instance serves as both
 * viewModel and overWifiViewModel.
 */
package com.zensavo.modpairingiotoverwifi.withwebview.ui.findpairingcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotoverwifi.databinding.FragmentFindPairingCodeBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FindPairingCodeFragment : OverWifiFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_find_pairing_code
    /**
     * Resolved lazily through Koin with no extra parameters.
     */
    override val viewModel: FindPairingCodeViewModel by viewModel(parameters = { parametersOf() })
    override val pageLoad: PairingIotPageLoad = PairingIotPageLoad.WithWebviews.FindPairingCode
    override val overWifiViewModel: OverWifiFragmentViewModel
        get() = viewModel

    /**
     * Binding object of the inflated view.
     */
    var binding: FragmentFindPairingCodeBinding? = null

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        // Passing true attaches the inflated root directly to containerView.
        binding = DataBindingUtil.inflate(
            inflater,
            layoutId,
            containerView,
            true
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view hierarchy be released while the fragment
        // instance survives.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If inflation has not stored a binding, both updates are skipped.
        binding?.let {
            // Falls back to a placeholder drawable when the resource key yields nothing.
            viewModel.updateImageOrAnimation(
                it.secondAnimation,
                R.drawable.img_placeholder,
                resourceIdKey = "PRODUCT_CONNECTION_PRODUCT"
            )
            // This slot falls back to a bundled raw animation instead of a drawable.
            viewModel.updateImageOrAnimation(
                it.firstAnimation,
                defaultAnimationResourceId = R.raw.hotspot_connection,
                resourceIdKey = "ASSOCIATION_CODE_ANIMATION"
            )
        }
    }
}
