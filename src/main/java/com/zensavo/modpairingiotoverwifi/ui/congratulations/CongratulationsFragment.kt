/*
 * Shows the screen that ends a successful over-Wi-Fi pairing. The layout's three views are bound
 * once the view exists, and on every resume the view model is asked to fill them by resource key.
 * A single view model instance serves as both the generic pairing view model and the over-Wi-Fi
 * one that the base class reads.
 */
package com.zensavo.modpairingiotoverwifi.ui.congratulations

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CongratulationsFragment : OverWifiFragment() {

    /**
     * Koin creates this lazily on first access, and both view model overrides below return this
     * same instance, so state set through either one is shared.
     */
    private val congratulationsViewModel : CongratulationsViewModel by viewModel { parametersOf() }

    override val pageLoad: PairingIotPageLoad = PairingIotPageLoad.OverWifi.Congratulations
    override val layoutId = R.layout.fragment_congratulations
    override val viewModel: PairingIotFragmentViewModel get() = congratulationsViewModel
    override val overWifiViewModel: OverWifiFragmentViewModel get() = congratulationsViewModel

    /**
     * Set in onViewCreated, which the fragment lifecycle runs before onResume reads these fields.
     */
    private lateinit var lvAnimCongratulation: LottieAnimationView
    private lateinit var ivProduct: LottieAnimationView
    private lateinit var ivBrand: ImageView

    override fun onResume(){
        super.onResume()

        // Runs on every resume, so the animation and images are applied again each time the screen
        // returns to the foreground.
        congratulationsViewModel.updateImageOrAnimation(
            lvAnimCongratulation,
            null,
            R.raw.congratulations,
            "CONGRATULATIONS_ANIMATION",
            0
        )

        // ivProduct is declared as a LottieAnimationView, which Lottie derives from ImageView, so
        // it is accepted as imageView.
        congratulationsViewModel.updateImageOrAnimation(imageView = ivProduct,
            resourceIdKey = "CONGRATULATIONS_PRODUCT")

        congratulationsViewModel.updateImageOrAnimation(imageView = ivBrand,
            resourceIdKey = "PAIRING")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivBrand = view.findViewById(R.id.brandImage)
        ivProduct = view.findViewById(R.id.ivProduct)
        lvAnimCongratulation = view.findViewById(R.id.lvAnimCongratulation)
    }
}
