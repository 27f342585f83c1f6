package com.zensavo.dralalor.map.permanent.edition

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionEvent
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionEvent.DialogEvent
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionViewModel
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreViewModel
import com.zensavo.dralalor.map.permanent.helpmetouse.usecase.GetMapEditionTooltipsUseCaseImpl
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.usecase.DeleteMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.FetchCurrentMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetMapNameUseCase
import com.zensavo.dralalor.map.permanent.usecase.RotateMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.RotateMapUseCaseImpl
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.manager.MapRotationHelper
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSPermanentMapPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.utils.usecase.IsTalkbackEnabledUseCase
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modtooltips.model.DefaultTooltipAnchor
import com.zensavo.modtooltips.model.HelpMeToUseType
import com.zensavo.modtooltips.preference.domain.usecase.FilterAlreadyShownTooltipsUseCaseImpl
import com.zensavo.modtooltips.preference.domain.usecase.GetShownTooltipsUseCase
import com.zensavo.modtooltips.preference.domain.usecase.SetShownTooltipsUseCase
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapEditionTest {

    private val map = PolygonGlobalMap("robot-1", mapId = 7L, mapName = "Ground floor")
    private val calls = mutableListOf<String>()
    private var robotRefuses = false
    private val unconfined = object : DispatcherProvider {
        override val ioDispatcher = Dispatchers.Unconfined
    }
    private val idle = { shadowOf(Looper.getMainLooper()).idle() }

    private val fetchCurrentMap = object : FetchCurrentMapUseCase {
        override fun invoke() = Completable.fromAction { calls += "fetch" }
    }
    private val rotateMap = object : RotateMapUseCase {
        override fun rotateMap(mapId: Long, iotApplianceId: String) { calls += "rotate $mapId of $iotApplianceId" }
    }
    private val syncVoiceAssistants = object : SyncVoiceAssistantsUseCase {
        override fun invoke() { calls += "sync" }
    }
    private val filterAlreadyShownTooltips = FilterAlreadyShownTooltipsUseCaseImpl(unconfined, object : GetShownTooltipsUseCase {
        override fun observeShownTooltips(type: HelpMeToUseType) = flowOf(listOf("MERGE"))
    })
    private val setShownTooltips = object : SetShownTooltipsUseCase {
        override suspend fun save(ids: Set<String>, type: HelpMeToUseType) { calls += "shown $ids" }
    }
    private val talkbackOff = object : IsTalkbackEnabledUseCase { override fun invoke() = false }
    private val currentMapState = object : GetCurrentMapStateUseCase {
        override suspend fun getCurrentMapState(): CurrentMapState = CurrentMapState.Available.Saved(
            map, LocalCleaningGridAvailability.Unavailable, LocalRobotPositionAvailability.Unavailable)
    }
    private val currentMapId = object : GetCurrentMapIdUseCase { override fun invoke() = 7L }
    private val analytics = object : AnalyticsDelegate {
        override fun sendEvent(event: DralalorAnalyticsEvent) {}
        override fun sendButtonTouchInside(paramAction: String) { calls += "tap $paramAction" }
        override fun sendPageLoad(sectionLabel: String, elementType: String) {}
    }

    /**
     * The edition shows the current map and its name, offers the tooltips not seen yet, rotates the
     * map of its robot, and deletes it (assistants synced, screen closed) or shows the refusal.
     */
    @Test
    fun theEditionShowsRotatesAndDeletesTheCurrentMap() {
        val viewModel = PermanentMapEditionViewModel(
            fetchCurrentMap,
            object : DeleteMapUseCase {
                override suspend fun invoke(mapId: Long) {
                    if (robotRefuses) throw IllegalStateException("refused")
                    calls += "delete $mapId"
                }
            },
            rotateMap,
            object : GetMapNameUseCase { override fun getMapName(mapId: Long) = if (mapId == 7L) "Ground floor" else null },
            syncVoiceAssistants, GetMapEditionTooltipsUseCaseImpl(), filterAlreadyShownTooltips, talkbackOff, setShownTooltips,
            currentMapState, currentMapId, unconfined, analytics
        )
        val events = mutableListOf<PermanentMapEditionEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).apply { launch { viewModel.publicEventFlow.collect { events += it } } }

        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        idle()
        assertEquals("Ground floor", viewModel.stateFlow.value.mapName)
        assertEquals(listOf(DialogEvent.HideLoading, PermanentMapEditionEvent.ShowMapLoading, PermanentMapEditionEvent.LoadMap(map, true)), events)
        assertEquals(listOf("fetch"), calls)

        // The merge tooltip was shown before: only the split one is offered
        events.clear()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val anchors = listOf(DefaultTooltipAnchor("MERGE", View(context)), DefaultTooltipAnchor("SPLIT", View(context)))
        viewModel.onUserIntent(PermanentMapEditionUserIntent.TooltipAnchorsLoaded(anchors))
        idle()
        val shown = (events.single() as PermanentMapEditionEvent.ShowTooltips).tooltips
        assertEquals(listOf(anchors[1]), shown.map { it.anchor })
        assertEquals(R.string.map_edition_tooltip_split_button_description, shown.single().tooltip.title)

        events.clear()
        calls.clear()
        viewModel.onUserIntent(PermanentMapEditionUserIntent.ClickOnRotateMapButton)
        idle()
        assertEquals(listOf("rotate 7 of robot-1", "tap map_rotate"), calls)
        assertEquals(listOf(DialogEvent.ShowLoading, PermanentMapEditionEvent.LoadMap(map, false), DialogEvent.HideLoading), events)

        events.clear()
        calls.clear()
        viewModel.onUserIntent(PermanentMapEditionUserIntent.ConfirmMapDeletion)
        idle()
        assertEquals(listOf("tap multi_map_delete", "delete 7", "sync"), calls)
        assertEquals(listOf(DialogEvent.ShowLoading, PermanentMapEditionEvent.QuitScreen), events)

        events.clear()
        calls.clear()
        robotRefuses = true
        viewModel.onUserIntent(PermanentMapEditionUserIntent.ConfirmMapDeletion)
        idle()
        assertEquals(listOf("tap multi_map_delete"), calls)
        assertEquals(listOf(DialogEvent.ShowLoading, DialogEvent.ShowMapDeletionError), events)
        collector.cancel()
    }

    /**
     * After an exploration the edition shows the map, goes to the rooms step, asks for the map's
     * name, then syncs the assistants and closes; going back from the first step closes.
     */
    @Test
    fun thePostExploreEditionGoesThroughItsStepsToTheMapName() {
        val viewModel = PermanentMapEditionPostExploreViewModel(
            fetchCurrentMap, rotateMap, syncVoiceAssistants, GetMapEditionTooltipsUseCaseImpl(), filterAlreadyShownTooltips,
            setShownTooltips, talkbackOff, currentMapState, currentMapId, unconfined, analytics
        )
        val events = mutableListOf<PermanentMapEditionPostExploreEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).apply { launch { viewModel.publicEventFlow.collect { events += it } } }

        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        idle()
        assertEquals(listOf<PermanentMapEditionPostExploreEvent>(PermanentMapEditionPostExploreEvent.LoadMap(map)), events)

        events.clear()
        viewModel.onUserIntent(PermanentMapEditionPostExploreUserIntent.NextButtonClicked)
        idle()
        assertEquals(R.string.map_edit_second_step_title, viewModel.stateFlow.value.titleResId)
        assertEquals(true, viewModel.stateFlow.value.isMapRoomSelectable)
        viewModel.onUserIntent(PermanentMapEditionPostExploreUserIntent.NextButtonClicked)
        idle()
        assertEquals(listOf<PermanentMapEditionPostExploreEvent>(PermanentMapEditionPostExploreEvent.ShowDialog.EditMapName(7L)), events)

        events.clear()
        viewModel.onUserIntent(PermanentMapEditionPostExploreUserIntent.MapNameEditionValidated)
        idle()
        assertEquals(listOf<PermanentMapEditionPostExploreEvent>(PermanentMapEditionPostExploreEvent.FinishActivity), events)
        assertEquals("sync", calls.last())

        // Back to the first step, then back again closes
        events.clear()
        viewModel.onUserIntent(PermanentMapEditionPostExploreUserIntent.BackButtonClicked)
        idle()
        assertEquals(R.string.map_edit_first_step_title, viewModel.stateFlow.value.titleResId)
        viewModel.onUserIntent(PermanentMapEditionPostExploreUserIntent.BackButtonClicked)
        idle()
        assertEquals(listOf<PermanentMapEditionPostExploreEvent>(PermanentMapEditionPostExploreEvent.FinishActivity), events)
        collector.cancel()
    }

    /**
     * A rotation keeps a quarter turn more for the robot's map and turns the current saved map the
     * edition shows; another map's rotation leaves the current one as it is.
     */
    @Test
    fun aRotationTurnsTheCurrentMapAQuarterAndKeepsItsAngle() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("rotation-test", android.content.Context.MODE_PRIVATE)
        val synced = mutableListOf<String>()
        val rotation = RotateMapUseCaseImpl(object : PermanentGlobalMapRepository {
            override suspend fun fetchMapForAppliance(appliance: AspiIotAppliance) = emptyList<PolygonGlobalMap>()
            override fun observeMap(appliance: AspiIotAppliance) = kotlinx.coroutines.flow.emptyFlow<List<PolygonGlobalMap>>()
            override suspend fun saveMapName(iotApplianceId: String, mapId: Long, mapName: String) = Unit
            override fun updateLastSync(lastMapSyncTime: Long, currentApplianceName: String) { synced += "$lastMapSyncTime of $currentApplianceName" }
            override fun getMapIds(currentApplianceName: String): List<PolygonGlobalMap>? = null
            override fun destroy() = Unit
            override fun unregisterApplication(): Completable = Completable.complete()
        })
        val room = Room(1, Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(4f, 0f)).addVertex(MapPoint(4f, 2f)).build())
        val shown = PolygonGlobalMap("robot-1", mapId = 7L, rooms = arrayListOf(room))
        val manager = CurrentMapsDataManager.instance
        manager.mapStateRelay.setValue(CurrentMapState.Available.Saved(
            shown, LocalCleaningGridAvailability.Unavailable, LocalRobotPositionAvailability.Unavailable))
        try {
            rotation.rotateMap(7L, "robot-1")
            rotation.rotateMap(7L, "robot-1")
            rotation.rotateMap(9L, "robot-1")

            assertEquals(Math.PI, GSPermanentMapPrefHelper.getDoubleValue(7L, "robot-1"), 1e-9)
            assertEquals(Math.PI / 2, GSPermanentMapPrefHelper.getDoubleValue(9L, "robot-1"), 1e-9)
            assertEquals(listOf("7 of robot-1", "7 of robot-1", "9 of robot-1"), synced)
            val halfTurn = MapRotationHelper.rotateGlobalMap(MapRotationHelper.rotateGlobalMap(shown.deepCopy(), Math.PI / 2), Math.PI / 2)
            assertEquals(halfTurn.rooms.single().polygon.sides.map { it.start }, manager.getCurrentMap()!!.rooms.single().polygon.sides.map { it.start })
        } finally {
            manager.mapStateRelay.reset()
        }
    }
}
