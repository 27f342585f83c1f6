package com.zensavo.dralalor.map.permanent.zone

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesEvent
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesUserIntent
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.SelectableZoneType
import com.zensavo.dralalor.map.permanent.zone.zonetypeselection.ZoneTypeSelectionContract.ZoneTypeSelectionEvent
import com.zensavo.dralalor.map.permanent.zone.zonetypeselection.ZoneTypeSelectionContract.ZoneTypeSelectionUserIntent
import com.zensavo.dralalor.map.permanent.zone.zonetypeselection.ZoneTypeSelectionViewModel
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesViewModel
import com.zensavo.dralalor.tutorial.datasource.TutorialAlreadyDisplayedRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZoneVisualizationTest {

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("zones-test", Context.MODE_PRIVATE)
    }

    /**
     * The no-go zones screen offers the three zone types with its own last and the only one
     * interactive, shows the zone tutorial once, loads the saved map's name and sends a tap on a
     * zone or on the add button to the no-go zone edition.
     */
    @Test
    fun theNoGoZoneScreenMakesItsZonesInteractiveAndOpensTheirEdition() {
        val robot = AspiIotAppliance("appliance-1", "RG7", "product-1", "group-1", "asset-1", "RVC", emptyList(), "My robot", 0L,
            listOf(RobotClassification.AC_MOP_SENSOR))
        val map = PolygonGlobalMap(iotApplianceId = "appliance-1", mapId = 7L, mapName = "Ground floor")
        val newViewModel = {
            PermanentMapZonesViewModel(robot.robotConfig, TutorialAlreadyDisplayedRepository(), object : GetCurrentMapStateUseCase {
                override suspend fun getCurrentMapState(): CurrentMapState = CurrentMapState.Available.Saved(
                    map, LocalCleaningGridAvailability.Unavailable, LocalRobotPositionAvailability.Unavailable)
            }, ZoneType.NO_GO)
        }
        val viewModel = newViewModel()
        val events = mutableListOf<PermanentMapZonesEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).apply { launch { viewModel.publicEventFlow.collect { events += it } } }
        val idle = { shadowOf(Looper.getMainLooper()).idle() }

        viewModel.onLifecycleEvent(MviLifecycleEvent.Start)
        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        idle()
        val setup = events[0] as PermanentMapZonesEvent.SetupZonesInMap
        assertEquals(
            listOf(SelectableZoneType.CleaningZone to false, SelectableZoneType.NoMopZone to false, SelectableZoneType.NoGoZone to true),
            setup.selectableZoneTypeToZoneTypeInteractionPermission.toList())
        assertEquals(
            listOf(PermanentMapZonesEvent.GoToTutorial, PermanentMapZonesEvent.LoadMap(map), PermanentMapZonesEvent.ResetZoneSelection),
            events.drop(1))
        assertEquals("Ground floor", viewModel.stateFlow.value.mapName)

        events.clear()
        viewModel.onUserIntent(PermanentMapZonesUserIntent.ZoneClicked(5))
        viewModel.onUserIntent(PermanentMapZonesUserIntent.ZoneCreationButtonClicked)
        idle()
        assertEquals(listOf(PermanentMapZonesEvent.GoToNoGoZoneEdition(5), PermanentMapZonesEvent.GoToNoGoZoneCreation), events)
        collector.cancel()

        // The tutorial opens by itself only the first time
        val again = newViewModel()
        val laterEvents = mutableListOf<PermanentMapZonesEvent>()
        val laterCollector = CoroutineScope(Dispatchers.Unconfined).apply { launch { again.publicEventFlow.collect { laterEvents += it } } }
        again.onLifecycleEvent(MviLifecycleEvent.Start)
        idle()
        assertEquals(1, laterEvents.size)
        laterCollector.cancel()
    }

    /** The zone type picker offers the types the robot supports and opens the chosen one's zones; without a saved map it closes. */
    @Test
    fun theZoneTypePickerOffersTheRobotsZoneTypes() {
        val map = PolygonGlobalMap(iotApplianceId = "appliance-1", mapId = 7L, mapName = "Ground floor")
        var mapState: CurrentMapState = CurrentMapState.Available.Saved(
            map, LocalCleaningGridAvailability.Unavailable, LocalRobotPositionAvailability.Unavailable)
        fun robot(vararg classifications: RobotClassification) =
            AspiIotAppliance("appliance-1", "RG7", "product-1", "group-1", "asset-1", "RVC", emptyList(), "My robot", 0L, classifications.toList()).robotConfig
        val mapStates = object : GetCurrentMapStateUseCase { override suspend fun getCurrentMapState() = mapState }
        val idle = { shadowOf(Looper.getMainLooper()).idle() }

        assertEquals(listOf(ZoneType.NO_GO),
            ZoneTypeSelectionViewModel(robot(), mapStates).stateFlow.value.zoneTypeItems.map { it.zoneType })
        val viewModel = ZoneTypeSelectionViewModel(robot(RobotClassification.AC_MOP_SENSOR, RobotClassification.AC_CLEANING_ZONE), mapStates)
        assertEquals(listOf(ZoneType.CLEANING, ZoneType.NO_GO, ZoneType.NO_MOP), viewModel.stateFlow.value.zoneTypeItems.map { it.zoneType })

        val events = mutableListOf<ZoneTypeSelectionEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).apply { launch { viewModel.publicEventFlow.collect { events += it } } }
        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        idle()
        assertEquals("Ground floor", viewModel.stateFlow.value.currentMapName)
        viewModel.onUserIntent(ZoneTypeSelectionUserIntent.ZoneTypeClicked(ZoneType.NO_MOP))
        idle()
        assertEquals(listOf<ZoneTypeSelectionEvent>(ZoneTypeSelectionEvent.GoToZoneVisualization(ZoneType.NO_MOP)), events)

        events.clear()
        mapState = CurrentMapState.Available.NoMap
        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        idle()
        assertEquals(listOf<ZoneTypeSelectionEvent>(ZoneTypeSelectionEvent.FinishActivity), events)
        collector.cancel()
    }
}
