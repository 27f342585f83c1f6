package com.zensavo.dralalor.scheduling

import android.app.AlarmManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSourceImpl
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import com.zensavo.dralalor.helpers.AlarmScheduleReminderHelper
import io.realm.Realm
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScheduleReminderSwitchTest {

    /** A reminder switched off in the schedules list cancels its weekly alarms; switched on again, they are set again. */
    @Test
    fun aSwitchedOffReminderCancelsItsAlarms() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Realm.init(context)
        val alerts = ScheduleAlertsLocalDataSourceImpl(AlarmScheduleReminderHelper(context))
        alerts.saveAlert(LocalScheduleAlert().apply { setTaskId(7); setDaysOfWeek(listOf(1, 3, 5)); setLocalDate(Date()); setAlertEnabled(true) }).blockingAwait()
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        assertEquals(3, alarms.scheduledAlarms.size)

        alerts.setAlertEnabled(7, false).blockingAwait()
        assertEquals(0, alarms.scheduledAlarms.size)
        assertEquals(false, alerts.getAlertByTaskId(7)!!.isAlertEnabled)

        alerts.setAlertEnabled(7, true).blockingAwait()
        assertEquals(3, alarms.scheduledAlarms.size)
    }
}
