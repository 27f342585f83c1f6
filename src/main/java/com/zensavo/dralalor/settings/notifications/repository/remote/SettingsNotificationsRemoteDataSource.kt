package com.zensavo.dralalor.settings.notifications.repository.remote

import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType
import io.reactivex.internal.operators.completable.CompletablePeek
import io.reactivex.internal.operators.single.SingleDoOnDispose

/**
 * Deals with remote data handling for the different settings of the notifications section of the
 * app.
 */
interface SettingsNotificationsRemoteDataSource {

    /**
     * Gets the current value of the given [LocalPushNotificationPreferenceType] notification
     * setting for this robot.
     *
     * @param type The [LocalPushNotificationPreferenceType] of the setting to get.
     * @return The [SingleDoOnDispose] that produces a [Boolean] containing the value of the
     * notification setting.
     */
    fun getPreference(type: LocalPushNotificationPreferenceType): SingleDoOnDispose<Boolean>

    /**
     * Sets the [LocalPushNotificationPreferenceType] for the given [enabled] value for this robot.
     *
     * @param type The [LocalPushNotificationPreferenceType] of the setting to set.
     * @param enabled The [Boolean] value to set the setting as.
     * @return The [CompletablePeek] that emits when the setting is done being set, or errors if the
     * setting couldn't be set.
     */
    fun setPreference(type: LocalPushNotificationPreferenceType, enabled: Boolean): CompletablePeek
}
