/*
 * Returns a fixed set of example voice commands for a product type. ALEXA gets five orders built
 * from string resources, three of which receive the appliance nickname as a substitution element.
 * UNKNOWN gets an empty list.
 */
package com.zensavo.dralalor.voiceassistant.alexa.voiceorder.repository

import com.zensavo.dralalor.voiceassistant.VoiceAssistantProductType
import com.zensavo.dralalor.voiceassistant.alexa.voiceorder.repository.sharedmodel.VoiceAssistantOrder
import com.zensavo.aspitefal.R

class VoiceAssistantOrdersRepositoryImpl : VoiceAssistantOrdersRepository{

    override fun getVoiceOrders(
        voiceAssistantProductType: VoiceAssistantProductType,
        applianceNickname: String
    ): List<VoiceAssistantOrder> {
        // The when's value is returned, so it must cover every product type. A new type will not
        // compile until it has a branch here.
        return when (voiceAssistantProductType) {
            VoiceAssistantProductType.ALEXA -> {
                getListOfOrders(applianceNickname)
            }
            VoiceAssistantProductType.UNKNOWN -> {
                emptyList()
            }
        }
    }

    /**
     * List order is display order. The two vacuuming entries carry no substitution elements, and
     * the last entry is the only one with isQuoted set to false.
     */
    private fun getListOfOrders(applianceNickname: String) = listOf(
        VoiceAssistantOrder(
            R.string.voice_assistant_command_examples_alexa_start_robot,
            listOf(applianceNickname)
        ),
        VoiceAssistantOrder(
            R.string.voice_assistant_command_examples_alexa_start_vacuuming
        ),
        VoiceAssistantOrder(
            R.string.voice_assistant_command_examples_alexa_stop_robot,
            listOf(applianceNickname)
        ),
        VoiceAssistantOrder(
            R.string.voice_assistant_command_examples_alexa_stop_vacuuming
        ),
        VoiceAssistantOrder(
            R.string.voice_assistant_command_examples_alexa_other_description,
            listOf(applianceNickname),
            false
        )
    )

}
