/*
 * Hosts the pairing-code web page by inflating a data-bound layout tied to the view model. It
 * loads each URL the view model emits into its WebView, and closes the activity when the view
 * model reports a cancellation. The WebView is looked up by id on each use rather than kept in a
 * field, and it is paused and resumed together with the fragment.
 */
package com.zensavo.modpairingiotwithwebview.ui.askpairingcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotcore.extension.nonNullObserve
import com.zensavo.modpairingiotwithwebview.R
import com.zensavo.modpairingiotwithwebview.databinding.FragmentAskPairingCodeBinding
import com.zensavo.modpairingiotwithwebview.ui.AbsWithWebViewBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class AskPairingCodeFragment : AbsWithWebViewBaseFragment() {

    override val viewModel: AskPairingCodeViewModel by viewModel()
    override val contentLayoutId: Int
        get() = R.layout.fragment_ask_pairing_code
    override val fenlaVelPageLoad: PairingIotPageLoad = PairingIotPageLoad.WithWebviews.AskPairingCode

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        // attachToRoot is true, so the content goes straight into the container handed in by the
        // base class, and the binding is kept only to set its variable.
        val binding: FragmentAskPairingCodeBinding = DataBindingUtil.inflate(inflater, contentLayoutId, containerView, true)
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        nonNullObserve(viewModel.loadUrl, viewLifecycleOwner) {
            // The URL carries the access token, so it is not logged
            Timber.d("Load URL")
            requireView().findViewById<WebView>(R.id.webView).loadUrl(it)
        }

        nonNullObserve(viewModel.pairingCanceled, viewLifecycleOwner) {
            Timber.d("Pairing canceled")
            activity?.finish()
        }

        // The observers above only deliver values once the view is started, so JavaScript and the
        // hardware layer are already set before any emitted URL is loaded.
        configureWebView()
    }

    private fun configureWebView() {
        requireView().findViewById<WebView>(R.id.webView).apply {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            settings.javaScriptEnabled = true
        }
    }


    override fun onResume() {
        super.onResume()
        requireView().findViewById<WebView>(R.id.webView).apply {
            onResume()
            resumeTimers()
        }
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<WebView>(R.id.webView).apply {
            onPause()
            // pauseTimers pauses timers for every WebView in the process, not just this one, which
            // is why onResume always pairs it with resumeTimers.
            pauseTimers()
        }
    }
}
