package com.zensavo.dralalor.guidedtour.dialog

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

/**
 * Groups the dialog's MVI state, user intents and one-off events.
 */
interface GuidedTourDialogContract {

    data class GuidedTourDialogState(
        val isDialogVisible: Boolean,
        val robotName: String
    ) : MviState

    /**
     * Internal, so only this module can send these intents to the view model.
     */
    internal sealed class GuidedTourDialogUserIntent : MviUserIntent {
        data object StartButtonClicked : GuidedTourDialogUserIntent()
        data object SkipButtonClicked : GuidedTourDialogUserIntent()
    }

    /**
     * One-off navigation signals, kept out of the state so they are not replayed on recomposition.
     */
    sealed class GuidedTourDialogEvent : MviEvent {
        data object ShowGuidedTour : GuidedTourDialogEvent()
    }

}
