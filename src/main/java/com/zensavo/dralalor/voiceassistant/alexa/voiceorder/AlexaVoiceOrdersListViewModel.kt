package com.zensavo.dralalor.voiceassistant.alexa.voiceorder

import androidx.lifecycle.ViewModel
import com.zensavo.dralalor.voiceassistant.alexa.voiceorder.usecase.GetAlexaVoiceOrdersUseCase

/**
 * View model of the Alexa voice orders list; the features module builds it with the orders use
 * case of the selected robot.
 */
class AlexaVoiceOrdersListViewModel(
    private val getAlexaVoiceOrders: GetAlexaVoiceOrdersUseCase
) : ViewModel() {

    /** The robot's Alexa orders, in the order the list shows them. */
    val orders by lazy { getAlexaVoiceOrders() }
}
