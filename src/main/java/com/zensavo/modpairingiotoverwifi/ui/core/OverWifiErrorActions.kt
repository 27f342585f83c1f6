/*
 * Holds the callbacks an OverWifiErrorFragment uses to react to its error page. Each action keeps
 * the fragment it was built with and is itself a function type, so it can be handed over wherever
 * a plain callback is expected. Two actions take a Uri: one opens it in an external viewer, the
 * other puts its text into the error view model. ApplyContentSource picks which of three views is
 * shown for a given content source. It falls back to the plain children layout whenever the
 * fragment has no step-by-step UI.
 */
package com.zensavo.modpairingiotoverwifi.ui.core

import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentErrorViewModel

sealed class OverWifiErrorActions {
    class DisplayHelpUrlContent(private val fragment: OverWifiErrorFragment) :
        OverWifiErrorActions(), (Uri) -> Unit {
        override fun invoke(uri: Uri) {
            // When the fragment is not attached to an activity the safe call skips this, so the
            // link is silently not opened.
            fragment.activity?.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    class DisplayErrorMessage(private val fragment: OverWifiErrorFragment) :
        OverWifiErrorActions(), (Uri) -> Unit {
        override fun invoke(uri: Uri) {
            // The whole Uri becomes the message text, so the page shows the address itself and not
            // a fetched page.
            fragment.errorViewModel.mutableErrorMessage.value = uri.toString()
        }
    }

    class ApplyContentSource(private val fragment: OverWifiErrorFragment) :
        OverWifiErrorActions(), (OverWifiFragmentErrorViewModel.ContentSource) -> Unit {
        override fun invoke(contentSource: OverWifiFragmentErrorViewModel.ContentSource) {
            // The views are looked up as nullable, and every later change goes through safe calls,
            // so a layout lacking one of these ids just leaves that view alone.
            val contentContainer = fragment.rootView.findViewById<FrameLayout?>(R.id.contentContainer)
            val stepByStepContainer =
                fragment.rootView.findViewById<ComposeView?>(R.id.composeStepByStepContainer)
            val recoveryProcessButtonContainer =
                fragment.rootView.findViewById<TextView?>(R.id.helpLink)


            // Branches are tried in order, so a missing stepByStepUi wins over any source, even
            // Loading or StepByStep.
            when {
                fragment.stepByStepUi == null -> {
                    fragment.errorViewModel.apply {
                        this.isTitleVisible.set(true)
                        this.isActionButtonVisible.set(true)
                        this.isInstructionVisible.set(true)
                        // Only when it differs: the page observes this value, and setting it again
                        // here would call this again without end.
                        if (contentSource != OverWifiFragmentErrorViewModel.ContentSource.Children) {
                            this.mutableContentSource.value =
                                OverWifiFragmentErrorViewModel.ContentSource.Children
                        }
                    }
                    OverWifiErrorFragment.applyErrorVisibility(
                        contentContainer,
                        stepByStepContainer,
                        recoveryProcessButtonContainer
                    )
                }
                // For Children only the view visibility is reset; the view model flags set in the
                // branch above are not touched.
                contentSource is OverWifiFragmentErrorViewModel.ContentSource.Children ->
                    OverWifiErrorFragment.applyErrorVisibility(
                        contentContainer,
                        stepByStepContainer,
                        recoveryProcessButtonContainer)
                // Loading and StepByStep both hide the content and the help link and reveal the
                // compose container. They differ only in what is drawn into it.
                contentSource is OverWifiFragmentErrorViewModel.ContentSource.Loading -> {
                    contentContainer?.isGone = true
                    recoveryProcessButtonContainer?.isGone = true
                    stepByStepContainer?.isVisible = true
                    fragment.showLoadingContent(stepByStepContainer)
                }
                contentSource is OverWifiFragmentErrorViewModel.ContentSource.StepByStep -> {
                    contentContainer?.isGone = true
                    recoveryProcessButtonContainer?.isGone = true
                    stepByStepContainer?.isVisible = true
                    // The data comes from the StepByStep source itself, so no other lookup is
                    // needed.
                    fragment.showStepByStepContent(stepByStepContainer, contentSource.stepByStepData)
                }
            }
        }
    }
}
