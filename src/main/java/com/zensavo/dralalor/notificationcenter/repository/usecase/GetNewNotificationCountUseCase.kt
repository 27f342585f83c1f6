package com.zensavo.dralalor.notificationcenter.repository.usecase

import io.reactivex.Observable

/**
 * Emits how many notifications of the notification centre are still new.
 */
interface GetNewNotificationCountUseCase {
    operator fun invoke(): Observable<Int>
}
