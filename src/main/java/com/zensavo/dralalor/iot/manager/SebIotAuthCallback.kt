/*
 * Implements the authentication callbacks of SebIotManager as one Function1 switched on an integer
 * type, taking and returning untyped values so that each branch casts its own input. Types 0 and 1
 * clear and set the manager's iotConfigured flag, which type 2 reads before refreshing tokens.
 * Type 2 waits for the first user-authenticated value and hands it to a type 5 callback, which
 * yields the shared refreshed-tokens Single or an error. It then times out after 10 seconds and
 * passes the tokens to the OnTokensRefreshed listener. Type 3 builds tokens from the gateway's
 * latest access and id tokens, and type 4 forwards tokens to the appliances communication manager.
 */
package com.zensavo.dralalor.iot.manager

import com.zensavo.modiot.api.config.AuthenticationTokens
import com.zensavo.modiot.api.config.OnTokensRefreshed

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Authentication callbacks of [SebIotManager], chosen by [type].
 */
class SebIotAuthCallback(
    val manager: SebIotManager,
    val type: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (type) {
        0 -> {
            manager.iotConfigured = false
            Unit
        }
        1 -> {
            manager.iotConfigured = true
            Unit
        }
        2 -> {
            val refreshed = input as OnTokensRefreshed
            // When iotConfigured is false, the refresh request is dropped and the listener is
            // never called back.
            if (manager.iotConfigured) {
                // Fails unless the user is authenticated, see the last branch
                manager.userApi.observeUserAuthenticated()
                    .firstOrError()
                    .flatMap { authenticated -> SebIotAuthCallback(manager, 5).invoke(authenticated) as Single<AuthenticationTokens> }
                    .timeout(10, TimeUnit.SECONDS)
                    .subscribeBy(
                        onError = { error -> Timber.e(error, "IoT # SEB # refreshTokensService # error while refreshing tokens ") },
                        onSuccess = { tokens ->
                            Timber.d("IoT # SEB # refreshTokensService # Tokens refreshed $tokens")
                            refreshed.onTokensRefreshed(tokens)
                        }
                    )
            }
            // The subscription is not kept, so this returns Unit at once and the listener is
            // called later, or not at all on error or timeout.
            Unit
        }
        3 -> {
            // A null input ends up as an empty string in the third AuthenticationTokens argument.
            val accessToken = input as String?
            Observable.combineLatest(
                manager.userApi.gateway.accessToken, manager.userApi.gateway.idToken,
                BiFunction<String, String, AuthenticationTokens> { token, idToken -> AuthenticationTokens(token, idToken, accessToken ?: "") }
            ).firstOrError()
        }
        4 -> {
            val tokens = input as AuthenticationTokens
            Timber.d("IoT # SEB # updateAuthentication # received tokens")
            manager.sebIotAppliancesCommunicationManager.authenticate(tokens.accessToken, tokens.idToken, tokens.accountId)
        }
        else -> {
            // A false input yields an error Single, while a null input throws at the !! check
            // instead.
            val authenticated = input as Boolean?
            if (authenticated!!) {
                manager.sharedRefreshedUserTokensSingle
            } else {
                Single.error<AuthenticationTokens>(IllegalStateException("We can't update the IoTManager authentication data if the user is not logged in"))
            }
        }
    }
}
