/*
 * Defines the guided tour's MVI model: a state with the steps, the shown step's index and whether
 * it is the last, a single Finish event, and user intents for finish, exit and next.
 */
package com.zensavo.dralalor.guidedtour

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.modcore.ui.TextResource

interface GuidedTourContract {
    data class GuidedTourState(
        val steps: List<GuidedTourStep>,
        val currentStepIndex: Int,
        val isLastStep: Boolean,
    ) : MviState {
        data class GuidedTourStep(
            val title: TextResource,
            val description: TextResource,
            val animationResId: Int
        )
    }

    sealed class GuidedTourEvent : MviEvent {
        data object Finish : GuidedTourEvent()
    }

    sealed class GuidedTourUserIntent : MviUserIntent {
        data object FinishButtonClicked : GuidedTourUserIntent()
        data object ExitButtonClicked : GuidedTourUserIntent()
        /**
         * Carries the index of the step being left, not the index of the step to show next.
         */
        data class NextButtonClicked(val currentStepIndex: Int) : GuidedTourUserIntent()
    }
}
