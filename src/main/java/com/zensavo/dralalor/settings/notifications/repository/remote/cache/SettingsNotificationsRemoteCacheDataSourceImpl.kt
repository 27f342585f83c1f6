package com.zensavo.dralalor.settings.notifications.repository.remote.cache

import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap

/**
 * [SettingsNotificationsRemoteCacheDataSource] held in memory for the life of the application.
 */
class SettingsNotificationsRemoteCacheDataSourceImpl : SettingsNotificationsRemoteCacheDataSource {

    private val preferences = ConcurrentHashMap<LocalPushNotificationPreferenceType, Boolean>()

    override fun getPreference(type: LocalPushNotificationPreferenceType): Single<Boolean> =
        Single.defer {
            preferences[type]?.let { Single.just(it) }
                ?: Single.error(NoSuchElementException("No cached value for the notification setting $type"))
        }

    override fun setPreference(type: LocalPushNotificationPreferenceType, enabled: Boolean): Completable =
        Completable.fromAction { preferences[type] = enabled }
}
