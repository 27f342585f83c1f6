/*
 * Fetches the Alexa example orders from the repository. It always asks for ALEXA and passes the
 * robot name fixed at construction as the appliance nickname, so repeated calls on one instance
 * use the same nickname.
 */
package com.zensavo.dralalor.voiceassistant.alexa.voiceorder.usecase

import com.zensavo.dralalor.voiceassistant.VoiceAssistantProductType
import com.zensavo.dralalor.voiceassistant.alexa.voiceorder.repository.VoiceAssistantOrdersRepository
import com.zensavo.dralalor.voiceassistant.alexa.voiceorder.repository.sharedmodel.VoiceAssistantOrder

class GetAlexaVoiceOrdersUseCaseImpl(
    private val voiceAssistantOrdersRepository: VoiceAssistantOrdersRepository,
    private val robotName: String
) : GetAlexaVoiceOrdersUseCase {


    override fun invoke(): List<VoiceAssistantOrder> {
        return voiceAssistantOrdersRepository.getVoiceOrders(
            VoiceAssistantProductType.ALEXA,
            robotName
        )

    }

}
