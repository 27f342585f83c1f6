package com.zensavo.dralalor.voiceassistant.list

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.modcore.ui.TextResource

/**
 * MVI types of the voice assistants list screen.
 */
object VoiceAssistantsListContract {

    sealed class VoiceAssistantsListUserIntent : MviUserIntent {
        /** A row was clicked; productValue is the [com.zensavo.dralalor.voiceassistant.VoiceAssistantProductType] value. */
        data class ItemClicked(val productValue: Int) : VoiceAssistantsListUserIntent()
    }

    data class VoiceAssistantsListState(val items: List<VoiceAssistantItem>) : MviState

    data class VoiceAssistantItem(val productValue: Int, val subtitle: TextResource)

    sealed class VoiceAssistantsListEvent : MviEvent {
        /** Alexa is linked: its settings open. */
        object GoToAlexaSettingsEvent : VoiceAssistantsListEvent()

        /** Alexa is not linked: the linking flow opens. */
        object GoToAlexaLinkingEvent : VoiceAssistantsListEvent()
    }
}
