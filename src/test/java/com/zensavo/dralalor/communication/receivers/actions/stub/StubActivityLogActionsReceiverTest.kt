package com.zensavo.dralalor.communication.receivers.actions.stub

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.ActivityLog
import com.zensavo.dralalor.communication.actiondispatcher.ActivityLogsActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.RemoteActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.ActivityLogsDictionary
import com.zensavo.dralalor.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stub robot's activity log answers each check with its log, and logs the commands it is sent. */
@RunWith(RobolectricTestRunner::class)
class StubActivityLogActionsReceiverTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aStopSentToTheStubRobotIsAddedToItsActivityLog() {
        val receiver = StubActivityLogActionsReceiver(context).apply { initReceiver() }
        val key = ActivityLogsDictionary.Results.GET_ROBOT_ACTIVITY_LOGS_LIST.key
        val logs = mutableListOf<List<ActivityLog>>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            @Suppress("UNCHECKED_CAST")
            override fun onReceive(context: Context, intent: Intent) { logs += (intent.getSerializableExtra(key) as List<ActivityLog>).toList() }
        }, IntentFilter(key))

        ActivityLogsActionsDispatcher(context).enableCheckingActivityLogs()
        idleUntil { logs.size == 1 }
        RemoteActionsDispatcher(context).actionStop()
        idleUntil { logs.size == 2 }

        val (before, after) = logs
        assertEquals(before.size + 1, after.size)
        // the stop is the stub's next event, and a pause in the log
        val stop = after.last()
        assertEquals(before.size + 1 to ActivityLog.ActivityLogContext.PAUSED, stop.uid to stop.context)
        receiver.unregister()
    }
}
