package com.zensavo.dralalor.settings.notifications.repository.remote.cache

import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Keeps the last value of each robot notification setting that the robot answered or accepted, so
 * that the settings screen can show it when the robot does not answer.
 */
interface SettingsNotificationsRemoteCacheDataSource {

    /**
     * @return The cached value of the [type] setting, or an error when none was cached yet.
     */
    fun getPreference(type: LocalPushNotificationPreferenceType): Single<Boolean>

    /**
     * Caches [enabled] as the value of the [type] setting.
     */
    fun setPreference(type: LocalPushNotificationPreferenceType, enabled: Boolean): Completable
}
