/*
 * Builds, on each call, the Completable that makes sure the SDK user is logged in, steered by the
 * manager's shared authenticationStatusRelay. It first demotes a stored AUTHENTICATED status to
 * UNAUTHENTICATED when the SDK reports no login. It then picks a flow by status: null,
 * UNAUTHENTICATED and AUTHENTICATED fetch credentials and log in, while AUTHENTICATING waits for
 * the login already running. Only the demotion and the log run at call time; the rest runs on
 * subscription.
 */
package com.zensavo.modiottuya.communication

import com.zensavo.modiottuya.communication.HomeIdSingle
import com.zensavo.modiottuya.authentication.GetTuyaCredentialsUseCase
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager.TuyaAuthenticationStatus
import com.zensavo.modiottuya.pairing.model.TuyaIotErrorCode
import com.calverex.smart.home.sdk.ThingHomeSdk
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber
import java.util.concurrent.Callable

internal class AuthenticateTuyaUserIfNeeded(
    private val manager: TuyaIotCommunicationManager
) : Callable<Completable> {
    override fun call(): Completable {

        val isLoggedIn = ThingHomeSdk.getUserInstance().isLogin
        // With isLogin false and a stored AUTHENTICATED status, the when below takes the
        // UNAUTHENTICATED branch instead of trusting the stale status.
        if (!isLoggedIn &&
            manager.authenticationStatusRelay.value == TuyaAuthenticationStatus.AUTHENTICATED
        ) {
            manager.authenticationStatusRelay.accept(TuyaAuthenticationStatus.UNAUTHENTICATED)
        }

        val observable = when (manager.authenticationStatusRelay.value) {
            null -> {
                // Marking AUTHENTICATING on subscribe makes any call() made while this login runs
                // take the waiting branch rather than start a second login.
                manager.getTuyaCredentialsUseCase.getCredentials(GetTuyaCredentialsUseCase.StrategyIfNotExisting.None)
                    .flatMapCompletable { manager.authenticateTuyaUser(it.accessId, it.accessToken) }
                    .doOnSubscribe { manager.authenticationStatusRelay.accept(TuyaAuthenticationStatus.AUTHENTICATING) }
                    .doOnDispose { Timber.d("Tuya # authenticateTuyaUserIfNeeded() # Authentication disposed!") }
            }
            TuyaAuthenticationStatus.UNAUTHENTICATED -> {
                // An unauthenticated status re-runs the credential flow and logs the user in.
                manager.getTuyaCredentialsUseCase.getCredentials(GetTuyaCredentialsUseCase.StrategyIfNotExisting.None)
                    .flatMapCompletable { manager.authenticateTuyaUser(it.accessId, it.accessToken) }
                    .doOnSubscribe { manager.authenticationStatusRelay.accept(TuyaAuthenticationStatus.AUTHENTICATING) }
                    .doOnDispose { Timber.d("Tuya # authenticateTuyaUserIfNeeded() # Authentication disposed!") }
            }
            TuyaAuthenticationStatus.AUTHENTICATING -> {
                // Wait until the running authentication ends
                manager.authenticationStatusRelay
                    .filter { it != TuyaAuthenticationStatus.AUTHENTICATING }
                    .firstOrError()
                    .flatMapCompletable {
                        // Only AUTHENTICATED ends the wait successfully; any other status, such as
                        // UNAUTHENTICATED, fails the caller with GenericFailure.
                        if (it == TuyaAuthenticationStatus.AUTHENTICATED) {
                            Completable.complete()
                        } else {
                            // ignoreElement turns the failing Single into a Completable that
                            // errors with the same exception.
                            Single.error<Unit>(TuyaIotErrorCode.GenericFailure.asException()).ignoreElement()
                        }
                    }
            }
            TuyaAuthenticationStatus.AUTHENTICATED -> {
                // Runs the same credential and login flow as the null and UNAUTHENTICATED
                // branches.
                manager.getTuyaCredentialsUseCase.getCredentials(GetTuyaCredentialsUseCase.StrategyIfNotExisting.None)
                    .flatMapCompletable { manager.authenticateTuyaUser(it.accessId, it.accessToken) }
                    .doOnSubscribe { manager.authenticationStatusRelay.accept(TuyaAuthenticationStatus.AUTHENTICATING) }
                    .doOnDispose { Timber.d("Tuya # authenticateTuyaUserIfNeeded() # Authentication disposed!") }
            }
        }

        return observable
            .also {
                // Logs the status read at call time, after any demotion, not the one in force once
                // the result is subscribed.
                Timber.d("Tuya # authenticateTuyaUserIfNeeded() # ${manager.authenticationStatusRelay.value}")
            }
    }
}
