package com.zensavo.dralalor.map.permanent.zone

import android.os.Looper
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneContract.SuggestedNoGoZoneEvent
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneContract.SuggestedNoGoZoneUserIntent
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneViewModel
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.usecase.ConfirmSuggestedNoGoZoneUseCase
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.usecase.DeclineSuggestedNoGoZoneUseCase
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SuggestedNoGoZoneScreenTest {

    private fun room(id: Int, state: RoomState) = Room(id,
        Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(4f, 0f)).addVertex(MapPoint(4f, 4f)).build(), roomState = state)

    /**
     * The screen starts on the map's first suggested no-go zone; a confirmation the robot refuses
     * shows the error, one it takes goes on to the next suggestion, and declining the last one
     * closes the screen.
     */
    @Test
    fun eachSuggestedZoneIsConfirmedOrDeclinedInTurn() {
        val map = PolygonGlobalMap("robot-1", mapId = 7L,
            rooms = arrayListOf(room(5, RoomState.SUGGESTED_NO_GO_ZONE), room(1, RoomState.CLEAN), room(3, RoomState.SUGGESTED_NO_GO_ZONE)))
        val requests = mutableListOf<String>()
        var robotRefuses = false
        val viewModel = SuggestedNoGoZoneViewModel(
            object : ConfirmSuggestedNoGoZoneUseCase {
                override fun invoke(room: Room, mapId: Long) =
                    if (robotRefuses) Completable.error(IllegalStateException("refused"))
                    else Completable.fromAction { requests += "confirm ${room.roomId} on $mapId"; room.roomState = RoomState.NO_GO_ZONE }
            },
            object : DeclineSuggestedNoGoZoneUseCase {
                override fun invoke(roomId: Int, mapId: Long) = Completable.fromAction {
                    requests += "decline $roomId on $mapId"
                    map.rooms.first { it.roomId == roomId }.roomState = RoomState.DECLINED_NO_GO_ZONE
                }
            },
            object : GetAllPermanentMapsUseCase { override fun invoke() = mapOf(7L to map) },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
            7L
        )
        val events = mutableListOf<SuggestedNoGoZoneEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).apply { launch { viewModel.publicEventFlow.collect { events += it } } }
        val idle = { shadowOf(Looper.getMainLooper()).idle() }

        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        idle()
        assertEquals(3, viewModel.stateFlow.value.selectedZoneId)

        robotRefuses = true
        viewModel.onUserIntent(SuggestedNoGoZoneUserIntent.ValidateSuggestedNoGoZone)
        idle()
        assertEquals(listOf(SuggestedNoGoZoneEvent.ShowDialog.ConfirmNoGoZoneInProgress, SuggestedNoGoZoneEvent.HideLoadingDialog,
            SuggestedNoGoZoneEvent.ShowDialog.ConfirmNoGoZoneError), events)

        events.clear()
        robotRefuses = false
        viewModel.onUserIntent(SuggestedNoGoZoneUserIntent.ValidateSuggestedNoGoZone)
        idle()
        assertEquals(listOf("confirm 3 on 7"), requests)
        assertEquals(listOf(SuggestedNoGoZoneEvent.ShowDialog.ConfirmNoGoZoneInProgress, SuggestedNoGoZoneEvent.SetResultOk,
            SuggestedNoGoZoneEvent.LoadMap(7L), SuggestedNoGoZoneEvent.HideLoadingDialog), events)
        assertEquals(5, viewModel.stateFlow.value.selectedZoneId)

        // The screen selects the state's zone on its map layer and hands it back
        events.clear()
        viewModel.onUserIntent(SuggestedNoGoZoneUserIntent.SuggestedNoGoZoneUpdated(map.rooms.first { it.roomId == 5 }))
        viewModel.onUserIntent(SuggestedNoGoZoneUserIntent.RefuseSuggestedNoGoZone)
        idle()
        assertEquals(listOf("confirm 3 on 7", "decline 5 on 7"), requests)
        assertEquals(listOf(SuggestedNoGoZoneEvent.ShowDialog.DeclineNoGoZoneInProgress, SuggestedNoGoZoneEvent.SetResultOk,
            SuggestedNoGoZoneEvent.Finish, SuggestedNoGoZoneEvent.HideLoadingDialog), events)
        collector.cancel()
    }
}
