/*
 * Shows the hotspot connection step of over-Wi-Fi pairing. It inflates a data-bound layout tied to
 * HotspotConnectionViewModel and fills the connection message from an HTML string. On each start
 * it subscribes to the view model's device connection: a failure routes to the hotspot connection
 * error page, and a completion tells the view model the pairing step is finished. On each resume
 * it refreshes the animation, which a product-specific key can override.
 */
package com.zensavo.modpairingiotoverwifi.ui.hotspotconnection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import com.zensavo.modcore.iot.pairing.global.error.ErrorPageKeys
import com.zensavo.modcore.ui.extension.subscribeBy
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotoverwifi.databinding.FragmentHotspotConnectionBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.OverWifiOverriddenImageAndAnimationKeys
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class HotspotConnectionFragment : OverWifiFragment() {

    /**
     * Koin builds the view model with no extra parameters; overWifiViewModel hands the base class
     * this same instance, so both names share one state.
     */
    override val viewModel: HotspotConnectionViewModel by viewModel(parameters = { parametersOf() })
    override val overWifiViewModel: OverWifiFragmentViewModel
        get() = viewModel

    override val layoutId: Int = R.layout.fragment_hotspot_connection
    override val pageLoad: PairingIotPageLoad = PairingIotPageLoad.OverWifi.HotspotConnection

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        // Passing true attaches the inflated layout straight to containerView, so no separate
        // addView is needed.
        val contentViewBinding: FragmentHotspotConnectionBinding =
            DataBindingUtil.inflate(
                inflater,
                layoutId,
                containerView,
                true
            )
        contentViewBinding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Compact HTML mode renders the string's markup as styled text; the string is looked up
        // through the view model rather than the fragment's own resources.
        view.findViewById<AppCompatTextView>(R.id.connectionMessage).text =
            HtmlCompat.fromHtml(
                viewModel.getString(
                    context,
                    R.string.pairingiot_overwifi_hotspotconnection_robot_wakes_up
                ), HtmlCompat.FROM_HTML_MODE_COMPACT
            )
    }

    override fun onStart() {
        super.onStart()

        // The connection restarts on every onStart, and its outcome is handled on the main thread
        // because both branches drive the view model's navigation.
        viewModel.connectToDevice()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribeBy(
                onError = {
                    Timber.e(it, "Connection to the device failed")
                    viewModel.onError(ErrorPageKeys.HOTSPOT_CONNECTION_ERROR.key)
                },
                onComplete = {
                    Timber.d("Connection to the device succeeded")
                    viewModel.onPairingStepFinish()
                }
            )
    }

    override fun onResume() {
        super.onResume()

        // The key lets a product-specific animation replace the default hotspot_connection raw
        // resource.
        viewModel.updateImageOrAnimation(
            requireView().findViewById<LottieAnimationView>(R.id.imageOrAnimation),
            defaultAnimationResourceId = R.raw.hotspot_connection,
            resourceIdKey = OverWifiOverriddenImageAndAnimationKeys.PRODUCT_CONNECTION_ANIMATION.name
        )
    }
}
