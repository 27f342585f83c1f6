/*
 * Combines a remote data source and a local store to link, unlink and inspect an Alexa account.
 * Linking exchanges both auth codes with the remote side, then persists the returned endpoint and
 * refresh token. activateSkill reads those two values back, refreshes an access token, calls
 * disableSkill on the stored endpoint and finally clears local storage. Every result is a cold
 * stream, so no request or storage write happens until a caller subscribes.
 */
package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository

import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.local.AlexaLinkingLocalDataSource
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.remote.AlexaLinkingRemoteDataSource
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote.AlexaLinkActivateSkillResponseBody
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.maybe.MaybeMap
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.internal.operators.single.SingleResumeNext
import io.reactivex.rxkotlin.Maybes

/**
 * Alexa Linking repository
 */
class AlexaLinkingRepositoryImpl(internal val localDataSource: AlexaLinkingLocalDataSource,
                                 internal val remoteDataSource: AlexaLinkingRemoteDataSource,
                                 private val redirectUri: String) : AlexaLinkingRepository {

    override fun linkAccount(skillId: String, amazonAuthCode: String, salesforceAuthCode: String): SingleFlatMap<*, Boolean> {
        // Failures of the code exchange are rewrapped as AlexaAccountLinkingException tagged
        // "login"; errors from the later local saves pass through unwrapped.
        val linkResponse = SingleResumeNext<AlexaLinkActivateSkillResponseBody>(
                remoteDataSource.exchangeAuthCode(skillId, amazonAuthCode, salesforceAuthCode, redirectUri)) { throwable ->
            Single.error(AlexaAccountLinkingException("login", throwable))
        }
        // Stores the endpoint and the refresh token returned by the linking call
        return SingleFlatMap<AlexaLinkActivateSkillResponseBody, Boolean>(linkResponse) { responseBody ->
            localDataSource.saveEndpoint(responseBody.alexaEndpoint)
                    .andThen(localDataSource.saveRefreshToken(responseBody.amazonRefreshToken))
                    .toSingle { responseBody.status }
        }
    }

    override fun activateSkill(skillId: String): SingleFlatMapCompletable<*> {
        // An empty stored endpoint makes toSingle fail with NoSuchElementException, which is
        // wrapped with the "refreshToken" tag; the refresh token lookup below is handled the same
        // way and is read only after an endpoint is found.
        val endpointSingle = SingleResumeNext<String>(localDataSource.getEndpoint().toSingle()) { throwable ->
            Single.error(AlexaAccountLinkingException("refreshToken", throwable))
        }
        // Pairs the stored endpoint with a freshly refreshed access token
        val endpointAndAccessToken = SingleFlatMap<String, Pair<String, String>>(endpointSingle) { endPoint ->
            localDataSource.getRefreshToken().toSingle()
                    .flatMap { refreshToken -> remoteDataSource.refreshAccessToken(skillId, refreshToken) }
                    .onErrorResumeNext { throwable: Throwable -> Single.error(AlexaAccountLinkingException("refreshToken", throwable)) }
                    .map { refreshedToken -> Pair(endPoint, refreshedToken.accessToken) }
        }
        // The disable call goes to the stored endpoint, not the gateway base URL, using the
        // just-refreshed access token; once it completes the stored link is cleared.
        return SingleFlatMapCompletable<Pair<String, String>>(endpointAndAccessToken) { (endPoint, accessToken) ->
            remoteDataSource.disableSkill(endPoint,
                    skillId,
                    accessToken).andThen(localDataSource.clear())
        }
    }

    /**
     * Deletes both stored values without contacting the remote side.
     */
    override fun clear(): Completable {
        return localDataSource.clear()
    }

    /**
     * Maybes.zip emits only when both the endpoint and the refresh token are stored, so the result
     * is the endpoint when linked and empty if either is missing.
     */
    override fun getLinkedState(): MaybeMap<*, String> {
        return MaybeMap<Pair<String, String>, String>(
                Maybes.zip(localDataSource.getEndpoint(), localDataSource.getRefreshToken())) { pair -> pair.first }
    }

}
