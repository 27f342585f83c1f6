package com.zensavo.dralalor.map.permanent.launchcleaning

import com.zensavo.dralalor.idleUntil
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionCleanUseCase
import com.zensavo.dralalor.composeRoots
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpmetouse.DummyTooltipAnalyticsManagerImpl
import com.zensavo.dralalor.helpmetouse.TooltipAnalyticsManager
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.repository.usecase.IsRoomCleanWithManualPropertiesAvailableUseCase
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.CustomCleaningParameters
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.LaunchCleaningMode
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningDialogState
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningEvent
import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningUserIntent
import com.zensavo.dralalor.map.permanent.launchcleaning.usecase.SetFillCleanWaterTankDialogAlreadyDisplayedUseCase
import com.zensavo.dralalor.map.permanent.launchcleaning.usecase.WasFillCleanWaterTankDialogAlreadyDisplayedUseCase
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.UpdateSelectedPermanentMapUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.targetedcleaning.usecase.TargetActionCleanUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.CreateTemporaryZoneUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.RegisterRoomUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.widget.customToast.usecase.GetCustomToastVisibilityDurationUseCase
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.model.ComposeBrandedThemeId
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modtooltips.di.helpMeToUseModule
import com.zensavo.modtooltips.di.helpMeToUseUiModule
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

@RunWith(RobolectricTestRunner::class)
class MapLaunchCleaningTest {

