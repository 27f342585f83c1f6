package com.zensavo.dralalor.notificationcenter.repository.usecase

import io.reactivex.Completable

/**
 * Creates the notification centre's static notifications (welcome, theme, voice assistants, ...).
 */
interface CreateStaticNotificationsUseCase {
    operator fun invoke(): Completable
}
