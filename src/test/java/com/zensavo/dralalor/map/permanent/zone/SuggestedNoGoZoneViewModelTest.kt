package com.zensavo.dralalor.map.permanent.zone

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneContract.SuggestedNoGoZoneEvent
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneContract.SuggestedNoGoZoneUserIntent
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneViewModel
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.usecase.ConfirmSuggestedNoGoZoneUseCase
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.usecase.DeclineSuggestedNoGoZoneUseCase
import com.zensavo.dralalor.tutorial.stubbymaps.StubbedPermanentMapBuilder
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SuggestedNoGoZoneViewModelTest {

    /** The map's suggestions are offered one after the other; once none is left the screen closes with a result. */
    @Test
    fun eachSuggestionIsConfirmedOrRefusedThenTheScreenCloses() {
        fun zone(id: Int) = Room(id, StubbedPermanentMapBuilder.makePolygon(0.1f, 0.3f, 0.1f, 0.3f), roomState = RoomState.SUGGESTED_NO_GO_ZONE)
        val map = PolygonGlobalMap("robot-1", mapId = 9L, rooms = mutableListOf(zone(6), zone(4)))
        val resolved = mutableListOf<String>()
        val viewModel = SuggestedNoGoZoneViewModel(
            object : ConfirmSuggestedNoGoZoneUseCase {
                override fun invoke(room: Room, mapId: Long) = Completable.fromAction {
                    resolved += "confirmed ${room.roomId}"
                    room.roomState = RoomState.NO_GO_ZONE
                }
            },
            object : DeclineSuggestedNoGoZoneUseCase {
                override fun invoke(roomId: Int, mapId: Long) = Completable.fromAction {
                    resolved += "declined $roomId"
                    map.rooms.removeAll { it.roomId == roomId }
                }
            },
            object : GetAllPermanentMapsUseCase {
                override fun invoke() = mapOf(9L to map)
            },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
            9L
        )
        val events = mutableListOf<MviEvent>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.publicEventFlow.collect { events.add(it) } }

        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        assertEquals(4, viewModel.stateFlow.value.selectedZoneId)
        viewModel.onUserIntent(SuggestedNoGoZoneUserIntent.ValidateSuggestedNoGoZone)
        ShadowLooper.idleMainLooper()
        assertEquals(6, viewModel.stateFlow.value.selectedZoneId)
        // The screen shows the next suggestion selected and hands it back
        viewModel.onUserIntent(SuggestedNoGoZoneUserIntent.SuggestedNoGoZoneUpdated(map.rooms.first { it.roomId == 6 }))
        viewModel.onUserIntent(SuggestedNoGoZoneUserIntent.RefuseSuggestedNoGoZone)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("confirmed 4", "declined 6"), resolved)
        assertEquals(listOf(
            SuggestedNoGoZoneEvent.ShowDialog.ConfirmNoGoZoneInProgress, SuggestedNoGoZoneEvent.SetResultOk,
            SuggestedNoGoZoneEvent.LoadMap(9L), SuggestedNoGoZoneEvent.HideLoadingDialog,
            SuggestedNoGoZoneEvent.ShowDialog.DeclineNoGoZoneInProgress, SuggestedNoGoZoneEvent.SetResultOk,
            SuggestedNoGoZoneEvent.Finish, SuggestedNoGoZoneEvent.HideLoadingDialog), events)
        scope.cancel()
    }
}
