/*
 * Supplies example voice orders for a product type, with an appliance nickname that
 * implementations may substitute into the order text.
 */
package com.zensavo.dralalor.voiceassistant.alexa.voiceorder.repository

import com.zensavo.dralalor.voiceassistant.VoiceAssistantProductType
import com.zensavo.dralalor.voiceassistant.alexa.voiceorder.repository.sharedmodel.VoiceAssistantOrder

interface VoiceAssistantOrdersRepository {

    fun getVoiceOrders(voiceAssistantProductType: VoiceAssistantProductType, applianceNickname: String): List<VoiceAssistantOrder>

}
