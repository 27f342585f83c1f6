package com.zensavo.dralalor.home.defaulthome

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.communication.rx.IotRxActionsDispatcher
import com.zensavo.dralalor.feedback.LaunchInAppFeedbackUseCase
import com.zensavo.dralalor.feedback.ShouldShowInAppFeedbackUseCase
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegateImpl
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.home.HomeActivityLaunchedManager
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.maintenance.usecase.ObserveAccessoriesNeedingMaintenanceCountUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepository
import com.zensavo.dralalor.otaupdate.OtaUpdateViewModel
import com.zensavo.dralalor.service.timevent.TimeEventDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.utils.usecase.GetRobotNameUseCaseImpl
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultHomeActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** A collaborator of a job this test doesn't run, but for its named answers. */
    private inline fun <reified T> unused(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    @Before
    fun setUp() {
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("default-home-test", Context.MODE_PRIVATE)
        GSApplicationPrefHelper.setRobotName("Robbie")
        val manager = IotAppliancesManagerStubImpl()
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
        }, fenlaVelPrefHelperModule, fenlaVelModule, module {
            single<GSEventCollector> {
                object : GSEventCollector() {
                    override fun track(eventToTrack: GSEvent) = Unit
                    override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) = Unit
                }
            }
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
            single { HomeActivityLaunchedManager(unused("isSessionValid" to Single.never<Boolean>()), unused(), unused()) }
            single<TimeEventDataSource> { unused() }
            single<NotificationCenterRepository> { unused("getNewNotificationEventObservable" to Observable.never<Nothing>()) }
            single<ShouldShowInAppFeedbackUseCase> { object : ShouldShowInAppFeedbackUseCase { override suspend fun invoke() = false } }
            single<LaunchInAppFeedbackUseCase> { unused() }
        }))
    }

    @After
    fun tearDown() {
        stopKoin()
        RobotStateManager.instance.statusChangedActivity = null
        RobotStateManager.instance.setRobotStatus(null)
        if (Hawk.isBuilt()) Hawk.deleteAll()
    }

    /** The home shows the state of the robot as its status comes: docked, with the robot's name. */
    @Test
    fun theHomeShowsTheDockedRobot() {
        val controller = Robolectric.buildActivity(DefaultHomeActivity::class.java).setup()
        val state = controller.get().findViewById<TextView>(R.id.tv_default_home_robot_state)

        RobotStateManager.instance.setRobotStatus(LocalRobotStatus("STUB_SEB", RobotStatusMode.DOCKED))
        val docked = context.getString(R.string.home_robot_state_description_docked, "Robbie")
        idleUntil { state.visibility == View.VISIBLE && state.text.toString() == docked }

        assertEquals(docked, state.text.toString())
        controller.pause().stop().destroy()
    }
}
