/*
 * Displays the account-pairing screen. It inflates a data-bound layout, then observes the view
 * model's state for the lifetime of the view. It also asks the view model to fill a brand image
 * and two side animations. The binding is a lateinit set in inflateContent, so reading it before
 * inflation throws. The page reports an Unknown page-load value.
 */
package com.zensavo.modpairingiotoverwifi.withwebview.ui.pairaccountwithappliance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotcore.ui.PairingIotFragment
import com.zensavo.modpairingiotoverwifi.databinding.FragmentPairAccountWithApplianceBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PairAccountWithApplianceFragment : PairingIotFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_pair_account_with_appliance
    override val viewModel: PairAccountWithApplianceViewModel by viewModel(parameters = { parametersOf() })

    /**
     * Binding object of the inflated view.
     */
    lateinit var binding: FragmentPairAccountWithApplianceBinding

    /**
     * Unknown is used because no specific page-load value is assigned to this screen.
     */
    override val pageLoad: PairingIotPageLoad = PairingIotPageLoad.Unknown

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        binding = DataBindingUtil.inflate(
            inflater,
            layoutId,
            containerView,
            true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying observation to viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.stateLiveData.observe(viewLifecycleOwner, ::updateView)

        viewModel.apply {
            updateImageOrAnimation(
                binding.brandImage,
                R.drawable.img_placeholder,
                resourceIdKey = "PAIRING"
            )
            // Both side animations use the same key and fallback, so they show identical content.
            updateImageOrAnimation(
                binding.rightLottieAnim,
                defaultAnimationResourceId = R.raw.hotspot_connection,
                resourceIdKey = "PRODUCT_CONNECTION_ANIMATION"
            )
            updateImageOrAnimation(
                binding.leftLottieAnim,
                defaultAnimationResourceId = R.raw.hotspot_connection,
                resourceIdKey = "PRODUCT_CONNECTION_ANIMATION"
            )
        }
    }

    private fun updateView(viewState: PairAccountViewState) {
    }
}
