/*
 * Base for over-Wi-Fi pairing screens that can show an error. One error view model serves as both
 * view model overrides, and from attach onward its error message and content source are observed.
 * Subclasses may override the two observer callbacks but must call super. The content source is
 * handed to OverWifiErrorActions.ApplyContentSource. The progress and step-by-step helpers draw
 * into a ComposeView passed in and wrap it in the theme from the injected use case.
 */
package com.zensavo.modpairingiotoverwifi.ui.core

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.usecase.GetComposeThemeUseCase
import com.zensavo.modcore.extension.observeWith
import com.zensavo.modpairingiotcore.error.StepByStepPairingErrorUIInterface
import com.zensavo.modpairingiotcore.error.model.PairingAlertStepByStepData
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentErrorViewModel
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.LazyThreadSafetyMode

abstract class OverWifiErrorFragment : OverWifiFragment() {

    companion object {

        /**
         * Null views are skipped. The step-by-step container is shown and the alert view is
         * removed from layout. The text view is visible only when its text is non-empty, so null
         * or empty text hides it.
         */
        fun applyErrorVisibility(
            stepByStepLayout: FrameLayout?,
            errorAlertLayout: ComposeView?,
            jsApiButtonsContainer: TextView?,
        ) {
            stepByStepLayout?.visibility = View.VISIBLE
            errorAlertLayout?.visibility = View.GONE
            jsApiButtonsContainer?.apply {
                visibility =
                    if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Open so a subclass can supply its own error view model; both overrides below then follow it.
     */
    open val errorViewModel: OverWifiFragmentErrorViewModel by viewModel { parametersOf() }
    override val viewModel: PairingIotFragmentViewModel get() = errorViewModel
    override val overWifiViewModel: OverWifiFragmentViewModel get() = errorViewModel

    /**
     * Resolved from Koin on first use only, under a lock, and invoked for the theme on each
     * composition.
     */
    val themeUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<GetComposeThemeUseCase>()
    }

    /**
     * Null when Koin has no binding, and in that case showStepByStepContent renders only the empty
     * theme.
     */
    internal val stepByStepUi by getKoin().injectOrNull<StepByStepPairingErrorUIInterface>()

    /**
     * Final so no subclass can skip registering both observers, which are tied to this fragment.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        errorViewModel.errorMessage.observeWith(this, ::onErrorPairing)
        errorViewModel.contentSource.observeWith(this, ::onContentPairingAlertSource)
    }

    @CallSuper
    protected open fun onErrorPairing(errorMessage: String?) = Unit

    /**
     * Shows the content the view model chose: the step's own, a progress or the step-by-step help.
     */
    @CallSuper
    protected open fun onContentPairingAlertSource(contentSource: OverWifiFragmentErrorViewModel.ContentSource?) {
        // A null content source changes nothing.
        contentSource?.let { OverWifiErrorActions.ApplyContentSource(this).invoke(it) }
    }

    // Shows a centered progress indicator in the given compose view
    internal fun showLoadingContent(composeView: ComposeView?) {
        composeView?.apply {
            setContent {
                GSComposeTheme(theme = themeUseCase()) {
                    Box(Modifier.fillMaxSize()) {
                        // fillMaxSize(0.5f) sizes the indicator to half the box's width and
                        // height, centered.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .fillMaxSize(0.5f)
                                .align(Alignment.Center)
                        )
                    }
                }
            }
        }
    }

    /**
     * Displays the StepByStep Pairing error in the given compose view
     */
    internal fun showStepByStepContent(composeView: ComposeView?, stepByStepData: PairingAlertStepByStepData) {
        composeView?.apply {
            setContent {
                GSComposeTheme(theme = themeUseCase()) {
                    stepByStepUi?.displayPairingAlert(
                        stepByStepData = stepByStepData,
                        onLinkClicked = remember(key1 = this@OverWifiErrorFragment) {
                            OverWifiErrorActions.DisplayHelpUrlContent(this@OverWifiErrorFragment)
                        },
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}
