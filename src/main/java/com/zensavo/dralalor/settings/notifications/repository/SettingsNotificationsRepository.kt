package com.zensavo.dralalor.settings.notifications.repository

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Deals with data handling for the different settings of the notifications section of the app.
 */
interface SettingsNotificationsRepository {

    /**
     * Get an observable of the notification setting for the given [SettingsNotificationsType].
     *
     * @param type The [SettingsNotificationsType] of the setting to get.
     * @return The [Single] that produces the [Boolean] value of the setting.
     */
    fun getNotificationEnabled(type: SettingsNotificationsType): Single<Boolean>

    /**
     * Set the notification setting for the given [SettingsNotificationsType].
     *
     * @param type The [SettingsNotificationsType] of the setting to set.
     * @param enabled The [Boolean] value to set the setting as.
     * @return The [Completable] that emits when the setting is done being set, or errors if the
     * setting couldn't be set.
     */
    fun setNotificationEnabled(type: SettingsNotificationsType, enabled: Boolean): Completable
}
