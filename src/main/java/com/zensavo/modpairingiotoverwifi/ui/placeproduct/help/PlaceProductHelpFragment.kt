package com.zensavo.modpairingiotoverwifi.ui.placeproduct.help

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotcore.extension.observeLiveData
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Help screen for placing the product; its action button leads back to the place-product screen.
 */
class PlaceProductHelpFragment : OverWifiFragment() {
    override val layoutId: Int
        get() = R.layout.fragment_place_product_help
    override val pageLoad: PairingIotPageLoad
        get() = PairingIotPageLoad.OverWifi.PlaceProductHelp
    private val viewModel: PlaceProductHelpViewModel by viewModel { parametersOf(PlaceProductHelpViewModel::class) }
    override val pairingIotViewModel: PairingIotFragmentViewModel?
        get() = viewModel
    override val overWifiViewModel: OverWifiFragmentViewModel?
        get() = viewModel

    private lateinit var imageOrAnimation: ImageView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Observed from onAttach with the fragment as owner; a SingleLiveEvent delivers each click
        // once, so navigation is not repeated.
        viewModel.actionButtonClicked.observeLiveData(this) {
            navigateTo(PlaceProductHelpFragmentDirections.actionPlaceProductHelpFragmentToPlaceProductFragment())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageOrAnimation = view.findViewById(R.id.imageOrAnimation)
    }

    override fun onResume() {
        super.onResume()
        // Shows a static drawable with no animation, unlike the place-product screen.
        viewModel.updateImageOrAnimation(imageOrAnimation, R.drawable.img_place_product_help, null, "PLACE_PRODUCT_HELP")
    }
}
