package com.zensavo.modpairingiotoverwifi.ui.hotspotconnection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieAnimationView
import com.zensavo.modcore.iot.pairing.overwifi.error.ErrorPageKeys
import com.zensavo.modcore.ui.extension.subscribeBy
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotoverwifi.R
import com.zensavo.modpairingiotoverwifi.databinding.FragmentHotspotConnectionBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import com.zensavo.modpairingiotoverwifi.ui.core.dictionary.OverWifiOverriddenImageAndAnimationKeys
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class HotspotConnectionFragment :
    OverWifiFragment<HotspotConnectionViewModel>() {

    override val viewModel: HotspotConnectionViewModel by viewModel()

    override val contentLayoutId: Int = R.layout.fragment_hotspot_connection
    override val fenlaVelPageLoad: PairingIotPageLoad = PairingIotPageLoad.OverWifi.HotspotConnection

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        val contentViewBinding: FragmentHotspotConnectionBinding =
            DataBindingUtil.inflate(
                inflater,
                contentLayoutId,
                containerView,
                true
            )
        contentViewBinding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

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

        viewModel.connectToDevice()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose()
            .subscribeBy(
                onError = {
                    Timber.e(it, "Connection to the device failed")
                    onError(ErrorPageKeys.HOTSPOT_CONNECTION_ERROR.key)
                },
                onComplete = {
                    Timber.d("Connection to the device succeeded")
                    onFinish()
                }
            )
    }

    override fun onResume() {
        super.onResume()

        viewModel.updateImageOrAnimation(
            requireView().findViewById<LottieAnimationView>(R.id.imageOrAnimation),
            animationRes = R.raw.hotspot_connection,
            overriddenKey = OverWifiOverriddenImageAndAnimationKeys.HOTSPOT_CONNECTION.name
        )
    }
}
