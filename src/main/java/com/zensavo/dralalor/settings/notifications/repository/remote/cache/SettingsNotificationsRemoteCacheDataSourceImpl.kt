package com.zensavo.dralalor.settings.notifications.repository.remote.cache

import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The cache in the app's preferences, one key a preference type; a type never cached fails to read.
 */
class SettingsNotificationsRemoteCacheDataSourceImpl : SettingsNotificationsRemoteCacheDataSource {

    private fun LocalPushNotificationPreferenceType.key() = "push_notification_preference_cache_$name"

    override fun getPreference(type: LocalPushNotificationPreferenceType): Single<Boolean> = Single.fromCallable {
        val prefs = GSGenericPrefHelper.getPrefs()
        if (!prefs.contains(type.key())) throw NoSuchElementException("No cached value for $type")
        prefs.getBoolean(type.key(), true)
    }

    override fun setPreference(type: LocalPushNotificationPreferenceType, enabled: Boolean): Completable = Completable.fromAction {
        GSGenericPrefHelper.getPrefs().edit().putBoolean(type.key(), enabled).apply()
    }
}
