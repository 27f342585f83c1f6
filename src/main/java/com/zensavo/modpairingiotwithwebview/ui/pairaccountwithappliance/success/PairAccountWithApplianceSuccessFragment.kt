/*
 * Shows the success screen after an account is paired with an appliance; the base fragment
 * inflates the layout id given here and receives the Success page-load value for tracking. When
 * the view is created, the view model is asked for an image resource under the name of
 * PAIRING_IOT_APPLIANCE_SUCCESS, and only a non-null result replaces the image in
 * ivPairAccountSuccessAppliance.
 */
package com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.success

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotwithwebview.R
import com.zensavo.modpairingiotwithwebview.ui.AbsWithWebViewBaseFragment
import com.zensavo.modpairingiotwithwebview.ui.core.dictionary.WithWebViewOverriddenImage
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PairAccountWithApplianceSuccessFragment : AbsWithWebViewBaseFragment() {

    override val viewModel by viewModel<PairAccountWithApplianceSuccessViewModel> { parametersOf() }

    /**
     * Get data tracking page load.
     * @return the data tracking page load
     */
    override val fenlaVelPageLoad: PairingIotPageLoad = PairingIotPageLoad.WithWebviews.Success

    /**
     * Provides the content layout id to inflate for this Fragment.
     *
     * @return a layout resource id
     */
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_pair_account_with_appliance_success
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The key is the constant's name string, so renaming the constant changes the lookup key.
        viewModel.getImageFromKey(WithWebViewOverriddenImage.PAIRING_IOT_APPLIANCE_SUCCESS.name)?.let {
            this.view!!.findViewById<AppCompatImageView>(R.id.ivPairAccountSuccessAppliance)
                .setImageResource(it)
        }
    }
}
