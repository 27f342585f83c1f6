package com.zensavo.dralalor.settings.notifications.repository

import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType
import com.zensavo.dralalor.components.alarms.AlarmUtil.AlarmType
import com.zensavo.dralalor.settings.notifications.repository.SettingsNotificationsType.SUGGESTED_CLEANING
import com.zensavo.dralalor.settings.notifications.repository.SettingsNotificationsType.SUGGESTED_NO_GO_ZONES
import com.zensavo.dralalor.settings.notifications.repository.SettingsNotificationsType.SUGGESTED_SCHEDULE
import com.zensavo.dralalor.settings.notifications.repository.local.SettingsNotificationsLocalDataSource
import com.zensavo.dralalor.settings.notifications.repository.remote.SettingsNotificationsRemoteDataSource
import com.zensavo.dralalor.settings.notifications.repository.remote.cache.SettingsNotificationsRemoteCacheDataSource
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Implementation of the [SettingsNotificationsRepository] using three data sources: the local data
 * source to read and write the boolean value in local [SharedPreferences], the remote data source
 * to communicate with the robot and read and write the boolean value, and the remote cache data
 * source to keep the last known value of the remote setting.
 *
 * @param localDataSource The [SettingsNotificationsLocalDataSource] to use to get and set the
 * boolean value of the setting that is linked with alarms in the application.
 * @param remoteDataSource The [SettingsNotificationsRemoteDataSource] to use to get and set the
 * value of the setting that is stored in the robot.
 * @param remoteCacheDataSource The [SettingsNotificationsRemoteCacheDataSource] to use to get and
 * set the cached value of the setting that is stored in the robot.
 */
class SettingsNotificationsRepositoryImpl(
    private val localDataSource: SettingsNotificationsLocalDataSource,
    private val remoteDataSource: SettingsNotificationsRemoteDataSource,
    internal val remoteCacheDataSource: SettingsNotificationsRemoteCacheDataSource
): SettingsNotificationsRepository {

    /**
     * Routes each type to exactly one source: SUGGESTED_NO_GO_ZONES goes to the local alarm
     * setting, the other two go to the robot with a cache fallback. A type that maps to neither an
     * alarm nor a preference yields an error Single instead of throwing.
     */
    override fun getNotificationEnabled(type: SettingsNotificationsType): Single<Boolean> {

        // Exhaustive when over the enum, so a new SettingsNotificationsType fails to compile here
        // until it is mapped.
        val alarmType = when (type) {
            SUGGESTED_NO_GO_ZONES -> AlarmType.SUGGESTED_NO_GO_ZONE_AVAILABLE
            SUGGESTED_SCHEDULE, SUGGESTED_CLEANING -> null
        }
        val preferenceType = type.toPreferenceType()

        return if (alarmType != null) {
            localDataSource.getAlarmEnabled(alarmType)
        } else if (preferenceType != null) {
            // Order matters: the timeout applies only to the robot call, and a successful answer
            // is cached before being emitted, so the cache holds the last value actually read from
            // the robot.
            remoteDataSource.getPreference(preferenceType)
                    // Limit the time to wait for the robot's answer.
                    .timeout(2000, TimeUnit.MILLISECONDS)
                    // Save that value in the cache on success.
                    .flatMap { remoteCacheDataSource.setPreference(preferenceType, it).toSingleDefault(it) }
                    // Default to the cache value on error.
                    .onErrorResumeNext { remoteCacheDataSource.getPreference(preferenceType) }
        } else {
            // Only reachable if a type maps to neither an alarm type nor a preference type.
            Single.error(IllegalArgumentException("Can't fetch the value of the SettingsNotificationsType $type: this type is not handled by the repository."))
        }
    }

    /**
     * Mirrors the routing of getNotificationEnabled, so a value set here is read back from the
     * same source.
     */
    override fun setNotificationEnabled(type: SettingsNotificationsType, enabled: Boolean): Completable {

        val alarmType = when (type) {
            SUGGESTED_NO_GO_ZONES -> AlarmType.SUGGESTED_NO_GO_ZONE_AVAILABLE
            SUGGESTED_SCHEDULE, SUGGESTED_CLEANING -> null
        }
        val preferenceType = type.toPreferenceType()

        return if (alarmType != null) {
            localDataSource.setAlarmEnabled(alarmType, enabled)
        } else if (preferenceType != null) {
            // The cache is written only after the robot accepts the value; if the robot call
            // fails, the cache keeps its previous value and the error is propagated.
            remoteDataSource.setPreference(preferenceType, enabled)
                    // On success of sending the preference value to the robot, update the cached
                    // value. Don't propagate an error of the cache update.
                    .andThen(remoteCacheDataSource.setPreference(preferenceType, enabled).onErrorComplete())
        } else {
            // Returned as an error Completable so callers see the failure on subscription rather
            // than at call time.
            Completable.error(IllegalArgumentException("Can't update the value of the SettingsNotificationsType $type: this type is not handled by the repository."))
        }
    }

    /**
     * Must stay consistent with the alarm mapping above: each type should map to exactly one of an
     * alarm type or a preference type.
     */
    private companion object {

        /**
         * Get the [LocalPushNotificationPreferenceType] that corresponds to this [SettingsNotificationsType].
         *
         * @return The corresponding [LocalPushNotificationPreferenceType], or null if there is none.
         */
        private fun SettingsNotificationsType.toPreferenceType(): LocalPushNotificationPreferenceType? = when (this) {
            SUGGESTED_NO_GO_ZONES -> null
            SUGGESTED_SCHEDULE -> LocalPushNotificationPreferenceType.SCHEDULE_SUGGESTION
            SUGGESTED_CLEANING -> LocalPushNotificationPreferenceType.CLEANING_SUGGESTION
        }
    }
}
