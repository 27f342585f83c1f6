/*
 * Stores the refresh token and endpoint in Hawk under two fixed keys. Reads happen at call time
 * and wrap the value in a Maybe, while writes and deletes run only when the returned Completable
 * is subscribed.
 */
package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.local

import com.orhanobut.hawk.Hawk
import io.reactivex.Maybe
import io.reactivex.internal.operators.completable.CompletableFromAction

class AlexaLinkingLocalDataSourceImpl : AlexaLinkingLocalDataSource {

    /**
     * A missing key yields null, which becomes an empty Maybe; the value is captured now, so a
     * later save is not seen by this Maybe.
     */
    override fun getRefreshToken(): Maybe<String> {
        val amazonAuthRefreshToken = Hawk.get<String>(ALEXA_AMAZON_AUTH_REFRESH_TOKEN_KEY)
        return if (amazonAuthRefreshToken != null)
            Maybe.just(amazonAuthRefreshToken)
        else
            Maybe.empty()
    }

    override fun getEndpoint(): Maybe<String> {
        val alexaEndpoint = Hawk.get<String>(ALEXA_ENDPOINT_KEY)
        return if (alexaEndpoint != null)
            Maybe.just(alexaEndpoint)
        else
            Maybe.empty()
    }

    /**
     * Removes both keys in one action, so getLinkedState is empty afterwards.
     */
    override fun clear(): CompletableFromAction {
        return CompletableFromAction {
            Hawk.delete(ALEXA_AMAZON_AUTH_REFRESH_TOKEN_KEY)
            Hawk.delete(ALEXA_ENDPOINT_KEY)
        }
    }

    override fun saveRefreshToken(amazonAuthRefreshToken: String): CompletableFromAction {
        return CompletableFromAction { Hawk.put(ALEXA_AMAZON_AUTH_REFRESH_TOKEN_KEY, amazonAuthRefreshToken) }
    }

    override fun saveEndpoint(alexaEndpoint: String): CompletableFromAction {
        return CompletableFromAction { Hawk.put(ALEXA_ENDPOINT_KEY, alexaEndpoint) }
    }

    companion object {
        const val ALEXA_AMAZON_AUTH_REFRESH_TOKEN_KEY = "AMAZON_AUTH_REFRESH_TOKEN_KEY"
        const val ALEXA_ENDPOINT_KEY = "ALEXA_ENDPOINT_KEY"
    }
}
