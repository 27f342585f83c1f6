package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link.AlexaLinkContract.AlexaLinkEvent
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link.AlexaLinkContract.AlexaLinkState
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link.AlexaLinkContract.AlexaLinkUserIntent
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetAlexaAppToAppLinkingIntentUseCase
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate

/** Analytics key sent when the link button is touched. */
private const val ANALYTICS_BTI_BUTTON_LINK_ALEXA = "voice_assistant_link_alexa"

/**
 * View model of the Alexa link page; the features module builds it with the app-to-app linking
 * intent use case and the robot's name. Its state never changes: each click becomes an event.
 */
class AlexaLinkViewModel(
    private val getAlexaAppToAppLinkingIntent: GetAlexaAppToAppLinkingIntentUseCase,
    private val analyticsDelegate: AnalyticsDelegate,
    private val robotName: String
) : AbsMviViewModel<AlexaLinkUserIntent, MviAction, MviActionResult, MviPartialState, AlexaLinkState, AlexaLinkEvent>(false) {

    override fun initialState() = AlexaLinkState(robotName)

    override fun reduce(currentState: AlexaLinkState, ps: MviPartialState) = currentState

    override fun actionsForUserIntent(userIntent: AlexaLinkUserIntent): List<MviAction> {
        when (userIntent) {
            AlexaLinkUserIntent.LinkWithAlexaButtonClicked -> {
                analyticsDelegate.sendButtonTouchInside(ANALYTICS_BTI_BUTTON_LINK_ALEXA)
                publishEvent(AlexaLinkEvent.GoToAlexaAppToAppLinking(getAlexaAppToAppLinkingIntent()))
            }
            AlexaLinkUserIntent.OtherVoiceCommandsClicked -> publishEvent(AlexaLinkEvent.GoToOtherVoiceCommands)
        }
        return emptyList()
    }
}