    private fun room(id: Int, state: RoomState) = Room(id,
        Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(4f, 0f)).addVertex(MapPoint(4f, 4f)).build(), roomState = state)

    /**
     * The launch screen offers the map switch and the configure button, registers a spot zone on
     * the map before cleaning it, cleans the whole home at the robot's own power when none is picked, shows the error dialog when the robot refuses the clean or the
     * map switch fails, keeps the button when its check fails, and closes without a map.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aSpotZoneIsRegisteredThenCleanedAndFailuresShowTheError() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("launch-cleaning-test", Context.MODE_PRIVATE)
        val steps = mutableListOf<String>()
        var robotRefuses = false
        var manualPropertiesCheckFails = false
        val powers = mutableListOf<LocalVacuumPower>()
        val robotActionClean = object : RobotActionCleanUseCase {
            override suspend fun invoke(duration: Long?, power: LocalVacuumPower, method: LocalCleaningMethod, zones: List<*>?, fullCleaning: Boolean) {
                if (robotRefuses) throw IllegalStateException("refused")
                powers += power
                steps += "clean ${zones?.map { (it as Room).roomId }} on $duration"
            }
        }
        val registerRoom = object : RegisterRoomUseCase {
            override fun registerRoom(room: Room, mapId: Long): Single<Any> =
                Single.fromCallable { steps += "register ${room.roomState} on $mapId"; room.copy(roomId = 12) }
        }
        val appliance = AspiIotAppliance("appliance-1", "RG7", "product-1", "group-1", "asset-1", "RVC", emptyList(), "My robot", 0L, emptyList())
        val mapsDataManager = CurrentMapsDataManager()
        val dialogs = mutableListOf<MapLaunchCleaningDialogState>()
        lateinit var viewModel: MapLaunchCleaningViewModel
        viewModel = MapLaunchCleaningViewModel(
            mapsDataManager,
            RobotStateManager.instance,
            false,
            robotActionClean,
            object : UpdateSelectedPermanentMapUseCase {
                override suspend fun invoke(nextCurrentMapId: Long) {
                    dialogs += viewModel.stateFlow.value.mapLaunchCleaningDialogState
                    if (nextCurrentMapId == 9L) throw IllegalStateException("no map 9")
                    steps += "map $nextCurrentMapId made current"
                }
            },
            object : ObservePermanentMapsUseCase {
                override fun invoke() = flowOf(listOf(PolygonGlobalMap("asset-1", mapId = 7L), PolygonGlobalMap("asset-1", mapId = 8L)))
            },
            TargetActionCleanUseCaseImpl(RobotStateManager.instance, robotActionClean),
            CreateTemporaryZoneUseCaseImpl(registerRoom,
                object : GetRobotConfigUseCase { override fun invoke() = StubRobotModel.values().first { it.stubRobotConfigImpl != null }.stubRobotConfigImpl!! },
                robotActionClean),
            object : GetCustomToastVisibilityDurationUseCase { override fun getVisibilityDuration() = 1.seconds },
            object : WasFillCleanWaterTankDialogAlreadyDisplayedUseCase { override fun invoke() = true },
            object : SetFillCleanWaterTankDialogAlreadyDisplayedUseCase { override fun invoke() {} },
            object : IsRoomCleanWithManualPropertiesAvailableUseCase {
                override suspend fun isRoomCleanWithManualPropertiesAvailable(appliance: AspiIotAppliance): Boolean =
                    if (manualPropertiesCheckFails) throw IllegalStateException("no config") else true
            },
            object : GetCurrentIotApplianceUseCase { override fun invoke() = appliance },
            object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            }
        )
        val events = mutableListOf<MapLaunchCleaningEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).apply { launch { viewModel.publicEventFlow.collect { events += it } } }
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        // The zone's clean runs in rxSingle, on Dispatchers.Default: each clean below is waited for on the main looper (idleUntil)

        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        idle()
        assertEquals(true, viewModel.stateFlow.value.isSwitchMapAvailable)
        assertEquals(true, viewModel.stateFlow.value.isConfigureCleaningButtonVisible)

        // A failing check is logged: the button stays as it was
        manualPropertiesCheckFails = true
        viewModel.onUserIntent(MapLaunchCleaningUserIntent.ModeSpotSelected)
        idle()
        assertEquals(true, viewModel.stateFlow.value.isConfigureCleaningButtonVisible)

        val spot = LaunchCleaningMode.ModeSpot(room(-1, RoomState.TEMPORARY_ZONE))
        val parameters = viewModel.stateFlow.value.customCleaningParameters
        viewModel.onUserIntent(MapLaunchCleaningUserIntent.StartCleaningClicked(7L, spot, parameters))
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf("register TEMPORARY_ZONE on 7", "clean [12] on 7"), steps)
        assertEquals(listOf<MapLaunchCleaningEvent>(MapLaunchCleaningEvent.FinishActivity), events)

        // The whole home without a configured power: the robot keeps its own
        RobotStateManager.instance.setRobotStatus(LocalRobotStatus("asset-1", RobotStatusMode.DOCKED).copy(vacuumPower = LocalVacuumPower.BOOST))
        events.clear()
        viewModel.onUserIntent(MapLaunchCleaningUserIntent.StartCleaningClicked(7L, LaunchCleaningMode.ModeAll, parameters))
        idleUntil { events.isNotEmpty() }
        assertEquals(LocalVacuumPower.BOOST, powers.last())
        // A power picked while customized cleaning is switched off is not sent either
        events.clear()
        viewModel.onUserIntent(MapLaunchCleaningUserIntent.StartCleaningClicked(7L, LaunchCleaningMode.ModeAll, parameters.copy(
            customizedCleaningAvailability = CustomCleaningParameters.CustomizedCleaningAvailability.Available(isEnabled = false),
            vacuumPowerAvailability = CustomCleaningParameters.VacuumPowerAvailability.Available(LocalVacuumPower.QUIET))))
        idleUntil { events.isNotEmpty() }
        RobotStateManager.instance.setRobotStatus(null)
        assertEquals(LocalVacuumPower.BOOST, powers.last())

        events.clear()
        robotRefuses = true
        viewModel.onUserIntent(MapLaunchCleaningUserIntent.StartCleaningClicked(7L, LaunchCleaningMode.ModeAll, parameters))
        idle()
        assertEquals(MapLaunchCleaningDialogState.DefaultError, viewModel.stateFlow.value.mapLaunchCleaningDialogState)
        assertEquals(emptyList<MapLaunchCleaningEvent>(), events)

        // Another map is made current behind the progress dialog; a failed switch shows the error
        viewModel.onUserIntent(MapLaunchCleaningUserIntent.DialogDismissed)
        steps.clear()
        viewModel.onUserIntent(MapLaunchCleaningUserIntent.UseMap(8L))
        idle()
        assertEquals(listOf("map 8 made current"), steps)
        assertEquals(listOf<MapLaunchCleaningDialogState>(MapLaunchCleaningDialogState.UseMapInProgress), dialogs)
        assertEquals(MapLaunchCleaningDialogState.None, viewModel.stateFlow.value.mapLaunchCleaningDialogState)
        viewModel.onUserIntent(MapLaunchCleaningUserIntent.UseMap(9L))
        idle()
        assertEquals(MapLaunchCleaningDialogState.DefaultError, viewModel.stateFlow.value.mapLaunchCleaningDialogState)

        // The screen closes when the robot's map is no longer available
        mapsDataManager.mapStateRelay.setValue(CurrentMapState.Unavailable)
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf<MapLaunchCleaningEvent>(MapLaunchCleaningEvent.FinishActivity), events)
        collector.cancel()

        // The screen's room tab reads "Areas" once a room is picked (the state's hasCleaningZone)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        startKoin {
            androidContext(activity.applicationContext)
            modules(helpMeToUseModule, helpMeToUseUiModule, module { single<TooltipAnalyticsManager> { DummyTooltipAnalyticsManagerImpl } })
        }
        activity.setContent {
            GSComposeTheme(ComposeBrandedThemeId.ROWENTA.toComposeTheme(), darkTheme = false) { MapLaunchCleaningScreen(model = viewModel) }
        }
        viewModel.onUserIntent(MapLaunchCleaningUserIntent.ModeRoomSelected)
        viewModel.onUserIntent(MapLaunchCleaningUserIntent.ModeRoomUserIntent.RoomSelected(room(3, RoomState.CLEAN)))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val texts = activity.window.decorView.composeRoots()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
        assertEquals(listOf("All", "Areas", "Spot"), texts.filter { it in setOf("All", "Rooms", "Areas", "Spot") })
    }
}
