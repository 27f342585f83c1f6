package com.zensavo.dralalor.communication.rx

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Robot settings asked for and set through the rx dispatcher, answered by a robot on the bus. */
@RunWith(RobolectricTestRunner::class)
class RobotInfoRxActionsDispatcherTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val robotInfos = RobotInfoRxActionsDispatcher(context, RobotInfosActionsDispatcher(context))

    @Test
    fun settingIsSentWithItsValueAndARefusalIsAnError() {
        val broadcasts = LocalBroadcastManager.getInstance(context)
        val sent = mutableListOf<Boolean>()
        // A robot that refuses to lock its buttons.
        broadcasts.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                sent += intent.getBooleanExtra(RobotInfosDictionary.Arguments.IS_CHILD_LOCK_ENABLED.key, false)
                broadcasts.sendBroadcast(Intent(RobotInfosDictionary.Results.SET_CHILD_LOCK_ENABLED.key)
                    .putExtra(RobotInfosDictionary.Results.SET_CHILD_LOCK_ENABLED.key, false))
            }
        }, IntentFilter(RobotInfosDictionary.Actions.SET_CHILD_LOCK_ENABLED.key))

        val childLock = robotInfos.setChildLockEnabledSingle(true).test()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true), sent)
        childLock.assertError(Throwable::class.java)
    }
}
