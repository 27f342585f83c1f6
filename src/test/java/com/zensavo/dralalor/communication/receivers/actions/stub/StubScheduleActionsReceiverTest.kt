package com.zensavo.dralalor.communication.receivers.actions.stub

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.actiondispatcher.SchedulesActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary.Actions
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary.Arguments
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary.Results
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StubScheduleActionsReceiverTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun stubRobotAnswersScheduleRequestsUnderThisVersionsResultKeys() {
        val results = mutableListOf<Any?>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { results += intent.extras?.get(intent.action) }
        }, IntentFilter().apply {
            addAction(Results.SCHEDULE_GET_SCHEDULE_QUANTITY.key)
            addAction(Results.SCHEDULE_DELETE.key)
        })
        val stubReceiver = StubScheduleActionsReceiver(context)
        stubReceiver.initReceiver()
        val dispatcher = SchedulesActionsDispatcher(context)

        dispatcher.dispatchAction(Intent(Actions.GET_SCHEDULE_QUANTITY.key))
        dispatcher.dispatchAction(Intent(Actions.DELETE_SCHEDULE.key).putExtra(Arguments.SCHEDULE_ID.key, 3))
        dispatcher.dispatchAction(Intent(Actions.DELETE_SCHEDULE.key).putExtra(Arguments.SCHEDULE_ID.key, 42))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

        assertEquals(listOf<Any?>(6, true, false), results)
        stubReceiver.unregister()
    }
}
