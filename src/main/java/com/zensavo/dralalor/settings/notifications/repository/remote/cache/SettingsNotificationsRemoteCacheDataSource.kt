package com.zensavo.dralalor.settings.notifications.repository.remote.cache

import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Keeps the last push notification preferences the robot gave or took, read back when the robot
 * can't be asked.
 */
interface SettingsNotificationsRemoteCacheDataSource {

    fun getPreference(type: LocalPushNotificationPreferenceType): Single<Boolean>

    fun setPreference(type: LocalPushNotificationPreferenceType, enabled: Boolean): Completable
}
