package com.zensavo.dralalor.home.homecurrentmap

import com.zensavo.dralalor.idleUntil
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.home.homecurrentmap.composable.HomeCurrentMap
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract.HomeCurrentMapState
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract.RobotPositionState
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroResultReceiver
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.map.common.component.MapRobotLiveComponent
import com.zensavo.dralalor.map.common.model.LocalRobotPosition
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.model.task.CleaningTaskType
import com.zensavo.dralalor.map.permanent.model.task.RoomTask
import com.zensavo.dralalor.map.permanent.model.task.RoomTaskState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.zone.component.CleaningZoneMapComponent
import com.zensavo.dralalor.map.polygon.component.RouteCleaningGridComponent
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.recognizedobjectsdetail.model.RecognizedObjectPreferenceItem
import com.zensavo.dralalor.recognizedobjectsdetail.usecase.ObserveRecognizedObjectPreferencesUseCase
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.tutorial.stubbymaps.StubbedPermanentMapBuilder
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.model.ComposeBrandedThemeId
import com.zensavo.modcore.coroutines.DispatcherProvider
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The home's current map: the selected robot's map state becomes the map shown, and is drawn as it changes. */
@RunWith(RobolectricTestRunner::class)
class HomeCurrentMapTest {

    private fun viewModel(maps: CurrentMapsDataManager, robots: RobotStateManager = RobotStateManager()): HomeCurrentMapViewModel {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = IotAppliancesManagerStubImpl()
        manager.selectAppliance("STUB_BRANEREX_S70")
        return HomeCurrentMapViewModel(
            object : DispatcherProvider {
                override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
            },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
            maps,
            robots,
            ObserveCurrentIotApplianceUseCaseImpl(manager),
            object : ObserveRecognizedObjectPreferencesUseCase {
                override fun invoke(): Observable<ArrayList<RecognizedObjectPreferenceItem>> = Observable.just(arrayListOf())
            },
            GyroMapActionsRxDispatcher(GyroMapActionsDispatcher(context), GyroResultReceiver(context)),
        )
    }

    @Test
    fun theRobotMapStateBecomesTheShownMap() {
        val maps = CurrentMapsDataManager()
        val viewModel = viewModel(maps)
        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        assertEquals(HomeCurrentMapState.Loading, viewModel.stateFlow.value)

        // A map being explored: the rooms found so far with the robot on them.
        val exploring = PolygonGlobalMap("STUB_BRANEREX_S70", mapId = 3)
        val position = LocalRobotPosition(3, MapPoint(1f, 2f), 0f, 0)
        maps.onCurrentMapStateChanged(
            CurrentMapState.Available.Unsaved.Constructing.Polygon(exploring, LocalRobotPositionAvailability.Available(position))
        )
        val shown = shownWithin { viewModel.stateFlow.value as? HomeCurrentMapState.Polygon.ObstacleOnly }
        assertEquals(exploring, shown.polygonGlobalMap)
        assertEquals(RobotPositionState.Visible(MapRobotLiveComponent.RobotPositionStatus.CLEANING, position), shown.robotPositionState)

        val pixelized = PixelizedGlobalMap("STUB_BRANEREX_S70", mapId = 4)
        maps.onCurrentMapStateChanged(CurrentMapState.Available.Unsaved.Constructing.Pixelized(pixelized))
        assertEquals(pixelized, shownWithin { viewModel.stateFlow.value as? HomeCurrentMapState.Pixelized }.pixelizedGlobalMap)

        // A map of another robot is not shown: the block waits for its own.
        maps.onCurrentMapStateChanged(CurrentMapState.Available.Unsaved.Constructing.Pixelized(PixelizedGlobalMap("STUB_TUYA_S220")))
        assertEquals(HomeCurrentMapState.Loading, shownWithin { viewModel.stateFlow.value.takeIf { it == HomeCurrentMapState.Loading } })
    }

