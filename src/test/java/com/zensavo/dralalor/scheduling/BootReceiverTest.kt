package com.zensavo.dralalor.scheduling

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import io.reactivex.Completable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** After a reboot the system's boot broadcast reaches the app, which sets its stored reminders' alarms again. */
    @Test
    fun theBootBroadcastSetsTheStoredRemindersAgain() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val alert = LocalScheduleAlert().apply { setTaskId(2); setDaysOfWeek(listOf(1, 3)); setLocalDate(Date()); setAlertEnabled(true) }
        startKoin { modules(module { single<ScheduleAlertsLocalDataSource> { StoredAlerts(listOf(alert)) } }) }
        val requested = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        assertTrue(requested!!.contains(Manifest.permission.RECEIVE_BOOT_COMPLETED))

        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(2, shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
    }

    private class StoredAlerts(private val alerts: List<LocalScheduleAlert>) : ScheduleAlertsLocalDataSource {
        override fun saveAlert(localScheduleAlert: LocalScheduleAlert) = Completable.complete()
        override fun deleteAll() = Completable.complete()
        override fun deleteByTaskId(taskId: Int) = Completable.complete()
        override fun replaceAll(schedules: List<LocalScheduleTask>) = Completable.complete()
        override fun destroy() {}
        override fun setAlertEnabled(taskId: Int, enable: Boolean) = Completable.complete()
        override fun getAllAlerts() = alerts
        override fun markTasksDone(schedules: List<LocalScheduleTask>) {}
        override fun getAlertByTaskId(taskId: Int): LocalScheduleAlert? = null
    }
}
