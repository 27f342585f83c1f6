package com.zensavo.dralalor.home.permanentmap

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
import com.zensavo.dralalor.di.AppModuleDefinitions
import com.zensavo.dralalor.feedback.LaunchInAppFeedbackUseCase
import com.zensavo.dralalor.feedback.ShouldShowInAppFeedbackUseCase
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegateImpl
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.home.HomeActivityLaunchedManager
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCaseImpl
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.maintenance.usecase.ObserveAccessoriesNeedingMaintenanceCountUseCase
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepository
import com.zensavo.dralalor.notificationcenter.usecase.CreateSuggestedNotificationsUseCase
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
class PermanentMapHomeActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** A collaborator of a job this test doesn't run, but for its named answers. */
    private inline fun <reified T> unused(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    private fun room() = Room(1, Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(2f, 0f)).addVertex(MapPoint(2f, 2f)).build())

    @Before
    fun setUp() {
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("permanent-map-home-test", Context.MODE_PRIVATE)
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
            single<CreateSuggestedNotificationsUseCase> { unused("invoke" to Completable.complete()) }
            single<ShouldShowInAppFeedbackUseCase> { object : ShouldShowInAppFeedbackUseCase { override suspend fun invoke() = false } }
            single<LaunchInAppFeedbackUseCase> { unused() }
            single<GetRobotConfigUseCase> { GetRobotConfigUseCaseImpl(manager) }
            single<AnalyticsDelegate> { AnalyticsDelegateImpl() }
            single<GetLastKnownPermanentMapsUseCase> { object : GetLastKnownPermanentMapsUseCase { override fun invoke() = arrayListOf<PolygonGlobalMap>() } }
        }, module { AppModuleDefinitions(11).invoke(this) }))
    }

    @After
    fun tearDown() {
        stopKoin()
        RobotStateManager.instance.statusChangedActivity = null
        RobotStateManager.instance.setRobotStatus(null)
        PermanentMapDataManager.instance.resetData()
        if (Hawk.isBuilt()) Hawk.deleteAll()
    }

    /**
     * The home shows the robot's current floor, and its cleaning statistics once the robot reports a cleaning session.
     */
    @Test
    fun theHomeShowsTheFloorAndTheCleaningRobot() {
        val floors = PermanentMapDataManager.instance
        floors.onMapGetAllMapsResult(listOf(
            PermanentGlobalMap(mapId = 4L, rooms = mutableListOf(room()), isCurrent = true, floorName = "Ground floor"),
            PermanentGlobalMap(mapId = 9L, rooms = mutableListOf(room()), floorName = "Upstairs")))
        floors.currentMapId = 4L

        val controller = Robolectric.buildActivity(PermanentMapHomeActivity::class.java).setup()
        val screen = controller.get()
        val floor = screen.findViewById<TextView>(R.id.tv_map_main_view_multi_floor_change)
        idleUntil { floor.visibility == View.VISIBLE && floor.text.toString() == "Ground floor" }

        RobotStateManager.instance.setRobotStatus(LocalRobotStatus("STUB_SEB", RobotStatusMode.CLEANING))
        val statistics = screen.findViewById<View>(R.id.view_map_main_view_cleaning_statistics)
        idleUntil { statistics.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, statistics.visibility)
        controller.pause().stop().destroy()
    }
}
