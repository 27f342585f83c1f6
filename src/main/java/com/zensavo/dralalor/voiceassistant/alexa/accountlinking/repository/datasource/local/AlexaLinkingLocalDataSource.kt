/*
 * Defines the persisted link state: a refresh token and an endpoint, each read as a Maybe that is
 * empty when unset, and written or cleared by deferred Completables.
 */
package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.local

import io.reactivex.Maybe
import io.reactivex.internal.operators.completable.CompletableFromAction

/**
 * Local data source for the Alexa linking repository
 */
interface AlexaLinkingLocalDataSource {
    fun saveRefreshToken(amazonAuthRefreshToken: String): CompletableFromAction

    fun saveEndpoint(alexaEndpoint: String): CompletableFromAction

    fun getRefreshToken(): Maybe<String>

    fun getEndpoint(): Maybe<String>

    fun clear(): CompletableFromAction
}
