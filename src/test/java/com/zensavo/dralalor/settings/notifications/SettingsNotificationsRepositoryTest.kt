package com.zensavo.dralalor.settings.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.communication.rx.IotRxActionsDispatcher
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.settings.notifications.repository.SettingsNotificationsRepositoryImpl
import com.zensavo.dralalor.settings.notifications.repository.SettingsNotificationsType
import com.zensavo.dralalor.settings.notifications.repository.local.SettingsNotificationsLocalDataSourceImpl
import com.zensavo.dralalor.settings.notifications.repository.remote.SettingsNotificationsRemoteDataSourceImpl
import com.zensavo.dralalor.settings.notifications.repository.remote.cache.SettingsNotificationsRemoteCacheDataSourceImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsNotificationsRepositoryTest {

    /** A robot notification switch goes to the user and robot stored when it is set, also after another sign-in and robot (the repository is a single). */
    @Test
    fun theSwitchGoesToTheUserAndRobotStoredNow() {
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("settings-notifications-test", Context.MODE_PRIVATE)
        GSGenericPrefHelper.writeToPref("user-1", "iot_user_login_parameter")
        GSApplicationPrefHelper.setRobotId("robot-1")
        val sent = mutableListOf<Pair<String?, String?>>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                sent += intent.getStringExtra(IotDictionnary.Arguments.USERNAME.key) to intent.getStringExtra(IotDictionnary.Arguments.ROBOT_ID.key)
            }
        }, IntentFilter(IotDictionnary.Actions.SET_PUSH_NOTIFICATION_PREFERENCE.key))
        val repository = SettingsNotificationsRepositoryImpl(
            SettingsNotificationsLocalDataSourceImpl(),
            SettingsNotificationsRemoteDataSourceImpl(IotRxActionsDispatcher(IotActionsDispatcher(context), IotActionsResultReceiver(context, null))),
            SettingsNotificationsRemoteCacheDataSourceImpl()
        )

        repository.setNotificationEnabled(SettingsNotificationsType.SUGGESTED_SCHEDULE, true).test()
        shadowOf(Looper.getMainLooper()).idle()
        GSGenericPrefHelper.writeToPref("user-2", "iot_user_login_parameter")
        GSApplicationPrefHelper.setRobotId("robot-2")
        repository.setNotificationEnabled(SettingsNotificationsType.SUGGESTED_SCHEDULE, false).test()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("user-1" to "robot-1", "user-2" to "robot-2"), sent)
    }
}
