package com.zensavo.dralalor.settings.notifications

import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.communication.rx.IotRxActionsDispatcher
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.iot.manager.BranerexRobotOfProfileTest
import com.zensavo.dralalor.settings.notifications.repository.SettingsNotificationsRepositoryImpl
import com.zensavo.dralalor.settings.notifications.repository.SettingsNotificationsType.SUGGESTED_CLEANING
import com.zensavo.dralalor.settings.notifications.repository.SettingsNotificationsType.SUGGESTED_SCHEDULE
import com.zensavo.dralalor.settings.notifications.repository.SettingsNotificationsType
import com.zensavo.dralalor.settings.notifications.repository.local.SettingsNotificationsLocalDataSourceImpl
import com.zensavo.dralalor.settings.notifications.repository.remote.SettingsNotificationsRemoteDataSourceImpl
import com.zensavo.dralalor.settings.notifications.repository.remote.cache.SettingsNotificationsRemoteCacheDataSourceImpl
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The robot notification switches of a Branerex robot of the profile: the repository asks and sets them through the IoT
 * actions receiver (BranerexIotActionsReceiver) and the SDK, on the robot maker's IoT cloud.
 */
class SettingsNotificationsBranerexTest : BranerexRobotOfProfileTest() {

    /** The switches read the robot's preferences (suggested cleanings on, suggested schedules off); one set reads back changed. */
    @Test
    fun theSwitchesReadAndSetTheRobotsPreferences() {
        // The IoT login and the robot that the sign-in and the pairing store
        GSGenericPrefHelper.writeToPref("bob", "iot_user_login_parameter")
        GSApplicationPrefHelper.setRobotId("branerex-1")
        // Each with a cache of its own, empty, so that a value read is the cloud's
        fun repository() = SettingsNotificationsRepositoryImpl(SettingsNotificationsLocalDataSourceImpl(),
            SettingsNotificationsRemoteDataSourceImpl(IotRxActionsDispatcher(IotActionsDispatcher(context), IotActionsResultReceiver(context, null))),
            SettingsNotificationsRemoteCacheDataSourceImpl())
        fun read(type: SettingsNotificationsType) =
            repository().getNotificationEnabled(type).test().also { idleUntil { it.valueCount() + it.errorCount() > 0 } }.values()

        val read = listOf(read(SUGGESTED_CLEANING), read(SUGGESTED_SCHEDULE))
        val set = repository().setNotificationEnabled(SUGGESTED_CLEANING, false).test()
        idleUntil { set.completions() + set.errorCount() > 0 }

        assertEquals(listOf(listOf(true), listOf(false)), read)
        set.assertComplete()
        assertEquals(listOf(false), read(SUGGESTED_CLEANING))
    }
}
