/*
 * Defines the dialog's MVI contract: the state the composable renders, the two button intents sent
 * to the view model, and the one-shot event that opens the tour.
 */
package com.zensavo.dralalor.guidedtour.dialog

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

interface GuidedTourDialogContract {

    data class GuidedTourDialogState(
        val isDialogVisible: Boolean,
        val robotName: String
    ) : MviState

    /**
     * The intents the dialog sends to the view model.
     */
    sealed class GuidedTourDialogUserIntent : MviUserIntent {
        data object StartButtonClicked : GuidedTourDialogUserIntent()
        data object SkipButtonClicked : GuidedTourDialogUserIntent()
    }

    /**
     * Delivered through publicEventFlow, and handled only while the screen is resumed.
     */
    sealed class GuidedTourDialogEvent : MviEvent {
        data object ShowGuidedTour : GuidedTourDialogEvent()
    }

}
