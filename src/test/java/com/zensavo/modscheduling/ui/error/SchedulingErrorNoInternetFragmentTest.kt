package com.zensavo.modscheduling.ui.error

import com.zensavo.dralalor.idleUntil
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.scheduling.ScheduleGatewayInterface
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modscheduling.integration.initialization.SchedulingIntegrationInitializer
import com.zensavo.modscheduling.model.SchedulingProduct
import com.zensavo.modscheduling.service.product.ProductGatewayInterface
import com.zensavo.modscheduling.ui.initializeScheduling
import com.zensavo.modscheduling.ui.closeSchedulingScreens
import com.zensavo.modscheduling.ui.showScheduling
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SchedulingErrorNoInternetFragmentTest {

    @After
    fun tearDown() {
        closeSchedulingScreens()
        stopKoin()
        SchedulingIntegrationInitializer.initialized = false
        RxJavaPlugins.reset()
    }

    /**
     * While the environment's server takes no connection, the schedules list gives way to the no-internet page; once
     * it answers, the page goes back to the list.
     */
    @Test
    fun theListIsBackOnceTheInternetReturns() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // A port nothing listens on until the server comes up
        val port = ServerSocket(0).use { it.localPort }
        val robot = object : ScheduleGatewayInterface {
            override fun observeSchedules(): Observable<List<Schedule>> = Observable.just(emptyList())
            override fun deleteSchedule(scheduleId: String, iotId: String) = Completable.complete()
            override fun saveSchedule(schedule: Schedule) = Completable.complete()
        }
        initializeScheduling(robot, object : ProductGatewayInterface {
            override fun getProducts() = Single.just(listOf(SchedulingProduct("robot-1", "Robot", emptyList())))
        }, "http://127.0.0.1:$port/")
        val host = NavHostFragment.create(R.navigation.nav_graph_scheduling)
        val activity = showScheduling(host).get()
        val looper = shadowOf(Looper.getMainLooper())
        idleUntil(timeoutMillis = 30_000) { host.navController.currentDestination!!.id == R.id.schedulingErrorNoInternetFragment }
        assertEquals(R.id.schedulingErrorNoInternetFragment, host.navController.currentDestination!!.id)

        val ping = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
        // The page's monitor subscribes on an io thread, and its first ping is due at once: the clock runs what is due
        // without moving on, since a timeout scheduled on a clock already moved on would fire at once
        idleUntil(timeoutMillis = 30_000, step = { clock.triggerActions(); Thread.sleep(90); looper.idle() }) {
            host.navController.currentDestination!!.id == R.id.schedulingListFragment
        }
        assertEquals(R.id.schedulingListFragment, host.navController.currentDestination!!.id)
        assertFalse(activity.isFinishing)
        ping.close()
    }
}
