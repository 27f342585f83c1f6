package com.zensavo.dralalor.notificationcenter.repository.usecase

import io.reactivex.Completable

/**
 * Stores, in the notification centre, the smart notification whose payload a push message carries
 * as JSON (its "inboundNotification" data).
 */
interface RegisterSmartNotificationFromJsonUseCase {
    fun registerFromJson(json: String): Completable
}
