package com.zensavo.dralalor.map.permanent.mutlifloor

import com.zensavo.dralalor.idleUntil
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.di.AppModuleDefinitions
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegateImpl
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionActivity
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListActivity
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListContract.MultiFloorListEvent
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListFragment
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import com.zensavo.dralalor.mapexploration.MapExplorationRedirectionActivity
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MultiFloorListActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        PermanentMapDataManager.instance.resetData()
        Hawk.deleteAll()
        stopKoin()
    }

    private fun room() = Room(1, Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(2f, 0f)).addVertex(MapPoint(2f, 2f)).build())

    /**
     * The floors screen (settings' multi-floor entry), built by the app's map definitions, lists the robot's floors by
     * name; a tapped floor opens its edition, and adding a floor when the robot holds no unsaved map goes to exploration.
     */
    @Test
    fun theFloorsAreListedAndOpenTheirEditionOrAnExploration() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("floor-list-test", Context.MODE_PRIVATE)
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        val floors = PermanentMapDataManager.instance
        floors.onMapGetAllMapsResult(listOf(
            PermanentGlobalMap(mapId = 4L, rooms = mutableListOf(room()), isCurrent = true, floorName = "Ground floor"),
            PermanentGlobalMap(mapId = 9L, rooms = mutableListOf(room()), floorName = "Upstairs")))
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
            single<GetLastKnownPermanentMapsUseCase> { object : GetLastKnownPermanentMapsUseCase { override fun invoke() = arrayListOf<PolygonGlobalMap>() } }
        }, fenlaVelPrefHelperModule, fenlaVelModule, module { AppModuleDefinitions(11).invoke(this) }))

        val controller = Robolectric.buildActivity(MultiFloorListActivity::class.java).setup()
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_floors_list)
        idleUntil { list.measure(0, 0); list.layout(0, 0, 1000, 2000); list.childCount == 2 }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Ground floor", "Upstairs"), rows.map { it.findViewById<TextView>(R.id.tv_multi_floor_item_title).text.toString() })
        // The suggestion to resolve an unsaved map names the robot
        screen.supportFragmentManager.fragments.filterIsInstance<MultiFloorListFragment>().single()
            .handleEvent(MultiFloorListEvent.AskForTemporaryMapResolution(PermanentGlobalMap(mapId = 12L), "Robbie"))
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.endsWith(": Robbie"))
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        rows[1].performClick()
        ShadowLooper.idleMainLooper()
        val edition = shadowOf(screen).nextStartedActivity
        assertEquals(PermanentMapEditionActivity::class.java.name, edition.component!!.className)
        assertEquals(9L, edition.getLongExtra("FLOOR_ID", -1L))

        screen.findViewById<android.view.View>(R.id.btn_floors_list_add).performClick()
        ShadowLooper.idleMainLooper()
        // The robot answers that it holds no unsaved map
        floors.onMapGetAllTemporaryMapResult(emptyList())
        ShadowLooper.idleMainLooper()
        assertEquals(MapExplorationRedirectionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
    }
}
