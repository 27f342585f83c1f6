/*
 * Help screen for product placement. It shows a static drawable and goes back to the placement
 * step when its view model posts `actionButtonClicked`. The observer is registered in onAttach,
 * before any view exists. The lookup of `imageOrAnimation` waits for onViewCreated, and onResume
 * uses it after that.
 */
package com.zensavo.modpairingiotoverwifi.ui.placeproduct.help

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import androidx.navigation.fragment.findNavController
import com.zensavo.modcore.extension.observeValue
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PlaceProductHelpFragment : OverWifiFragment() {
    override val layoutId: Int
        get() = R.layout.fragment_place_product_help
    override val pageLoad: PairingIotPageLoad
        get() = PairingIotPageLoad.OverWifi.PlaceProductHelp
    private val placeProductHelpViewModel: PlaceProductHelpViewModel by viewModel { parametersOf(PlaceProductHelpViewModel::class) }
    override val viewModel: PairingIotFragmentViewModel
        get() = placeProductHelpViewModel
    override val overWifiViewModel: OverWifiFragmentViewModel
        get() = placeProductHelpViewModel

    private lateinit var imageOrAnimation: ImageView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The lambda ignores the posted value and reacts only to the emission itself.
        placeProductHelpViewModel.actionButtonClicked.observeValue(this) {
            // Moves forward through the navigation action to placeProductFragment instead of
            // popping the back stack.
            findNavController().navigate(R.id.action_placeProductHelpFragment_to_placeProductFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageOrAnimation = view.findViewById(R.id.imageOrAnimation)
    }

    override fun onResume() {
        super.onResume()
        // Passes the drawable `img_place_product_help` and no raw resource, the opposite of the
        // placement screen.
        viewModel.updateImageOrAnimation(imageOrAnimation, R.drawable.img_place_product_help, null, "PLACE_PRODUCT_HELP")
    }
}
