package com.zensavo.dralalor.settings.notifications.repository.local

import com.zensavo.dralalor.components.alarms.AlarmUtil.AlarmType
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleJust

/**
 * Implementation of the [SettingsNotificationsLocalDataSource] using local data storage
 * to read and write the boolean value in local [SharedPreferences].
 */
class SettingsNotificationsLocalDataSourceImpl : SettingsNotificationsLocalDataSource {

    /**
     * The value is read once when this method is called, not when the Single is subscribed; a
     * later write is only seen by a new call.
     */
    override fun getAlarmEnabled(type: AlarmType): SingleJust<Boolean> =
            SingleJust(when(type) {
                // Defaults to true, so the notification counts as enabled until the user has
                // stored a value.
                AlarmType.SUGGESTED_NO_GO_ZONE_AVAILABLE -> GSGenericPrefHelper.getPrefs().getBoolean("alarm_smart_notification_suggested_nogo_enabled", true)
                else -> true
            })

    /**
     * The write runs on subscription, and apply() persists asynchronously, so completion does not
     * mean the value has reached disk.
     */
    override fun setAlarmEnabled(type: AlarmType, enabled: Boolean): CompletableFromAction =
            CompletableFromAction {
                setLocalValuesAlarmEnable(type, enabled)
            }

    /**
     * Stores whether the given alarm is enabled by the user.
     *
     * @param alarmType The alarm to store the setting for.
     * @param isEnable True if the related alarm is enabled by the user.
     */
    private fun setLocalValuesAlarmEnable(alarmType: AlarmType, isEnable: Boolean) {
        when(alarmType) {
            // Same key and default-free counterpart of the read in getAlarmEnabled; both must use
            // the identical key string.
            AlarmType.SUGGESTED_NO_GO_ZONE_AVAILABLE -> GSGenericPrefHelper.getPrefs().edit().putBoolean("alarm_smart_notification_suggested_nogo_enabled", isEnable).apply()
            // Other alarm types have no setting stored here.
            else -> Unit
        }
    }
}
