package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote

/** Body of the access token request: the stored Amazon refresh token. */
data class AlexaGetAccessTokenRequestBody(
    val amazonRefreshToken: String,
)
