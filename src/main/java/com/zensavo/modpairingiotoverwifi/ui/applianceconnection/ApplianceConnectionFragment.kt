package com.zensavo.modpairingiotoverwifi.ui.applianceconnection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.extension.setupAnimation
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionProgress
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotoverwifi.databinding.FragmentApplianceConnectionBinding
import com.zensavo.modpairingiotoverwifi.ui.animation.ProgressBarAnimation
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.model.ApplianceConnectionState
import com.zensavo.modpairingiotoverwifi.ui.core.OverWifiFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class ApplianceConnectionFragment : OverWifiFragment() {

    internal var binding: FragmentApplianceConnectionBinding? = null
    private var progressSubscription: Disposable? = null

    override val viewModel: ApplianceConnectionViewModel by viewModel<ApplianceConnectionViewModel>(parameters = { parametersOf() })
    override val layoutId: Int
        get() = R.layout.fragment_appliance_connection
    override val overWifiViewModel: ApplianceConnectionViewModel
        get() = viewModel

    override val pageLoad: PairingIotPageLoad = PairingIotPageLoad.OverWifi.ApplianceConnection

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
                    imageView = layoutWithNoProgress.wifiAnimation,
                    defaultAnimationResourceId = R.raw.hotspot_connection,
                    resourceIdKey = "APPLIANCE_CONNECTION_TO_WIFI_ANIMATION"
                )
                viewModel.updateImageOrAnimation(
                    imageView = layoutWithNoProgress.progressAnimation,
                    defaultImageResourceId = R.drawable.img_placeholder,
                    resourceIdKey = "APPLIANCE_CONNECTION_TO_WIFI_PRODUCT"
                )
            }
        }

        // Credential emissions are accumulated, seeded with an empty list so the first mapping
        // runs before any credential arrives, and delivered on the main thread for view updates.
        // Each emission pairs the progress received before with the progress received so far.
        progressSubscription?.dispose()
        progressSubscription = viewModel.credentialsRelay
            .scan(listOf<ApplianceConnectionProgress>()) { received, progress -> received + progress }
            .scan(Pair(listOf<ApplianceConnectionProgress>(), listOf<ApplianceConnectionProgress>())) { states, received -> Pair(states.second, received) }
            .map { ApplianceConnectionActions(viewModel).invoke(it) as ApplianceConnectionState }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ render(it, isComplex) }, { Timber.e(it) })
    }

    /**
     * Shows a connection state: the step's title and animation (faded in when the step changes),
     * the progress bar moving to the total, and the tips.
     */
    private fun render(applianceConnectionState: ApplianceConnectionState, isComplex: Boolean) {
        val binding = binding ?: return
        Timber.d("New State: $applianceConnectionState")
        val layout = binding.layoutWithProgress
        // A progress total of 0 sets the title and animation immediately with no fade. A nonzero
        // total fades them in unless the state only updates progress.
        if (applianceConnectionState.progressTotal == 0) {
            layout.stepTitle.setText(getString(applianceConnectionState.titleResId))
            layout.imageOrAnimation.setupAnimation(applianceConnectionState.animationResId, -1)
        } else if (applianceConnectionState.updateProgressOnly.not()) {
            updateElementsWithAnimation(layout.stepTitle, this) {
                layout.stepTitle.setText(getString(applianceConnectionState.titleResId))
            }
            updateElementsWithAnimation(layout.imageOrAnimation, this) {
                layout.imageOrAnimation.setupAnimation(applianceConnectionState.animationResId, -1)
            }
        }
        // The bar animates from its current progress to the new total, its text following.
        val animation = ProgressBarAnimation(
            layout.progressBar,
            layout.progressBar.progress.toFloat(),
            applianceConnectionState.progressTotal.toFloat()
        ) { progress ->
            layout.progressValue.text = "$progress%"
            // On the layout with progress, the step finishes once the bar reaches 100.
            if (progress == 100) {
                viewModel.onPairingStepFinish()
                layout.progressBar.clearAnimation()
            }
        }
        // The pairing step finishes when progress reaches 100 on the layout without progress.
        if (applianceConnectionState.progressTotal == 100 && isComplex.not()) {
            viewModel.onPairingStepFinish()
        }
        layout.progressBar.clearAnimation()
        layout.progressBar.startAnimation(animation)
        // The tips area is hidden when the list is empty.
        binding.layoutEndingPairingTips.visibility =
            if (applianceConnectionState.tips.isEmpty()) View.GONE else View.VISIBLE
        binding.automaticTextSwitcher.elements =
            applianceConnectionState.tips.map { tip -> viewModel.getString(requireContext(), tip as Int) }
    }

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_appliance_connection, containerView, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not retained by the fragment.
        binding = null
        progressSubscription?.dispose()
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
