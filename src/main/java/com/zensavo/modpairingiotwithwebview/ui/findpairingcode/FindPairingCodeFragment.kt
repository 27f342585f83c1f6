/*
 * Shows the find-pairing-code screen inside the base fragment's content layout and reports the
 * FindPairingCode page-load value. After the view is created, it asks the view model for an image
 * registered under the PAIRING_IOT_FIND_PAIRING_CODE override name and, if one comes back, sets it
 * on the appliance image view.
 */
package com.zensavo.modpairingiotwithwebview.ui.findpairingcode

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotwithwebview.R
import com.zensavo.modpairingiotwithwebview.ui.AbsWithWebViewBaseFragment
import com.zensavo.modpairingiotwithwebview.ui.core.dictionary.WithWebViewOverriddenImage

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment to display the pairing code.
 */
class FindPairingCodeFragment : AbsWithWebViewBaseFragment() {

    override val viewModel: FindPairingCodeViewModel by viewModel()

    override val fenlaVelPageLoad: PairingIotPageLoad = PairingIotPageLoad.WithWebviews.FindPairingCode

    override val contentLayoutId: Int
        get() = R.layout.fragment_find_pairing_code

    //
    // Lifecycle
    //

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null lookup result leaves the layout's own appliance image unchanged.
        viewModel.getImageFromKey(WithWebViewOverriddenImage.PAIRING_IOT_FIND_PAIRING_CODE.name)?.let { image ->
            val ivApplianceImage = requireView().findViewById<AppCompatImageView>(R.id.ivFindPairingCodeAppliance)
            ivApplianceImage.setImageResource(image)
        }
    }
}
