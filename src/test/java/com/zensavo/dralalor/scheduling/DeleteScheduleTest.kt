package com.zensavo.dralalor.scheduling

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.actiondispatcher.SchedulesActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.stub.StubScheduleActionsReceiver
import com.zensavo.dralalor.communication.rx.SchedulesRxActionsDispatcher
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSourceImpl
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import com.zensavo.dralalor.helpers.AlarmScheduleReminderHelper
import com.zensavo.dralalor.scheduling.permanentmap.usecases.DeleteScheduleUseCaseImpl
import io.reactivex.Completable
import io.realm.Realm
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeleteScheduleTest {

    /** A schedule's reminder is dropped once the robot has deleted the schedule, and kept when it refuses. */
    @Test
    fun theReminderGoesOnlyOnceTheRobotDeletedTheSchedule() {
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val robot = StubScheduleActionsReceiver(context).apply { initReceiver() }
        val droppedReminders = mutableListOf<Int>()
        val alerts = object : ScheduleAlertsLocalDataSource {
            override fun saveAlert(localScheduleAlert: LocalScheduleAlert) = Completable.complete()
            override fun deleteAll() = Completable.complete()
            override fun deleteByTaskId(taskId: Int) = Completable.fromAction { droppedReminders.add(taskId) }
            override fun replaceAll(schedules: List<LocalScheduleTask>) = Completable.complete()
            override fun destroy() {}
            override fun setAlertEnabled(taskId: Int, enable: Boolean) = Completable.complete()
            override fun getAllAlerts() = emptyList<LocalScheduleAlert>()
            override fun markTasksDone(schedules: List<LocalScheduleTask>) {}
            override fun getAlertByTaskId(taskId: Int): LocalScheduleAlert? = null
        }
        val deleteSchedule = DeleteScheduleUseCaseImpl(SchedulesRxActionsDispatcher(context, SchedulesActionsDispatcher(context)), alerts)

        val deleted = deleteSchedule.deleteSchedule(3).test()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        deleted.assertComplete()

        val refused = deleteSchedule.deleteSchedule(42).test()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        refused.assertErrorMessage("Fail to delete schedule 42")
        assertEquals(listOf(3), droppedReminders)
        robot.unregister()
    }

    /** The stored reminder's alarms stay set while the robot refuses to delete the schedule. */
    @Test
    fun aRefusedDeleteKeepsTheReminderAlarms() {
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        val context = ApplicationProvider.getApplicationContext<Context>()
        Realm.init(context)
        val robot = StubScheduleActionsReceiver(context).apply { initReceiver() }
        val alerts = ScheduleAlertsLocalDataSourceImpl(AlarmScheduleReminderHelper(context))
        alerts.saveAlert(LocalScheduleAlert().apply { setTaskId(42); setDaysOfWeek(listOf(1, 3)); setLocalDate(Date()); setAlertEnabled(true) }).blockingAwait()
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        assertEquals(2, alarms.scheduledAlarms.size)

        val refused = DeleteScheduleUseCaseImpl(SchedulesRxActionsDispatcher(context, SchedulesActionsDispatcher(context)), alerts).deleteSchedule(42).test()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))

        refused.assertErrorMessage("Fail to delete schedule 42")
        assertEquals(2, alarms.scheduledAlarms.size)
        robot.unregister()
    }
}
