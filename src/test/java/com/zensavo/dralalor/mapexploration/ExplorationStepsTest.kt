package com.zensavo.dralalor.mapexploration

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.di.AppModuleDefinitions
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegateImpl
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PMLine
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.mapexploration.advice.MapExplorationAdviceActivity
import com.zensavo.dralalor.mapexploration.requirement.MapExplorationRequirementActivity
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older exploration flow's requirement, advice and exploring screens, with the app's exploration definitions. */
@RunWith(RobolectricTestRunner::class)
class ExplorationStepsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val robotState = RobotStateManager.instance

    @Before
    fun setUp() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("exploration-steps-test", Context.MODE_PRIVATE)
        GSGenericPrefHelper.prefs.edit().putString("name_of_robot", "Robbie").commit()
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        val appliances = IotAppliancesManagerStubImpl()
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            single<AnalyticsDelegate> { AnalyticsDelegateImpl() }
            single<GSEventCollector> {
                object : GSEventCollector() {
                    override fun track(eventToTrack: GSEvent) {}
                    override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
                }
            }
            single<IotAppliancesManager> { appliances }
            single<GetRobotConfigUseCase> { object : GetRobotConfigUseCase { override fun invoke() = appliances.getRobotConfig()!! } }
        }, fenlaVelPrefHelperModule, fenlaVelModule, module { AppModuleDefinitions(19).invoke(this) }))
    }

    @After
    fun tearDown() {
        stopKoin()
        robotState.statusChangedActivity = null
        robotState.setRobotStatus(null)
        PermanentMapDataManager.instance.resetData()
        if (Hawk.isBuilt()) Hawk.deleteAll()
    }

    private fun status(mode: RobotStatusMode, charging: LocalBatteryStatus) =
        LocalRobotStatus("asset-1", mode).copy(batteryLevel = 80, chargingState = charging)

    /** With the robot on its dock and charged, the requirement page's continue opens the advice page and closes. */
    @Test
    fun theRequirementPageGoesOnToTheAdvices() {
        robotState.setRobotStatus(status(RobotStatusMode.DOCKED, LocalBatteryStatus.CHARGING))
        val controller = Robolectric.buildActivity(MapExplorationRequirementActivity::class.java).setup()
        val screen = controller.get()
        idleUntil { screen.findViewById<View>(R.id.bt_map_exploration_requirement_next)?.isEnabled == true }

        screen.findViewById<View>(R.id.bt_map_exploration_requirement_next).performClick()
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(MapExplorationAdviceActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        controller.pause().stop().destroy()
    }

    /** The advice page's start opens the exploration and closes. */
    @Test
    fun theAdvicePageStartsTheExploration() {
        val controller = Robolectric.buildActivity(MapExplorationAdviceActivity::class.java).setup()
        val screen = controller.get()
        idleUntil { screen.findViewById<View>(R.id.bt_map_exploration_advice_start) != null }

        screen.findViewById<View>(R.id.bt_map_exploration_advice_start).performClick()
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(PermanentMapExplorationActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        controller.pause().stop().destroy()
    }

    /**
     * The exploring page draws the map the robot explores; when the robot stops exploring away from its dock, the
     * failure page takes its place.
     */
    @Test
    fun theExploringPageShowsTheMapThenTheFailureWhenTheRobotStopsOffItsDock() {
        val controller = Robolectric.buildActivity(PermanentMapExplorationActivity::class.java).setup()
        val screen = controller.get()
        idleUntil { screen.findViewById<FrameLayout>(R.id.fl_map_live_explore_container) != null }
        val map = screen.findViewById<FrameLayout>(R.id.fl_map_live_explore_container).getChildAt(0) as PolygonMapViewContainer

        PermanentMapDataManager.instance.onMapInProgressExploreMapResult(
            PermanentGlobalMap(mapId = 3L, lines = listOf(PMLine(MapPoint(0f, 0f), MapPoint(4f, 0f)))))
        idleUntil { map.polygonMapView.inputMap != null }
        assertEquals(1, map.polygonMapView.inputMap!!.lines.size)

        robotState.setRobotStatus(status(RobotStatusMode.EXPLORING, LocalBatteryStatus.UNCONNECTED))
        robotState.setRobotStatus(status(RobotStatusMode.STOPPED, LocalBatteryStatus.UNCONNECTED))
        idleUntil { screen.findViewById<View>(R.id.tv_map_exploration_error_description) != null }
        assertTrue(screen.findViewById<View>(R.id.tv_map_exploration_error_description) != null)
        controller.pause().stop().destroy()
    }

    /** When exploring ends on the dock but no temporary map comes back, the failure page stays open. */
    @Test
    fun theFailurePageStaysOpenWhenNoTemporaryMapComesBack() {
        val controller = Robolectric.buildActivity(PermanentMapExplorationActivity::class.java).setup()
        val screen = controller.get()
        idleUntil { screen.findViewById<FrameLayout>(R.id.fl_map_live_explore_container) != null }

        robotState.setRobotStatus(status(RobotStatusMode.EXPLORING, LocalBatteryStatus.UNCONNECTED))
        robotState.setRobotStatus(status(RobotStatusMode.DOCKED, LocalBatteryStatus.CHARGING))
        // The lookup listens from a background thread, so the empty answer is sent until the failure page shows.
        idleUntil(step = {
            PermanentMapDataManager.instance.onMapGetAllTemporaryMapResult(emptyList())
            shadowOf(Looper.getMainLooper()).idle()
        }) { screen.findViewById<View>(R.id.tv_map_exploration_error_description) != null }
        assertTrue(screen.findViewById<View>(R.id.tv_map_exploration_error_description) != null)
        assertFalse(screen.isFinishing)
        controller.pause().stop().destroy()
    }
}
