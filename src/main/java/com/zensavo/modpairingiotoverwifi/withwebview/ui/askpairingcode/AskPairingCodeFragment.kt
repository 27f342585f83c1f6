/*
 * Shows the pairing code page in a WebView whose URL comes from the ViewModel, and goes back when
 * the ViewModel signals cancellation. The binding is inflated straight into the base class's
 * container and lives only as long as the view. The WebView is paused and resumed along with the
 * fragment.
 */
package com.zensavo.modpairingiotoverwifi.withwebview.ui.askpairingcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil

import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modcore.extension.observeData
import com.zensavo.modpairingiotcore.ui.PairingIotFragment
import com.zensavo.modpairingiotoverwifi.databinding.FragmentAskPairingCodeBinding

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class AskPairingCodeFragment : PairingIotFragment() {

    override val viewModel: AskPairingCodeViewModel by viewModel(parameters = { parametersOf() })
    override val pageLoad: PairingIotPageLoad = PairingIotPageLoad.WithWebviews.AskPairingCode

    @JvmField
    internal var binding: FragmentAskPairingCodeBinding? = null

    override val layoutId get() = R.layout.fragment_ask_pairing_code

    override fun inflateContent(inflater: LayoutInflater, containerView: ViewGroup) {
        // attachToParent true adds the layout to containerView right away. Setting the ViewModel
        // lets the layout's expressions reach it.
        binding = DataBindingUtil.inflate<FragmentAskPairingCodeBinding>(inflater, R.layout.fragment_ask_pairing_code, containerView, true).apply {
            setViewModel(this@AskPairingCodeFragment.viewModel)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view is not held, and later binding?. calls then do
        // nothing.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        binding?.webView?.apply {
            onPause()
            // pauseTimers stops JavaScript timers for every WebView in the process, so onResume
            // must call resumeTimers to undo it.
            pauseTimers()
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.webView?.apply {
            onResume()
            resumeTimers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner keeps URLs from reaching a destroyed view.
        viewModel.loadUrl.observeData(viewLifecycleOwner) {
            binding?.webView?.loadUrl(it)
        }

        viewModel.pairingCanceled.observeData(viewLifecycleOwner) {
            // Going through the dispatcher lets registered back callbacks treat a cancel like a
            // real back press.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding?.webView?.apply {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            settings.setJavaScriptEnabled(true)
        }
    }
}
