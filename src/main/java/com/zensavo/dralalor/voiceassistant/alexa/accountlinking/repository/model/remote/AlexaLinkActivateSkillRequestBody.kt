package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote

/** Body of the skill enablement request: the Amazon and Salesforce authorization codes and the redirect URI they were issued for. */
data class AlexaLinkActivateSkillRequestBody(
    val amazonAuthCode: String,
    val salesforceAuthCode: String,
    val redirectUri: String,
)
