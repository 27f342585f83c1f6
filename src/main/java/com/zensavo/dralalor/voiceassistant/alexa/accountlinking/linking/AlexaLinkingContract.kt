package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.linking

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

/**
 * Contract of the Alexa account linking page, from its error handler (Z0/AlexaLinkingErrorHandler),
 * its dialog's close (Z0/AlexaLinkingInvoker) and the linking step that ends on the unlink page.
 */
class AlexaLinkingContract {

    /** The page names the robot being linked while the link is made. */
    data class AlexaLinkingState(val robotName: String) : MviState

    sealed class AlexaLinkingUserIntent : MviUserIntent {
        object ErrorDialogCloseButtonClicked : AlexaLinkingUserIntent()
    }

    sealed class AlexaLinkingEvent : MviEvent {
        object ShowLinkingErrorDialog : AlexaLinkingEvent()
        /** The link is stored: the linked (unlink) page follows. */
        object GoToUnlink : AlexaLinkingEvent()
        /** The failed linking's dialog is closed: the page closes. */
        object CloseLinking : AlexaLinkingEvent()
    }
}
