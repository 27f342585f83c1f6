/*
 * Shows the hotspot activation step of the over-Wi-Fi pairing flow, plugging its view model,
 * layout and page-load event into OverWifiFragment. onViewCreated caches the image view. Each
 * onResume then passes that view to the view model with the bundled hotspot activation animation
 * as the default and calls navigateToMissingRequirement.
 */
package com.zensavo.modpairingiotoverwifi.ui.hotspotactivation

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HotspotActivationFragment : OverWifiFragment() {

    /**
     * The same instance is exposed as overWifiViewModel, so the base fragment and this screen work
     * on one shared view model.
     */
    override val viewModel: HotspotActivationViewModel by viewModel(parameters = { parametersOf() })
    override val overWifiViewModel: OverWifiFragmentViewModel
        get() = viewModel

    override val layoutId: Int
        get() = R.layout.fragment_hotspot_activation
    override val pageLoad: PairingIotPageLoad.OverWifi = PairingIotPageLoad.OverWifi.HotspotActivation

    internal lateinit var imageOrAnimation: ImageView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageOrAnimation = view.findViewById(R.id.imageOrAnimation)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume and relies on onViewCreated having already set
        // imageOrAnimation, because reading the lateinit earlier would throw.
        viewModel.updateImageOrAnimation(
            imageView = imageOrAnimation,
            defaultAnimationResourceId = R.raw.hotspot_activation,
            resourceIdKey = "HOTSPOT_ACTIVATION"
        )

        navigateToMissingRequirement()
    }
}
