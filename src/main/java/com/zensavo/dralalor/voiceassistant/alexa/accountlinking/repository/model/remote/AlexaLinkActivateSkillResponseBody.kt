package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote

/** Answer to the skill enablement: the user's Alexa endpoint, the Amazon refresh token to keep, and whether the skill is enabled. */
data class AlexaLinkActivateSkillResponseBody(
    val alexaEndpoint: String,
    val amazonRefreshToken: String,
    val status: Boolean,
)
