/*
 * Declares the three network calls behind linking: exchanging auth codes for link details, trading
 * a refresh token for an access token, and disabling a skill at a given endpoint.
 */
package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.remote

import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote.AlexaGetAccessTokenResponseBody
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote.AlexaLinkActivateSkillResponseBody
import io.reactivex.Completable
import io.reactivex.internal.operators.single.SingleFlatMap

/**
 * Remote data source for the Alexa linking repository
 */
interface AlexaLinkingRemoteDataSource {

    fun exchangeAuthCode(skillId: String,
                         amazonAuthCode: String,
                         salesforceAuthCode: String,
                         redirectUri: String): SingleFlatMap<*, AlexaLinkActivateSkillResponseBody>

    fun refreshAccessToken(skillId: String, amazonRefreshToken: String): SingleFlatMap<*, AlexaGetAccessTokenResponseBody>

    /**
     * Takes the raw access token; the implementation adds the Bearer prefix.
     */
    fun disableSkill(alexaEndpoint: String, skillId: String, amazonAccessToken: String): Completable
}