    /** Home's map on screen, for the robot [robots] reports and the map states [maps] receives. */
    private fun showHome(maps: CurrentMapsDataManager, robots: RobotStateManager): ComponentActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("home-current-map-test", Context.MODE_PRIVATE)
        val viewModel = viewModel(maps, robots)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            GSComposeTheme(ComposeBrandedThemeId.ROWENTA.toComposeTheme(), darkTheme = false) { HomeCurrentMap(viewModel = viewModel) }
        }
        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        robots.setRobotStatus(LocalRobotStatus("STUB_BRANEREX_S70", RobotStatusMode.CLEANING))
        return activity
    }

    private val stub = StubbedPermanentMapBuilder().permanentMap.copy(iotApplianceId = "STUB_BRANEREX_S70", mapId = 3)

    private fun saved(map: PolygonGlobalMap) =
        CurrentMapState.Available.Saved(map, LocalCleaningGridAvailability.Unavailable, LocalRobotPositionAvailability.Unavailable)

    /** The map view on screen, once it draws the rooms [expected] and is [accepted]. */
    private fun ComponentActivity.mapShowing(expected: List<Int>, accepted: (PolygonMapViewContainer) -> Boolean = { true }) =
        shownWithin {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            window.decorView.mapContainer()?.takeIf { accepted(it) && it.polygonMapView.inputMap?.rooms?.map { room -> room.roomId } == expected }
        }

    @Test
    fun theMapOnScreenIsRedrawnWhenTheRobotsMapGrowsOrIsEdited() {
        val maps = CurrentMapsDataManager()
        val robots = RobotStateManager()
        val home = showHome(maps, robots)

        // A map being explored grows: the home draws each one found so far
        val explored = { rooms: Int -> CurrentMapState.Available.Unsaved.Constructing.Polygon(
            stub.copy(rooms = stub.rooms.take(rooms).toMutableList()), LocalRobotPositionAvailability.Unavailable) }
        maps.onCurrentMapStateChanged(explored(1))
        home.mapShowing(listOf(1))
        maps.onCurrentMapStateChanged(explored(3))
        val exploring = home.mapShowing(listOf(1, 2, 3))

        // The saved map, then the same map edited (a room merged away): the home draws the edited one
        robots.setCleaningHistoryDetail(null)
        maps.onCurrentMapStateChanged(saved(stub))
        home.mapShowing(listOf(1, 2, 3)) { it !== exploring }
        maps.onCurrentMapStateChanged(saved(stub.copy(rooms = stub.rooms.take(2).toMutableList())))
        home.mapShowing(listOf(1, 2))
    }

    @Test
    fun theSpotZoneBeingCleanedIsDrawnOnTheMap() {
        val maps = CurrentMapsDataManager()
        val robots = RobotStateManager()
        val home = showHome(maps, robots)
        val spot = Room(9, StubbedPermanentMapBuilder.makePolygon(0.1f, 0.3f, 0.1f, 0.3f), roomState = RoomState.TEMPORARY_ZONE)
        robots.setCleaningHistoryDetail(LocalCleaningHistoryDetail(0L, 0L, 0f, LocalRobotStatus("STUB_BRANEREX_S70", RobotStatusMode.CLEANING),
            LocalCleaningHistoryDetail.MapData.WithMapId(3, listOf(RoomTask(spot, RoomTaskState.ToClean))),
            CleaningTaskType.CLEAN_SPOT, LocalCleaningHistoryDetail.CleaningSource.USER, true))
        maps.onCurrentMapStateChanged(saved(stub.copy(rooms = (stub.rooms + spot).toMutableList())))

        val zones = home.mapShowing(listOf(1, 2, 3, 9)).polygonMapView.drawingInterfaces.filterIsInstance<CleaningZoneMapComponent>().single()
        assertEquals(listOf(9), zones.zones.map { it.roomId })
    }

    @Test
    fun theCleaningRouteIsNoLongerDrawnOnceTheRobotReportsNone() {
        val maps = CurrentMapsDataManager()
        val robots = RobotStateManager()
        val home = showHome(maps, robots)
        robots.setCleaningHistoryDetail(null)
        val grid = LocalCleaningGrid(3, 0.1f, MapPoint(0f, 0f), listOf(MapPoint(0.1f, 0.1f), MapPoint(0.2f, 0.2f)), 1L,
            LocalCleaningGrid.CleaningGridPointShape.SQUARE)
        maps.onCurrentMapStateChanged(CurrentMapState.Available.Saved(stub, LocalCleaningGridAvailability.Available(grid), LocalRobotPositionAvailability.Unavailable))
        val route = home.mapShowing(listOf(1, 2, 3)).polygonMapView.drawingInterfaces.filterIsInstance<RouteCleaningGridComponent>().single()
        shownWithin { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); route.currentGrid }

        maps.onCurrentMapStateChanged(saved(stub))
        shownWithin { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); route.takeIf { it.currentGrid == null } }
    }

    private fun View.mapContainer(): PolygonMapViewContainer? = when (this) {
        is PolygonMapViewContainer -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).mapContainer() }
        else -> null
    }

    // The map results are paced (one a second at most): wait for the expected one.
    private fun <T> shownWithin(read: () -> T?): T {
        idleUntil(step = {}) { read() != null }
        return read() ?: error("not shown in time")
    }
}
