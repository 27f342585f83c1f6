package com.zensavo.dralalor.map.theme

import com.zensavo.dralalor.idleUntil
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Path
import android.os.Looper
import android.os.Parcel
import org.robolectric.Shadows.shadowOf
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.cleaninghistory.detail.CleaningHistoryDetailActivity
import com.zensavo.dralalor.cleaninghistory.detail.CleaningHistoryDetailViewModel
import com.zensavo.dralalor.cleaninghistory.detail.usecase.GetCleaningHistoryDetailByIdUseCase
import com.zensavo.dralalor.di.KoinDefinitionFactory2
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegateImpl
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.home.HomeActivity
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.component.SplittingComponent
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitActivity
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitViewModel
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase
import com.zensavo.dralalor.map.permanent.usecase.ObserveCurrentMapStateUseCase
import com.zensavo.dralalor.map.polygon.component.FocusedRoomMapComponent
import com.zensavo.dralalor.map.polygon.component.PixelizedMapCleanedComponent
import com.zensavo.dralalor.map.permanent.zone.component.CleaningZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.NoGoZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.NoMopZoneMapComponent
import com.zensavo.dralalor.map.polygon.component.RouteCleaningGridComponent
import com.zensavo.dralalor.map.polygon.component.TrailCleaningGridPointComponent
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailActivity
import com.zensavo.dralalor.scheduling.permanentmap.scheduledetail.PermanentMapScheduleDetailViewModel
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.theme.usecase.GetCurrentAppThemeUseCaseImpl
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.dralalor.tutorial.datasource.TutorialAlreadyDisplayedDataSource
import com.zensavo.dralalor.tutorial.stubbymaps.StubbedPermanentMapBuilder
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.brand.GSBrand
import com.zensavo.modcore.service.core.brand.GSBrandConfigurationV2
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The map screens draw under the brand theme the app publishes at start (over the screen's own theme). */
@RunWith(RobolectricTestRunner::class)
class MapThemeColoursTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Records the colours each path, circle and line is drawn in. */
    private class ColourCanvas : Canvas() {
        val colours = mutableListOf<Int>()
        override fun drawPath(path: Path, paint: Paint) { colours += paint.color }
        override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { colours += paint.color }
        override fun drawPoint(x: Float, y: Float, paint: Paint) { colours += paint.color }
    }

    @After
    fun tearDown() {
        if (Hawk.isBuilt()) Hawk.deleteAll()
        stopKoin()
    }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** Starts the screen as the app does: the brand's theme (the default one) published first. */
    private fun <A : AppCompatActivity> start(screen: Class<A>, intent: Intent, screenModule: Module): A {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("map-theme-test", Context.MODE_PRIVATE)
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            single<AnalyticsDelegate> { AnalyticsDelegateImpl() }
        }, fenlaVelPrefHelperModule, fenlaVelModule, screenModule))
        val themeId = GetCurrentAppThemeUseCaseImpl(GlobalContext.get().get())()
        GlobalContext.get().get<GSBrandService>().updateBrandConfiguration(GSBrandConfigurationV2(object : GSBrand {
            override fun getThemeId() = themeId
            override fun getLabel() = "Tefal"
            override fun getAppThemeId() = themeId
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {}
        }))
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        idleUntil { shadowOf(Looper.getMainLooper()).isIdle }
        return activity
    }

    /** The history detail's map: rooms, the three zone kinds, the robot's route and its cleaned cells are drawn in colour. */
    @Test
    fun theHistoryDetailMapDrawsRoomsZonesAndTheRouteInColour() {
        val screen = start(CleaningHistoryDetailActivity::class.java, CleaningHistoryDetailActivity.buildArguments(context, "1-2-3", "Monday"), module {
            factory<GetCleaningHistoryDetailByIdUseCase> {
                object : GetCleaningHistoryDetailByIdUseCase {
                    override fun getCleaningHistoryDetailById(historyDetailId: String): LocalCleaningHistoryDetail? = null
                }
            }
            factory<ObservePermanentMapsUseCase> { object : ObservePermanentMapsUseCase { override fun invoke() = emptyFlow<Nothing>() } }
            factory<DispatcherProvider> { object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined } }
            viewModel<CleaningHistoryDetailViewModel> { KoinDefinitionFactory2(26)(this, it) as CleaningHistoryDetailViewModel }
        })

        // Rooms: filled and outlined; a temporary zone in the selected rooms' colour
        val rooms = PolygonMapRoomComponentRenderingFactory(screen)
        val room = Room(1, StubbedPermanentMapBuilder.makePolygon(0.1f, 0.3f, 0.1f, 0.3f))
        val fill = rooms.getRoomPaint(room).color
        assertNotEquals(0, fill)
        assertNotEquals(0, rooms.getFramePaint().color)
        assertNotEquals(fill, rooms.getRoomPaint(room.copy(roomState = RoomState.TEMPORARY_ZONE)).color)

        // Each zone kind is filled and outlined in colours of its own
        val map = StubbedPermanentMapBuilder().permanentMap.let { stub ->
            stub.copy(rooms = (stub.rooms + listOf(RoomState.CLEANING_ZONE, RoomState.NO_GO_ZONE, RoomState.NO_MOP_ZONE).mapIndexed { i, state ->
                Room(7 + i, StubbedPermanentMapBuilder.makePolygon(0.1f, 0.3f, 0.1f, 0.3f), roomState = state)
            }).toMutableList())
        }
        val zones = listOf(CleaningZoneMapComponent(screen), NoGoZoneMapComponent(screen), NoMopZoneMapComponent(screen)).map { zone ->
            zone.onMapChanged(map)
            ColourCanvas().also { zone.draw(it, 0f, 0f, 1f, 0f) }.colours
        }
        zones.forEach { assertEquals(2, it.size); assertNotEquals(0, it[0]); assertNotEquals(0, it[1]) }
        assertEquals(3, zones.map { it[0] }.toSet().size)

        // The robot's route and cleaned cells
        val grid = LocalCleaningGrid(1L, 4f, MapPoint(0f, 0f), listOf(MapPoint(10f, 10f), MapPoint(20f, 10f)), 0L,
            LocalCleaningGrid.CleaningGridPointShape.CIRCLE)
        listOf(RouteCleaningGridComponent(screen), TrailCleaningGridPointComponent(screen)).forEach { layer ->
            layer.setCleaningGrid(grid, false)
            val drawn = ColourCanvas().also { layer.drawContent(it) }.colours
            assertNotEquals(emptyList<Int>(), drawn)
            drawn.forEach { assertNotEquals(0, it) }
        }
    }

    /** The schedule detail tints its time wheels with the theme's content colour. */
    @Test
    fun theScheduleDetailsTimeWheelsAreVisible() {
        val collector = object : GSEventCollector() {
            override fun track(eventToTrack: GSEvent) {}
            override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
        }
        val screen = start(PermanentMapScheduleDetailActivity::class.java, Intent(context, PermanentMapScheduleDetailActivity::class.java), module {
            viewModel { PermanentMapScheduleDetailViewModel(unused(), unused(), collector, emptyList(), null, unused(), null) }
        })

        val wheel = screen.findViewById<TimePicker>(R.id.tp_new_program_clean_hour)!!
            .findViewById<NumberPicker>(Resources.getSystem().getIdentifier("hour", "id", "android"))!!
        assertNotEquals(0, wheel.textColor)
        assertEquals(CharteUtils.resolveThemeAttrData(screen, R.attr.gs_content_color_main), wheel.textColor)
    }

    /** The split screen (under the app theme): its cancel icon, the dimmed map around the room and a refused line are drawn in colour. */
    @Test
    fun theSplitScreenDrawsItsIconMaskAndRefusedLineInColour() {
        val screen = start(PermanentMapEditionSplitActivity::class.java, Intent(context, PermanentMapEditionSplitActivity::class.java), module {
            viewModel {
                PermanentMapEditionSplitViewModel(object : ObserveCurrentMapStateUseCase { override fun invoke() = emptyFlow<Nothing>() },
                    object : TutorialAlreadyDisplayedDataSource {
                        override fun isAlreadyDisplayed(type: TutorialType) = true
                        override fun markAlreadyDisplayed(type: TutorialType) {}
                    }, unused(), object : GetCurrentMapIdUseCase { override fun invoke() = 7L }, get(), "Robby",
                    object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined })
            }
        })
        assertNotEquals(PorterDuffColorFilter(0, PorterDuff.Mode.SRC_ATOP),
            screen.findViewById<ImageView>(R.id.iv_map_edition_split_action_cancel)!!.colorFilter)

        val room = Room(3, Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(100f, 0f)).addVertex(MapPoint(100f, 100f))
            .addVertex(MapPoint(0f, 100f)).build())
        val mask = ColourCanvas().also { FocusedRoomMapComponent(screen).apply { updateOutline(room) }.draw(it, 0f, 0f, 1f, 0f) }.colours
        assertNotEquals(0, mask.single() and 0xFFFFFF)

        // A line that stops inside the picked room is refused: drawn in the error colour, its ends in the reverse one
        val split = SplittingComponent(screen).apply { roomSelected = room }
        split.draw(ColourCanvas(), 0f, 0f, 1f, 0f)
        split.onTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 50f, -5f, 0))
        split.onTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_MOVE, 50f, 60f, 0))
        val line = ColourCanvas().also { split.draw(it, 0f, 0f, 1f, 0f) }.colours
        assertEquals(4, line.size)
        line.forEach { assertNotEquals(0, it) }
    }

    /** Home's pixelized map (under the design theme) draws the cleaned floor in colour; the Lottie layers' colours resolve. */
    @Test
    fun homesPixelizedMapDrawsTheCleanedFloorInColour() {
        val home = ContextThemeWrapper(context, context.packageManager.getActivityInfo(ComponentName(context, HomeActivity::class.java), 0).themeResource)
        val cleaned = PixelizedMapCleanedComponent(home, true).apply {
            onMapChanged(PixelizedGlobalMap("robot-1", map = listOf(MapPoint(10f, 10f, MapPointType.CLEANED))))
        }
        val drawn = ColourCanvas().also { cleaned.draw(it, 0f, 0f, 1f, 1f) }.colours
        assertEquals(1, drawn.size)
        assertNotEquals(0, drawn.single())
        listOf(R.attr.gs_accent_color_reverse, R.attr.gs_state_connection_color_main).forEach {
            assertNotEquals(0, CharteUtils.resolveThemeAttrData(home, it))
        }
    }
}
