package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.shared

/**
 * What a successful skill activation hands on: the pin code to show and the skill's id (written
 * from its callers, the activation steps that build it from the activation answer).
 */
data class AlexaLinkParameters(val activatePinCode: String, val skillUuid: String)
