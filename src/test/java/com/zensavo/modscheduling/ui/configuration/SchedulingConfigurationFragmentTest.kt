package com.zensavo.modscheduling.ui.configuration

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.scheduling.DralalorScheduleGatewayInterface
import com.zensavo.modcore.iot.scheduling.ScheduleGatewayInterface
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
import com.zensavo.modscheduling.service.product.ProductGatewayInterface
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.BehaviorSubject
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SchedulingConfigurationFragmentTest {

    private class Robot : ScheduleGatewayInterface {
        val schedules = BehaviorSubject.createDefault(emptyList<Schedule>())
        override fun observeSchedules(): Observable<List<Schedule>> = schedules
        override fun deleteSchedule(scheduleId: String, iotId: String) = Completable.complete()
        override fun saveSchedule(schedule: Schedule) =
            Completable.fromAction { schedules.onNext(schedules.value!! + schedule) }
    }

    @After
    fun tearDown() {
        stopKoin()
        SchedulingIntegrationInitializer.initialized = false
        RxJavaPlugins.reset()
    }

    /**
     * A new schedule is refused while it has no start time; once its start time and days are set, the
     * save button saves it on the robot and the screen closes.
     */
    @Test
    fun aNewScheduleIsSavedWithItsDaysAndStartTime() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val robot = Robot()
        val alerts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScheduleAlertsLocalDataSource::class.java)) { _, _, _ ->
            Completable.complete()
        } as ScheduleAlertsLocalDataSource
        startKoin { }
        SchedulingIntegrationInitializer.initialize(
            SchedulingIntegrationConfiguration(
                DralalorScheduleGatewayInterface(robot, alerts),
                object : ProductGatewayInterface {
                    override fun getProducts() = Single.just(listOf(SchedulingProduct("robot-1", "Robot", emptyList(), isTrial = false)))
                },
                TrackedScheduleFeatureServiceImpl(),
                object : GSEventCollector() {
                    override fun track(eventToTrack: GSEvent) {}
                    override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
                },
                TextResource.fromString("robot"), "127.0.0.1"
            )
        )
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val activity = controller.get()
        activity.setTheme(R.style.GSTheme)
        val fragment = SchedulingConfigurationFragment().apply { arguments = Bundle().apply { putString("scheduleId", "new-1") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        controller.start().resume()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()

        activity.findViewById<android.view.View>(R.id.validate).performClick()
        looper.idle()
        assertEquals(emptyList<Schedule>(), robot.schedules.value)

        activity.findViewById<android.view.View>(R.id.monday).performClick()
        activity.findViewById<android.view.View>(R.id.wednesday).performClick()
        looper.idle()
        fragment.requireView().findViewById<android.view.View>(R.id.start_timer).findViewById<android.view.View>(R.id.container).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(9, 30)
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        activity.findViewById<android.view.View>(R.id.validate).performClick()
        looper.idle()

        val saved = robot.schedules.value!!.single()
        assertEquals("My program", saved.name)
        assertEquals(ScheduleTime(9, 30), saved.startTime)
        assertEquals(listOf(SchedulingDay.MON, SchedulingDay.WED), saved.daysOfWeek)
        assertEquals("robot-1", saved.selectedProductId)
        assertEquals(false, fragment.isAdded)
    }
}
