/*
 * Reads the pending FCM token from preferences. If one is stored, it checks the session and passes
 * the result to SendFcmTokenAuthStep with kind 0, which uploads the token only for an
 * authenticated user.
 */
package com.zensavo.dralalor.user.usecase

import com.google.firebase.messaging.FirebaseMessaging
import com.zensavo.dralalor.api.GSUserIotManager
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.user.datasource.AspiUserDataSource

import io.reactivex.Completable

/**
 * Both dependencies are read directly by SendFcmTokenAuthStep and SendFcmTokenProfileStep through
 * this instance.
 */
class SendFcmTokenIfNecessaryUseCaseImpl(
    val userIotManager: GSUserIotManager,
    val userDataSource: AspiUserDataSource
) : SendFcmTokenIfNecessaryUseCase {
    override fun invoke(): Completable {
        val cachedToken = GSGenericPrefHelper.getPrefs().getString("notification_token_to_send", null)

        return if (cachedToken != null) {
            val authStep = SendFcmTokenAuthStep(this, cachedToken, 0)
            userDataSource.isSessionValid()
                .flatMapCompletable { isUserAuthenticated -> authStep(isUserAuthenticated) as Completable }
        } else {
            // Without a cached token, a token is requested from the messaging instance before completing.
            FirebaseMessaging.getInstance().token
            Completable.complete()
        }
    }
}
