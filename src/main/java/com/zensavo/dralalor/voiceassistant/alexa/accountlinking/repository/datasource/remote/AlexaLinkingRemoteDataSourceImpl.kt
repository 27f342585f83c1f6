/*
 * Implements the network calls with Retrofit. Code exchange and token refresh go through an API
 * whose base URL is the first value of the user gateway's language stream, while disableSkill
 * builds a separate client on the endpoint it is given. Both clients share the injected
 * OkHttpClient and the Gson from GsonFactory.
 */
package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.remote

import com.google.gson.Gson
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote.AlexaGetAccessTokenRequestBody
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote.AlexaGetAccessTokenResponseBody
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote.AlexaLinkActivateSkillRequestBody
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote.AlexaLinkActivateSkillResponseBody
import com.zensavo.modconfiguration.api.service.GsonFactory
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.UserMutableGateway
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Remote data source for the Alexa linking repository
 */
class AlexaLinkingRemoteDataSourceImpl(userApi: UserApi,
                                       private val okHttpClient: OkHttpClient) : AlexaLinkingRemoteDataSource {

    private val gson: Gson
    /**
     * Each subscription re-subscribes to both gateway streams and builds a fresh API once both
     * have emitted; it fails with NoSuchElementException if either stream completes without
     * emitting.
     */
    private val userSingle: ObservableElementAtSingle<AlexaLinkingRetrofitInterface>

    /**
     * Runs at construction: the gateway must be a UserMutableGateway or the cast throws
     * ClassCastException, and the access token value only gates emission.
     */
    init {
        gson = GsonFactory.gson
        // Builds the linking API from the first values published by the user gateway
        userSingle = Observable.combineLatest((userApi.gateway as UserMutableGateway).language, userApi.gateway.accessToken,
                BiFunction { baseUrl: String, _: Any ->
                    createRetrofit(baseUrl, okHttpClient).create(AlexaLinkingRetrofitInterface::class.java)
                })
                .firstOrError() as ObservableElementAtSingle<AlexaLinkingRetrofitInterface>
    }

    override fun exchangeAuthCode(skillId: String,
                                  amazonAuthCode: String,
                                  salesforceAuthCode: String,
                                  redirectUri: String): SingleFlatMap<*, AlexaLinkActivateSkillResponseBody> {
        // Waits for the gateway-based API, then posts both auth codes and the redirect URI to the
        // enablement endpoint for skillId.
        return SingleFlatMap<AlexaLinkingRetrofitInterface, AlexaLinkActivateSkillResponseBody>(userSingle) { api ->
            api.enableSkill(skillId, AlexaLinkActivateSkillRequestBody(amazonAuthCode, salesforceAuthCode, redirectUri))
        }
    }

    override fun refreshAccessToken(skillId: String, amazonRefreshToken: String): SingleFlatMap<*, AlexaGetAccessTokenResponseBody> {
        // Uses the same gateway-based API to post the stored refresh token and receive a new
        // access token.
        return SingleFlatMap<AlexaLinkingRetrofitInterface, AlexaGetAccessTokenResponseBody>(userSingle) { api ->
            api.getAccessToken(skillId, AlexaGetAccessTokenRequestBody(amazonRefreshToken))
        }
    }


    override fun disableSkill(alexaEndpoint: String, skillId: String, amazonAccessToken: String): Completable {
        // Builds a new Retrofit on each call against alexaEndpoint, so an invalid endpoint throws
        // here rather than through the Completable; a token "abc" is sent as "Bearer abc".
        return createRetrofit(alexaEndpoint, okHttpClient).create(AlexaLinkingRetrofitInterface::class.java).disableSkill("Bearer $amazonAccessToken", skillId)
    }


    /**
     * Calls run on Schedulers.computation() and bodies are parsed with the shared gson instance. baseUrl
     * throws if endPoint is not a valid URL.
     */
    fun createRetrofit(endPoint: String, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
                .baseUrl(endPoint)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.computation()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
    }

}
