/*
 * Turns the dialog's two button clicks into user intents sent to the view model; it holds no state
 * of its own.
 */
package com.zensavo.dralalor.guidedtour.dialog

class GuidedTourDialogActionsImpl(
    private val viewModel: GuidedTourDialogViewModel
) : GuidedTourDialogActions {

    fun onClickStartButton() {
        viewModel.onUserIntent(GuidedTourDialogContract.GuidedTourDialogUserIntent.StartButtonClicked)
    }

    fun onClickSkipButton() {
        viewModel.onUserIntent(GuidedTourDialogContract.GuidedTourDialogUserIntent.SkipButtonClicked)
    }
}
