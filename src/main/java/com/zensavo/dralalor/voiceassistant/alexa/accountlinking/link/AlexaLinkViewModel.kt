package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link

import androidx.lifecycle.ViewModel
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetAlexaAppToAppLinkingIntentUseCase
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate

/**
 * View model of the Alexa link page; the features module builds it with the app-to-app linking
 * intent use case and the robot's name.
 */
class AlexaLinkViewModel(
    private val getAlexaAppToAppLinkingIntent: GetAlexaAppToAppLinkingIntentUseCase,
    private val analyticsDelegate: AnalyticsDelegate,
    private val robotName: String
) : ViewModel()
