package com.zensavo.modscheduling.ui.error

import android.content.Context
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.communication.rx.IotRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegateImpl
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.maintenance.usecase.ObserveAccessoriesNeedingMaintenanceCountUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.otaupdate.OtaUpdateViewModel
import com.zensavo.dralalor.scheduling.common.CommonSchedulesActivity
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.utils.usecase.GetRobotNameUseCaseImpl
import com.zensavo.modcore.iot.scheduling.ScheduleGatewayInterface
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import com.zensavo.modscheduling.integration.initialization.SchedulingIntegrationInitializer
import com.zensavo.modscheduling.model.SchedulingProduct
import com.zensavo.modscheduling.service.product.ProductGatewayInterface
import com.zensavo.modscheduling.ui.initializeScheduling
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SchedulingErrorNoInternetFragmentTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var screen: ActivityController<CommonSchedulesActivity>? = null

    /** A collaborator of a job this test doesn't run, but for its named answers. */
    private inline fun <reified T> unused(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    /** The app's schedules screen, with its tab bar's collaborators: no robot status, no maintenance, no update. */
    private fun openSchedules(): ActivityController<CommonSchedulesActivity> {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        loadKoinModules(module { single { context } })
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("scheduling-no-internet-test", Context.MODE_PRIVATE)
        val manager = IotAppliancesManagerStubImpl()
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            single<IotAppliancesManager> { manager }
            single<ObserveAccessoriesNeedingMaintenanceCountUseCase> { unused("observeNeedingMaintenanceCount" to Observable.just(0)) }
            single<WaitForRobotReadyUseCase> { unused("invoke" to Completable.never()) }
            factory {
                OtaUpdateViewModel(
                    RobotStateManager(), GetRobotNameUseCaseImpl(), unused(),
                    IotRxActionsDispatcher(IotActionsDispatcher(context), IotActionsResultReceiver(context, null)),
                    unused("invoke" to Maybe.empty<Nothing>()), unused("invoke" to Observable.never<Nothing>()),
                    GetCurrentIotApplianceUseCaseImpl(manager), unused("invoke" to Completable.never()), AnalyticsDelegateImpl(),
                )
            }
        }, fenlaVelPrefHelperModule, fenlaVelModule))
        return Robolectric.buildActivity(CommonSchedulesActivity::class.java).setup().also { screen = it }
    }

    @After
    fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        stopKoin()
        SchedulingIntegrationInitializer.initialized = false
        RxJavaPlugins.reset()
        RobotStateManager.instance.statusChangedActivity = null
        if (Hawk.isBuilt()) Hawk.deleteAll()
    }

    /**
     * While the environment's server takes no connection, the app's schedules screen shows the no-internet page in
     * place of the list; once the server answers, the page goes back to the list, the screen staying open.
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
        val activity = openSchedules().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fl_abs_navigation_container) as NavHostFragment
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
