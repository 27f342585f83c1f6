package com.zensavo.dralalor.map.permanent.edition

import android.os.Looper
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeContract.PermanentMapEditionMergeContractUserIntent
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeContract.PermanentMapEditionMergeEvent
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeViewModel
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitContract.PermanentMapEditionSplitContractUserIntent
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitContract.PermanentMapEditionSplitEvent
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitViewModel
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase
import com.zensavo.dralalor.map.permanent.usecase.MergeRoomUseCase
import com.zensavo.dralalor.map.permanent.usecase.ObserveCurrentMapStateUseCase
import com.zensavo.dralalor.map.permanent.usecase.SplitRoomUseCase
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.dralalor.tutorial.datasource.TutorialAlreadyDisplayedDataSource
import com.zensavo.modcore.coroutines.DispatcherProvider
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoomMergeSplitTest {

    private fun room(id: Int) = Room(id, Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(4f, 0f)).addVertex(MapPoint(4f, 4f)).build())
    private val map = PolygonGlobalMap("robot-1", mapId = 7L, rooms = arrayListOf(room(1), room(2)))
    private val mapState = MutableStateFlow<CurrentMapState>(
        CurrentMapState.Available.Saved(map, LocalCleaningGridAvailability.Unavailable, LocalRobotPositionAvailability.Unavailable))
    private val observeCurrentMapState = object : ObserveCurrentMapStateUseCase { override fun invoke() = mapState }
    private val currentMapId = object : GetCurrentMapIdUseCase { override fun invoke() = 7L }
    private val tutorials = object : TutorialAlreadyDisplayedDataSource {
        val displayed = mutableSetOf<TutorialType>()
        override fun isAlreadyDisplayed(type: TutorialType) = type in displayed
        override fun markAlreadyDisplayed(type: TutorialType) { displayed += type }
    }
    private val analytics = object : AnalyticsDelegate {
        override fun sendEvent(event: DralalorAnalyticsEvent) {}
        override fun sendButtonTouchInside(paramAction: String) {}
        override fun sendPageLoad(sectionLabel: String, elementType: String) {}
    }
    private val unconfined = object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined }
    private val idle = { shadowOf(Looper.getMainLooper()).idle() }
    private val requests = mutableListOf<String>()
    private var robotRefuses = false
    private fun answer(request: String) =
        if (robotRefuses) Completable.error(IllegalStateException("refused")) else Completable.fromAction { requests += request }

    /**
     * The merge screen shows the current map and its tutorial once; two picked rooms enable the
     * validation, which asks first, then merges them on the current map, or shows the refusal.
     */
    @Test
    fun twoPickedRoomsAreMergedAfterConfirmation() {
        val viewModel = PermanentMapEditionMergeViewModel(tutorials, object : MergeRoomUseCase {
            override fun invoke(firstRoomId: Int, secondRoomId: Int, mapId: Long) = answer("merge $firstRoomId+$secondRoomId on $mapId")
        }, observeCurrentMapState, currentMapId, analytics, "Robby", unconfined)
        val events = mutableListOf<PermanentMapEditionMergeEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).apply { launch { viewModel.publicEventFlow.collect { events += it } } }

        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        viewModel.onLifecycleEvent(MviLifecycleEvent.Start)
        viewModel.onLifecycleEvent(MviLifecycleEvent.Start)
        idle()
        assertEquals(listOf(PermanentMapEditionMergeEvent.NewMap(map), PermanentMapEditionMergeEvent.GoToTutorial), events)

        viewModel.onUserIntent(PermanentMapEditionMergeContractUserIntent.RoomSelected(map.rooms[0]))
        assertEquals(false, viewModel.stateFlow.value.isValidateButtonEnabled)
        viewModel.onUserIntent(PermanentMapEditionMergeContractUserIntent.RoomSelected(map.rooms[1]))
        assertEquals(true, viewModel.stateFlow.value.isValidateButtonEnabled)

        events.clear()
        viewModel.onUserIntent(PermanentMapEditionMergeContractUserIntent.ValidateButtonClicked)
        viewModel.onUserIntent(PermanentMapEditionMergeContractUserIntent.MergeConfirmClicked)
        idle()
        assertEquals(listOf("merge 1+2 on 7"), requests)
        assertEquals(listOf(PermanentMapEditionMergeEvent.ShowMergeConfirmationDialog, PermanentMapEditionMergeEvent.ShowMergeInProgressDialog), events)

        events.clear()
        robotRefuses = true
        viewModel.onUserIntent(PermanentMapEditionMergeContractUserIntent.MergeConfirmClicked)
        idle()
        assertEquals(listOf(PermanentMapEditionMergeEvent.ShowMergeInProgressDialog, PermanentMapEditionMergeEvent.ShowMergeFailedDialog("Robby")), events)

        // A room deselected leaves one: nothing is merged
        events.clear()
        viewModel.onUserIntent(PermanentMapEditionMergeContractUserIntent.RoomDeselected(map.rooms[1]))
        assertEquals(false, viewModel.stateFlow.value.isValidateButtonEnabled)
        viewModel.onUserIntent(PermanentMapEditionMergeContractUserIntent.MergeConfirmClicked)
        idle()
        assertEquals(listOf<PermanentMapEditionMergeEvent>(PermanentMapEditionMergeEvent.ShowMergeFailedDialog("Robby")), events)

        events.clear()
        mapState.value = CurrentMapState.Available.NoMap
        idle()
        assertEquals(listOf<PermanentMapEditionMergeEvent>(PermanentMapEditionMergeEvent.FinishActivity), events)
        collector.cancel()
    }

    /**
     * The split screen zooms on the picked room, takes a line drawn across it, and splits that room
     * of the current map along the line; removing the line goes back to the first step.
     */
    @Test
    fun aPickedRoomIsSplitAlongTheDrawnLine() {
        val viewModel = PermanentMapEditionSplitViewModel(observeCurrentMapState, tutorials, object : SplitRoomUseCase {
            override fun splitRoom(mapId: Long, roomId: Int, line: Line) = answer("split $roomId on $mapId from ${line.start.x},${line.start.y}")
        }, currentMapId, analytics, "Robby", unconfined)
        val events = mutableListOf<PermanentMapEditionSplitEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).apply { launch { viewModel.publicEventFlow.collect { events += it } } }

        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        idle()
        assertEquals(listOf<PermanentMapEditionSplitEvent>(PermanentMapEditionSplitEvent.NewMap(map)), events)

        events.clear()
        viewModel.onUserIntent(PermanentMapEditionSplitContractUserIntent.RoomClicked(map.rooms[1]))
        idle()
        assertEquals(listOf<PermanentMapEditionSplitEvent>(PermanentMapEditionSplitEvent.ZoomOnRoom(map.rooms[1])), events)
        assertEquals(R.string.map_edit_subtitle_spliting_step_2, viewModel.stateFlow.value.descriptionTextResId)
        assertEquals(false, viewModel.stateFlow.value.isValidateButtonEnabled)

        viewModel.onUserIntent(PermanentMapEditionSplitContractUserIntent.ValidLineDrawn(MapPoint(1f, 0f), MapPoint(1f, 4f)))
        assertEquals(true, viewModel.stateFlow.value.isValidateButtonEnabled)
        events.clear()
        viewModel.onUserIntent(PermanentMapEditionSplitContractUserIntent.ValidateButtonClicked)
        idle()
        assertEquals(listOf("split 2 on 7 from 1.0,0.0"), requests)
        assertEquals(listOf<PermanentMapEditionSplitEvent>(PermanentMapEditionSplitEvent.ShowSplitInProgressDialog), events)

        events.clear()
        viewModel.onUserIntent(PermanentMapEditionSplitContractUserIntent.RemoveLineButtonClicked)
        idle()
        assertEquals(R.string.map_edit_subtitle_spliting_step_1, viewModel.stateFlow.value.descriptionTextResId)
        viewModel.onUserIntent(PermanentMapEditionSplitContractUserIntent.ValidateButtonClicked)
        idle()
        assertEquals(listOf(PermanentMapEditionSplitEvent.ResetZoomLevel, PermanentMapEditionSplitEvent.ShowSplitFailedDialog("Robby")), events)
        collector.cancel()
    }
}
