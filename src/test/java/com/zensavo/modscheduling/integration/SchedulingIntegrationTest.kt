package com.zensavo.modscheduling.integration

import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import com.zensavo.dralalor.scheduling.DralalorScheduleGatewayInterface
import com.zensavo.modcore.iot.scheduling.ScheduleGatewayInterface
import com.zensavo.modcore.iot.scheduling.model.Reminder
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modcore.iot.scheduling.model.ScheduleTime
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay
import com.zensavo.modcore.ui.TextResource
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modscheduling.integration.event.TrackedScheduleFeatureServiceImpl
import com.zensavo.modscheduling.integration.initialization.SchedulingIntegrationConfiguration
import com.zensavo.modscheduling.integration.initialization.SchedulingIntegrationInitializer
import com.zensavo.modscheduling.model.SchedulingProduct
import com.zensavo.modscheduling.service.SchedulingService
import com.zensavo.modscheduling.service.product.ProductGatewayInterface
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SchedulingIntegrationTest {

    private class Robot : ScheduleGatewayInterface {
        val schedules = BehaviorSubject.createDefault(emptyList<Schedule>())
        override fun observeSchedules(): Observable<List<Schedule>> = schedules
        override fun deleteSchedule(scheduleId: String, iotId: String) =
            Completable.fromAction { schedules.onNext(schedules.value!!.filter { it.id != scheduleId }) }
        override fun saveSchedule(schedule: Schedule) =
            Completable.fromAction { schedules.onNext(schedules.value!!.filter { it.id != schedule.id } + schedule) }
    }

    private class Alerts : ScheduleAlertsLocalDataSource {
        val alerts = mutableMapOf<Int, LocalScheduleAlert>()
        var tasks = emptyList<LocalScheduleTask>()
        override fun saveAlert(localScheduleAlert: LocalScheduleAlert) =
            Completable.fromAction { alerts[localScheduleAlert.taskId] = localScheduleAlert }
        override fun deleteAll() = Completable.fromAction { alerts.clear() }
        override fun deleteByTaskId(taskId: Int) = Completable.fromAction { alerts.remove(taskId) }
        override fun replaceAll(schedules: List<LocalScheduleTask>) = Completable.fromAction { tasks = schedules }
        override fun destroy() {}
        override fun setAlertEnabled(taskId: Int, enable: Boolean) = Completable.complete()
        override fun getAllAlerts() = alerts.values.toList()
        override fun markTasksDone(schedules: List<LocalScheduleTask>) {}
        override fun getAlertByTaskId(taskId: Int) = alerts[taskId]
    }

    private class NoCollector : GSEventCollector() {
        override fun track(eventToTrack: GSEvent) {}
        override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
    }

    @After
    fun tearDown() {
        stopKoin()
        SchedulingIntegrationInitializer.initialized = false
    }

    private fun schedule(id: String, days: List<SchedulingDay>, reminder: Boolean) = Schedule(
        id, "morning", true, ScheduleTime(8, 30), null, days, Reminder(reminder, ScheduleTime(8, 0), false), emptyMap(), "robot"
    )

    @Test
    fun theInitializedModuleSavesSchedulesWithTheirRemindersAndFindsThemAgain() {
        val robot = Robot()
        val alerts = Alerts()
        val products = object : ProductGatewayInterface {
            override fun getProducts(): Single<List<SchedulingProduct>> = Single.just(emptyList())
        }
        startKoin { }
        SchedulingIntegrationInitializer.initialize(
            SchedulingIntegrationConfiguration(
                DralalorScheduleGatewayInterface(robot, alerts), products, TrackedScheduleFeatureServiceImpl(),
                NoCollector(), TextResource.fromString("robot"), "127.0.0.1"
            )
        )
        val service = GlobalContext.get().get<SchedulingService>()

        service.saveSchedule(schedule("a", listOf(SchedulingDay.MON, SchedulingDay.SUN), reminder = true)).test().assertComplete()
        service.saveSchedule(schedule("b", listOf(SchedulingDay.WED), reminder = false)).test().assertComplete()

        // The reminder's days run Monday = 1 to Sunday = 7; a schedule without reminder keeps no alert.
        val alert = alerts.getAlertByTaskId("a".hashCode())!!
        assertEquals("1,7", alert.daysOfWeek)
        assertTrue(alert.isAlertEnabled)
        assertEquals(null, alerts.getAlertByTaskId("b".hashCode()))
        service.findFirstSchedule("b").test().assertValue { it.daysOfWeek == listOf(SchedulingDay.WED) }
        // Observing the schedules keeps the local tasks in line with them.
        assertEquals(listOf(listOf(1, 7), listOf(3)), alerts.tasks.map { it.daysOfWeek })
        assertTrue(SchedulingIntegrationInitializer.initialized)
    }
}
