/*
 * Defines the MVI types for the temporary zone screen: the state the view renders, the user
 * intents it sends, and one-shot events such as finishing with a result, showing dialogs or the
 * tutorial.
 */
package com.zensavo.dralalor.map.permanent.temporaryzonecleaning

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

interface TemporaryZoneCleaningContract {
    /**
     * validButtonEnabled gates the confirm button; deepModeSectionState decides whether the deep
     * mode switch appears.
     */
    data class TemporaryZoneCleaningState(
        val isNoMopIndicatorVisible: Boolean,
        val deepModeSectionState: DeepModeSectionState,
        val validButtonEnabled: Boolean,
    ) : MviState

    sealed class TemporaryZoneCleaningUserIntent : MviUserIntent {
        /**
         * Carries the drawn zone as a Room; the un-drawn intent has no payload.
         */
        data class TemporaryZoneDrawn(val room: Room) : TemporaryZoneCleaningUserIntent()

        object TemporaryZoneUnDrawn : TemporaryZoneCleaningUserIntent()

        object CancelButtonClicked : TemporaryZoneCleaningUserIntent()

        object ValidButtonClicked : TemporaryZoneCleaningUserIntent()

        object TutorialButtonClick : TemporaryZoneCleaningUserIntent()

        data class DeepModeSwitched(val enabled: Boolean) : TemporaryZoneCleaningUserIntent()
    }

    sealed class TemporaryZoneCleaningEvent : MviEvent {
        object FinishWithResultOk : TemporaryZoneCleaningEvent()

        object FinishWithResultCancel : TemporaryZoneCleaningEvent()

        object ShowLoadingDialog : TemporaryZoneCleaningEvent()

        object ShowErrorDialog : TemporaryZoneCleaningEvent()

        object ShowTutorial : TemporaryZoneCleaningEvent()
    }

    /**
     * The section is either hidden or shown with the switch value, which defaults to off.
     */
    sealed class DeepModeSectionState {
        data class Shown(val deepModeEnabled: Boolean = false) : DeepModeSectionState()

        object Hidden : DeepModeSectionState()
    }
}
