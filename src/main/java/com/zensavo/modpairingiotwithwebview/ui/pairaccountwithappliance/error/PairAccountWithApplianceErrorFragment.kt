/*
 * Shows the generic error screen at the end of pairing an account with an appliance: the base
 * fragment inflates the layout returned here and records the generic error page-load value. Once
 * the view exists, the fragment asks the view model for an optional image resource keyed by the
 * name of PAIRING_IOT_APPLIANCE_ERROR and sets it on the appliance image. When nothing comes back,
 * the layout's own image remains.
 */
package com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.error

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotwithwebview.R
import com.zensavo.modpairingiotwithwebview.ui.AbsWithWebViewBaseFragment
import com.zensavo.modpairingiotwithwebview.ui.core.dictionary.WithWebViewOverriddenImage
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PairAccountWithApplianceErrorFragment : AbsWithWebViewBaseFragment() {

    /**
     * Resolved lazily through Koin, with no extra parameters.
     */
    override val viewModel by viewModel<PairAccountWithApplianceErrorViewModel> { parametersOf() }

    /**
     * Get data tracking page load.
     * @return the data tracking page load
     */
    override val fenlaVelPageLoad: PairingIotPageLoad = PairingIotPageLoad.WithWebviews.Error.Generic

    /**
     * Provides the content layout id to inflate for this Fragment.
     *
     * @return a layout resource id
     */
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_pair_account_with_appliance_error
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getImageFromKey(WithWebViewOverriddenImage.PAIRING_IOT_APPLIANCE_ERROR.name)?.let {
            this.view!!.findViewById<AppCompatImageView>(R.id.ivPairAccountErrorAppliance)
                .setImageResource(it)
        }
    }
}
