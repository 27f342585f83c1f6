package com.zensavo.modpairingiotoverwifi.ui.applianceconnection

import adapters.BiFunctionAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import app.callbacks2.DispatchCallback
import com.zensavo.dralalor.home.remote.robotcontrol.RobotControlFunction2Dispatch
import com.zensavo.dralalor.widget.compose.DependencyFactory
import com.zensavo.aspitefal.R
import com.zensavo.modcore.extension.rx.scanWithInitial
import com.zensavo.modcore.ui.extension.subscribeObservable
import com.zensavo.modiotseb.pairing.ble.BleTaskHandler
import com.zensavo.modiotseb.scheduling.SwitchingFunction
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotoverwifi.databinding.FragmentApplianceConnectionBinding
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel

class ApplianceConnectionFragment : OverWifiFragment() {

    private var binding: FragmentApplianceConnectionBinding? = null

    override val viewModel: ApplianceConnectionViewModel by viewModel<ApplianceConnectionViewModel>(parameters = DependencyFactory(10))
    override fun getLayoutId() = R.layout.fragment_appliance_connection
    override fun getOverWifiViewModel() = viewModel

    override fun getPageLoad() = PairingIotPageLoad.OverWifi.ApplianceConnection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Chooses between the layout with a progress bar and the animated one without it.
        val isComplex = viewModel.ready
        if (isComplex) {
            // Binding is null unless inflateContent ran, so these calls are skipped silently
            // otherwise.
            binding?.layoutWithProgress?.root?.visibility = View.VISIBLE
        } else {
            binding?.let {
                val layoutWithNoProgress = it.layoutWithNoProgress
                layoutWithNoProgress.root.visibility = View.VISIBLE
                viewModel.updateImageOrAnimation(
                    animationView = layoutWithNoProgress.wifiLottieAnim,
                    lottieAnim = R.raw.hotspot_connection,
                    logoFlag = "APPLIANCE_CONNECTION_TO_WIFI_ANIMATION"
                )
                viewModel.updateImageOrAnimation(
                    animationView = layoutWithNoProgress.ivProduct,
                    drawableSrc = R.drawable.img_placeholder,
                    logoFlag = "APPLIANCE_CONNECTION_TO_WIFI_PRODUCT"
                )
            }
        }

        // Credential emissions are accumulated, seeded with an empty list so the first mapping
        // runs before any credential arrives, and delivered on the main thread for view updates.
        bindToLifecycle(
            viewModel.credentialsRelay
                .scan(listOf(), BiFunctionAdapter(RobotControlFunction2Dispatch(18, 0), 16))
                .scanWithInitial(listOf())
                .map(SwitchingFunction(18, ApplianceConnectionFunction(viewModel, 2)))
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribeObservable(BleTaskHandler(24), DispatchCallback(this, isComplex, 7))
    }

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_appliance_connection, containerView, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not retained by the fragment.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The view model works only while the fragment is visible, paired with stop in onStop.
        viewModel.start()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stop()
    }

    companion object {
        /**
         * onComplete runs when the view is fully transparent, so changes made there are hidden
         * until the fade in.
         */
        internal fun updateElementsWithAnimation(view: View, fragment: ApplianceConnectionFragment, onComplete: () -> kotlin.Unit) {
            // Fades the view out, runs the update, then fades the view back in
            val fadeOut = AlphaAnimation(1f, 0f).apply {
                duration = 1000
                // Keeps alpha at zero after the fade out ends, otherwise the view would flash back
                // before the fade in.
                fillAfter = true
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        onComplete()

                        AlphaAnimation(0f, 1f).apply {
                            duration = 1000
                            fillAfter = true

                            // Clears the finished fade out before attaching the fade in, so the
                            // two never run together.
                            view.clearAnimation()
                            view.animation = this
                            start()
                        }
                    }
                })
            }

            // Cancels any animation already on the view so a repeated call restarts from full
            // opacity.
            view.clearAnimation()
            view.animation = fadeOut
            fadeOut.start()
        }
    }
}
