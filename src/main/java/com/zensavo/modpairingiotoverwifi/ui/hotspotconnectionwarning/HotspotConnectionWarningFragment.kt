/*
 * Shows the hotspot connection warning step of the over-Wi-Fi pairing flow and follows the same
 * lifecycle as the activation screen. onViewCreated caches the image view. Each onResume then
 * passes that view to the view model with the bundled warning animation as the default and
 * afterwards calls navigateToMissingRequirement.
 */
package com.zensavo.modpairingiotoverwifi.ui.hotspotconnectionwarning

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Being internal, this fragment can be used only within its own module.
 */
internal class HotspotConnectionWarningFragment : OverWifiFragment() {

    override val viewModel: HotspotConnectionWarningViewModel by viewModel(parameters = { parametersOf() })
    override val overWifiViewModel: OverWifiFragmentViewModel
        get() = viewModel

    override val layoutId: Int
        get() = R.layout.fragment_hotspot_connection_warning
    override val pageLoad: PairingIotPageLoad.OverWifi = PairingIotPageLoad.OverWifi.HotspotConnectionWarning

    internal lateinit var imageOrAnimation: ImageView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageOrAnimation = view.findViewById(R.id.imageOrAnimation)
    }

    override fun onResume() {
        super.onResume()

        viewModel.updateImageOrAnimation(
            imageView = imageOrAnimation,
            defaultAnimationResourceId = R.raw.hotspot_connection_warning,
            resourceIdKey = ""
        )

        // This runs last in onResume, after the image has been refreshed, each time the screen
        // comes back to the foreground.
        navigateToMissingRequirement()
    }
}
