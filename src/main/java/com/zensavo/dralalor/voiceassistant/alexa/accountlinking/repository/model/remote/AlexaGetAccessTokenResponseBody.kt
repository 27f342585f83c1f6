package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote

/** Answer to the access token request: the Amazon access token the skill is disabled with. */
data class AlexaGetAccessTokenResponseBody(
    val accessToken: String,
)
