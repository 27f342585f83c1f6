package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link

import android.content.Intent
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

/**
 * Contract of the Alexa link page, from its click listener (Y0/AlexaLinkClickListener) and its view model.
 */
class AlexaLinkContract {

    /** The page names the robot that Alexa will command. */
    data class AlexaLinkState(val robotName: String) : MviState

    sealed class AlexaLinkUserIntent : MviUserIntent {
        object LinkWithAlexaButtonClicked : AlexaLinkUserIntent()
        object OtherVoiceCommandsClicked : AlexaLinkUserIntent()
    }

    sealed class AlexaLinkEvent : MviEvent {
        /** Opens the Alexa app (or Amazon's page) on the skill's account-linking consent. */
        data class GoToAlexaAppToAppLinking(val intent: Intent) : AlexaLinkEvent()
        object GoToOtherVoiceCommands : AlexaLinkEvent()
    }
}
