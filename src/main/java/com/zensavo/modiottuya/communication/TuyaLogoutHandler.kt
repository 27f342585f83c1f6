/*
 * Handles both SDK-triggered and requested logout of the Tuya user. As the SDK's need-login
 * listener, it sets the manager's status to UNAUTHENTICATED and runs manager.logoutUser() two
 * seconds later. As a CompletableOnSubscribe, it logs out a logged-in SDK user, completing through
 * LogoutCallback, or completes at once when no user is logged in.
 */
package com.zensavo.modiottuya.communication

import android.content.Context
import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.INeedLoginListener
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.TimeUnit

class TuyaLogoutHandler(val manager: TuyaIotCommunicationManager) : INeedLoginListener, CompletableOnSubscribe {
    override fun onNeedLogin(context: Context?) {
        Timber.w("Tuya # NeedLoginListener triggered. Tuya user is now " + "${TuyaIotCommunicationManager.TuyaAuthenticationStatus.UNAUTHENTICATED} (was ${manager.authenticationStatusRelay.value})")
        // Returning early when the status is already UNAUTHENTICATED keeps repeated need-login
        // callbacks from scheduling extra logouts.
        manager.authenticationStatusRelay.also {
            // Nothing to do when the user is already unauthenticated
            if (it.value == TuyaIotCommunicationManager.TuyaAuthenticationStatus.UNAUTHENTICATED) return

            // Notify unauthenticated
            it.accept(TuyaIotCommunicationManager.TuyaAuthenticationStatus.UNAUTHENTICATED)
        }

        // The delayed logout is fire-and-forget: its Disposable is not kept and errors are only
        // logged.
        Completable.complete()
            .delay(2L, TimeUnit.SECONDS)
            .andThen(manager.logoutUser())
            .subscribeBy(onError = Timber.Forest::e)
    }

    override fun subscribe(emitter: CompletableEmitter) {
        if (ThingHomeSdk.getUserInstance().isLogin()) {
            Timber.d("Tuya # logoutUser() # User is authenticated, logout user")
            // The status is set before the SDK logout call, so a need-login callback arriving
            // after this point hits the early return in onNeedLogin.
            manager.authenticationStatusRelay.accept(TuyaIotCommunicationManager.TuyaAuthenticationStatus.UNAUTHENTICATED)
            ThingHomeSdk.getUserInstance().logout(LogoutCallback(emitter))
        } else {
            Timber.d("Tuya # logoutUser() # User is already UNAUTHENTICATED, no need to logout")
            emitter.completeCompletableIfActive()
        }
    }
}
