package com.zensavo.dralalor.settings.notifications.repository.local

import com.zensavo.dralalor.components.alarms.AlarmUtil.AlarmType
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleJust

/**
 * Deals with local data handling for the different settings of the notifications section of the
 * app.
 */
interface SettingsNotificationsLocalDataSource {

    /**
     * Get an observable of the notification setting for the given [AlarmType].
     *
     * @param type The [AlarmType] of the setting to get.
     * @return The [SingleJust] that produces the [Boolean] value of the setting.
     */
    fun getAlarmEnabled(type: AlarmType): SingleJust<Boolean>

    /**
     * Set the notification setting for the given [AlarmType].
     *
     * @param type The [AlarmType] of the setting to set.
     * @param enabled The [Boolean] value to set the setting as.
     * @return The [CompletableFromAction] that emits when the setting is done being set, or errors
     * if the setting couldn't be set.
     */
    fun setAlarmEnabled(type: AlarmType, enabled: Boolean): CompletableFromAction
}
