/*
 * Returns the Alexa example voice orders, called like a function with no arguments.
 */
package com.zensavo.dralalor.voiceassistant.alexa.voiceorder.usecase

import com.zensavo.dralalor.voiceassistant.alexa.voiceorder.repository.sharedmodel.VoiceAssistantOrder

interface GetAlexaVoiceOrdersUseCase {

    operator fun invoke(): List<VoiceAssistantOrder>

}
