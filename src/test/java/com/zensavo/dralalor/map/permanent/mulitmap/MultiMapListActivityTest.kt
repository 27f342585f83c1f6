package com.zensavo.dralalor.map.permanent.mulitmap

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.di.KoinDefinitionDispatcher3
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.MultiMapListActivity
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.MultiMapListViewModel
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.UpdateSelectedPermanentMapUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase
import com.zensavo.dralalor.mapexploration.strings.usecase.GetExplorationFlowStringsUseCase
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MultiMapListActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        Hawk.deleteAll()
        stopKoin()
    }

    /** The maps list draws a row per map the robot is known to hold, as the map picker does. */
    @Test
    fun theListShowsTheRobotsMaps() {
        val maps = arrayListOf(
            PolygonGlobalMap(iotApplianceId = "robot-1", mapId = 3L, mapName = "Ground floor"),
            PolygonGlobalMap(iotApplianceId = "robot-1", mapId = 8L, mapName = "Upstairs"))
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("maps-list-test", Context.MODE_PRIVATE)
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            single<GetLastKnownPermanentMapsUseCase> { object : GetLastKnownPermanentMapsUseCase { override fun invoke() = maps } }
            single<GetCurrentMapStateUseCase> { object : GetCurrentMapStateUseCase { override suspend fun getCurrentMapState() = CurrentMapState.Unavailable } }
            single<GetExplorationFlowStringsUseCase> { object : GetExplorationFlowStringsUseCase { override suspend fun invoke() = throw UnsupportedOperationException() } }
            single<UpdateSelectedPermanentMapUseCase> { object : UpdateSelectedPermanentMapUseCase { override suspend fun invoke(nextCurrentMapId: Long) {} } }
            single<AnalyticsDelegate> {
                object : AnalyticsDelegate {
                    override fun sendEvent(event: DralalorAnalyticsEvent) {}
                    override fun sendButtonTouchInside(paramAction: String) {}
                    override fun sendPageLoad(sectionLabel: String, elementType: String) {}
                }
            }
            factory<GetAllPermanentMapsUseCase> { KoinDefinitionDispatcher3(19)(this, it) as GetAllPermanentMapsUseCase }
            factory<MultiMapListViewModel> { KoinDefinitionDispatcher3(15)(this, it) as MultiMapListViewModel }
        }, fenlaVelPrefHelperModule, fenlaVelModule))

        val controller = Robolectric.buildActivity(MultiMapListActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.rv_maps_list)
        // The rows as the screen draws them: laid out with a size, and on screen
        fun drawnRows() = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.width > 0 && it.height > 0 && it.getGlobalVisibleRect(Rect()) }
            .map { it.findViewById<TextView>(R.id.tv_multi_map_item_title).text.toString() }
        idleUntil(step = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }) { drawnRows().size == 2 }
        assertTrue(list.width > 0 && list.height > 0)
        assertEquals(listOf("Ground floor", "Upstairs"), drawnRows())
    }
}
