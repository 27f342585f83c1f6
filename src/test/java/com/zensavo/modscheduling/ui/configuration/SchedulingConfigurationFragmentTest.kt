package com.zensavo.modscheduling.ui.configuration

import com.zensavo.dralalor.idleUntil
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.scheduling.ScheduleGatewayInterface
import com.zensavo.modcore.iot.scheduling.SchedulingIntegrationProduct
import com.zensavo.modcore.iot.scheduling.SchedulingIntegrationProductsDataSource
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modcore.iot.scheduling.model.ScheduleTime
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay
import com.zensavo.modscheduling.integration.ProductGatewayService
import com.zensavo.modscheduling.integration.initialization.SchedulingIntegrationInitializer
import com.zensavo.modscheduling.ui.initializeScheduling
import com.zensavo.modscheduling.ui.closeSchedulingScreens
import com.zensavo.modscheduling.ui.showScheduling
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.BehaviorSubject
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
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
        closeSchedulingScreens()
        stopKoin()
        SchedulingIntegrationInitializer.initialized = false
        RxJavaPlugins.reset()
    }

    /**
     * From the schedules list, a new schedule of the integration's robot (no stop time) is refused while it
     * has no start time; once its start time and days are set, the save button saves it on the robot, and the
     * screen closes back to the list, which shows it.
     */
    @Test
    fun aNewScheduleIsSavedWithItsDaysAndStartTimeAndListed() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val ping = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange -> exchange.sendResponseHeaders(200, -1); exchange.close() }
            start()
        }
        val robot = Robot()
        initializeScheduling(robot, ProductGatewayService(object : SchedulingIntegrationProductsDataSource {
            override fun fetchProducts(accessToken: String) = Single.never<List<SchedulingIntegrationProduct>>()
            override fun getProducts() = Single.just(listOf(SchedulingIntegrationProduct("robot-1", null, null, "Robot", "appliance-1")))
        }), "http://127.0.0.1:${ping.address.port}/")
        val host = NavHostFragment.create(R.navigation.nav_graph_scheduling)
        val activity = showScheduling(host).get()
        val looper = shadowOf(Looper.getMainLooper())
        activity.findViewById<android.view.View>(R.id.addProgram).performClick()
        looper.idle()
        val fragment = host.childFragmentManager.fragments.last() as SchedulingConfigurationFragment

        fragment.requireView().findViewById<android.view.View>(R.id.validate).performClick()
        looper.idle()
        assertEquals(emptyList<Schedule>(), robot.schedules.value)

        fragment.requireView().findViewById<android.view.View>(R.id.monday).performClick()
        fragment.requireView().findViewById<android.view.View>(R.id.wednesday).performClick()
        looper.idle()
        fragment.requireView().findViewById<android.view.View>(R.id.start_timer).findViewById<android.view.View>(R.id.container).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(9, 30)
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        fragment.requireView().findViewById<android.view.View>(R.id.validate).performClick()
        looper.idle()

        val saved = robot.schedules.value!!.single()
        assertEquals("My program", saved.name)
        assertEquals(ScheduleTime(9, 30), saved.startTime)
        assertEquals(listOf(SchedulingDay.MON, SchedulingDay.WED), saved.daysOfWeek)
        assertEquals("robot-1", saved.selectedProductId)
        assertEquals(false, fragment.isAdded)
        assertEquals(R.id.schedulingListFragment, host.navController.currentDestination!!.id)
        val programs = activity.findViewById<RecyclerView>(R.id.products).adapter!!
        idleUntil { programs.itemCount > 0 }
        assertEquals(1, programs.itemCount)
        ping.stop(0)
    }
}
