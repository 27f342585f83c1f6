package com.zensavo.dralalor.recognizedobjectsdetail

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.recognizedobjectsdetail.model.RecognizedObjectPreferenceItem

/**
 * MVI types of the recognized objects detail screen.
 */
object RecognizedObjectsDetailContract {

    /** What the select/unselect button offers. */
    enum class ButtonSelectionState {
        SELECT_ALL,
        UNSELECT_ALL
    }

    data class RecognizedObjectsDetailState(
        val robotName: String,
        val recognizedObjects: List<RecognizedObjectPreferenceItem>,
        val buttonSelectionState: ButtonSelectionState,
    ) : MviState

    sealed class RecognizedObjectsDetailUserIntent : MviUserIntent {
        /** An object row was clicked; item holds the selection shown when it was clicked. */
        data class ClickOnRecognizedObject(val item: RecognizedObjectPreferenceItem) : RecognizedObjectsDetailUserIntent()

        /** The button was clicked; state is what it was offering. */
        data class ClickOnSelectionButton(val state: ButtonSelectionState) : RecognizedObjectsDetailUserIntent()
    }

    /** The screen has no one-shot events. */
    sealed class RecognizedObjectsDetailEvent : MviEvent
}
