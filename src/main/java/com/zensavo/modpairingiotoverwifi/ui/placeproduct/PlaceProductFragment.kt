/*
 * Shows the product-placement step of over-Wi-Fi pairing and sends its help link to a help screen.
 * The views are looked up in onViewCreated. onResume puts the placement visual back through the
 * shared view model each time. onStart hands the link's click stream to PlaceProductViewModel and
 * observes the resulting output on the main thread to navigate. onStart reads the lateinit `link`,
 * so it depends on onViewCreated having already run.
 */
package com.zensavo.modpairingiotoverwifi.ui.placeproduct

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.fragment.findNavController
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.subscribeObservable
import com.zensavo.modpairingiotcore.extension.toBundle
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.android.schedulers.AndroidSchedulers

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

class PlaceProductFragment : OverWifiFragment() {
    override val layoutId: Int
        get() = R.layout.fragment_place_product
    override val pageLoad: PairingIotPageLoad
        get() = PairingIotPageLoad.OverWifi.PlaceProduct
    /**
     * One PlaceProductViewModel instance, resolved through Koin with its own class as parameter,
     * backs both `viewModel` and `overWifiViewModel`, so the base fragment and this one share the
     * same state.
     */
    private val placeProductViewModel: PlaceProductViewModel by viewModel { parametersOf(PlaceProductViewModel::class) }
    override val viewModel: PairingIotFragmentViewModel
        get() = placeProductViewModel
    override val overWifiViewModel: OverWifiFragmentViewModel
        get() = placeProductViewModel

    private lateinit var imageOrAnimation: ImageView
    private lateinit var link: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imageOrAnimation = view.findViewById(R.id.imageOrAnimation)
        link = view.findViewById(R.id.link)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the visual is set again after coming back from the help screen.
        // It passes no drawable and the raw `place_product` resource, the reverse of the help
        // screen.
        viewModel.updateImageOrAnimation(imageOrAnimation, null, R.raw.place_product, "PLACE_PRODUCT")
    }

    override fun onStart() {
        super.onStart()
        // A fresh binding is built on each start from the link's click stream.
        placeProductViewModel.bindViewModel(
            PlaceProductViewModel.Input(
                link.clicks()
            )
        ).apply {
            // Navigation touches the UI, so emissions move to the main thread first. Errors are
            // logged through Timber instead of reaching `onClickHelp`.
            helpCompletion.observeOn(AndroidSchedulers.mainThread()).autoDispose().subscribeObservable(onError = Timber.Forest::e, onNext = {
                onClickHelp()
            })
        }
    }

    // The help link opens the placement help, under its title.
    private fun onClickHelp() {
        // The bundle holds one "title" entry whose value is the string resource id, an Int, not
        // the text itself. No navigation options or extras are passed.
        findNavController().navigate(R.id.action_placeProductFragment_to_placeProductHelpFragment,
            ("title" to R.string.pairingiot_placeproduct_help_title).toBundle(), null, null)
    }
}
