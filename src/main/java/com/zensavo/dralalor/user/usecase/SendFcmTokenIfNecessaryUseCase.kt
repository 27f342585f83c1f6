package com.zensavo.dralalor.user.usecase

import io.reactivex.Completable

/**
 * Sends the locally cached FCM token if one is waiting to be sent.
 */
interface SendFcmTokenIfNecessaryUseCase {
    /**
     * Completes at once when there is no cached token or no valid session.
     */
    operator fun invoke(): Completable
}
