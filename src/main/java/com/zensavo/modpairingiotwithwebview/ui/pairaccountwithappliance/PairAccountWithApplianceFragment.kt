/*
 * Shows a rotating spinner and a pairing description while the bound view model runs the pairing
 * process. The content layout is inflated through data binding so the layout can read the view
 * model. The description string is rendered as compact HTML, and an overriding appliance image
 * replaces the default when the view model returns one. The spinner animation is loaded once the
 * view exists and runs only between onResume and onPause.
 */
package com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil

import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotwithwebview.R
import com.zensavo.modpairingiotwithwebview.databinding.FragmentPairAccountWithApplianceBinding
import com.zensavo.modpairingiotwithwebview.ui.AbsWithWebViewBaseFragment
import com.zensavo.modpairingiotwithwebview.ui.core.dictionary.WithWebViewOverriddenImage

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment to present an active pairing animation while the appliance pairing is in progress.
 */
class PairAccountWithApplianceFragment : AbsWithWebViewBaseFragment() {

    //
    // Variables
    //

    override val viewModel: PairAccountWithApplianceViewModel by viewModel()

    /**
     * This screen reports Unknown rather than a page-specific load value.
     */
    override val fenlaVelPageLoad: PairingIotPageLoad = PairingIotPageLoad.Unknown

    override val contentLayoutId: Int
        get() = R.layout.fragment_pair_account_with_appliance

    /**
     * Loaded in onViewCreated, which runs before onResume, so startAnimation finds it initialized.
     */
    private lateinit var spinnerAnimation: Animation

    //
    // Lifecycle
    //

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        // attachToRoot is true, so the inflated content goes straight into containerView; the view
        // model is then set on the binding so the layout's expressions can read it.
        val binding = DataBindingUtil.inflate<FragmentPairAccountWithApplianceBinding>(
            inflater,
            contentLayoutId,
            containerView,
            true
        )
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        spinnerAnimation = AnimationUtils.loadAnimation(context, R.anim.spinner_rotate)

        val tvPairAccountDescription: TextView = requireView().findViewById(R.id.tvPairAccountDescription)
        // The string is fetched through the view model and parsed as HTML, so tags in it show as
        // formatting rather than as literal text.
        tvPairAccountDescription.text = HtmlCompat.fromHtml(
            viewModel.getString(context, R.string.pairingiot_screenfull_waitingscreen_description),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        // Overridden appliance image, if any
        viewModel.getImageFromKey(WithWebViewOverriddenImage.PAIRING_IOT_APPLIANCE.name)?.let { image ->
            val ivApplianceImage = requireView().findViewById<AppCompatImageView>(R.id.ivPairAccountAppliance)
            ivApplianceImage.setImageResource(image)
        }
    }

    override fun onResume() {
        super.onResume()
        startAnimation()
    }

    override fun onPause() {
        super.onPause()
        stopAnimation()
    }

    /**
     * Start the animation
     */
    private fun startAnimation() {
        val ivPairAccountSpinner = requireView().findViewById<ImageView>(R.id.ivPairAccountSpinner)
        ivPairAccountSpinner.visibility = View.VISIBLE
        ivPairAccountSpinner.startAnimation(spinnerAnimation)
    }

    /**
     * Stop the animation
     */
    private fun stopAnimation() {
        val ivPairAccountSpinner = requireView().findViewById<ImageView>(R.id.ivPairAccountSpinner)
        // Cancels only if an animation is still attached; the spinner is hidden either way, and
        // the next onResume shows it and restarts the animation.
        if (ivPairAccountSpinner.animation != null) {
            ivPairAccountSpinner.animation.cancel()
        }
        ivPairAccountSpinner.visibility = View.GONE
    }
}
