package com.zensavo.dralalor.communication.rx

import android.content.Context
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.actiondispatcher.SchedulesActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.stub.StubScheduleActionsReceiver
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The schedule requests of the scheduling screens go out on the bus and their results come back through the result receiver. */
@RunWith(RobolectricTestRunner::class)
class SchedulesRxActionsDispatcherTest {

    @Test
    fun scheduleRequestsAreAnsweredByTheRobotsReceiver() {
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val robot = StubScheduleActionsReceiver(context).apply { initReceiver() }
        val dispatcher = SchedulesRxActionsDispatcher(context, SchedulesActionsDispatcher(context))

        val quantity = dispatcher.getScheduleQuantity().test()
        val deleted = dispatcher.deleteSchedule(3).test()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        quantity.assertValue(6)
        deleted.assertComplete()

        // A deletion's answer names no task: a second request is sent once the first is answered.
        val unknown = dispatcher.deleteSchedule(42).test()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        unknown.assertErrorMessage("Fail to delete schedule 42")
        robot.unregister()
    }
}
