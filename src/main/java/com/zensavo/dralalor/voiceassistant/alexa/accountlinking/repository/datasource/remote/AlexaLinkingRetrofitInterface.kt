/*
 * Declares the Retrofit endpoints used for linking; the two alexa-skills calls return parsed JSON
 * bodies and the disable call returns only completion.
 */
package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.remote

import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote.AlexaGetAccessTokenRequestBody
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote.AlexaGetAccessTokenResponseBody
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote.AlexaLinkActivateSkillRequestBody
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote.AlexaLinkActivateSkillResponseBody
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface AlexaLinkingRetrofitInterface {

    @POST("/alexa-skills/v1/{skillId}/o2/token")
    fun getAccessToken(@Path("skillId") skillId: String, @Body body: AlexaGetAccessTokenRequestBody): Single<AlexaGetAccessTokenResponseBody>

    @Headers("Authorization: ")
    @POST("/alexa-skills/v1/{skillId}/enablement")
    fun enableSkill(@Path("skillId") skillId: String, @Body body: AlexaLinkActivateSkillRequestBody): Single<AlexaLinkActivateSkillResponseBody>

    /**
     * Completes on any 2xx response and ignores the body; other status codes surface as an
     * HttpException.
     */
    @DELETE("/v1/users/~current/skills/{skillId}/enablement")
    fun disableSkill(@Header("Authorization") amazonAccessToken: String, @Path("skillId") skillId: String): Completable
}
