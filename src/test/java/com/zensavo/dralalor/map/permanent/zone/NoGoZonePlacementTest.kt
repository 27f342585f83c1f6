package com.zensavo.dralalor.map.permanent.zone

import android.os.Looper
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.usecase.DeleteRoomUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetSuggestedNoGoZoneCountUseCaseImpl
import com.zensavo.dralalor.map.permanent.usecase.RegisterRoomUseCase
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneEvent
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneUserIntent
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneViewModel
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoGoZonePlacementTest {

    private fun zone(id: Int, state: RoomState = RoomState.CLEAN) = Room(
        roomId = id,
        polygon = Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(4f, 0f)).addVertex(MapPoint(4f, 4f)).build(),
        roomState = state)

    /** A drawn zone enables validation; validating registers it as a no-go zone on the current map and closes the screen, a robot refusal shows the error. */
    @Test
    fun aDrawnZoneIsRegisteredAsANoGoZoneOnTheCurrentMap() {
        val registered = mutableListOf<String>()
        var robotRefuses = false
        val suggestedMap = PolygonGlobalMap(iotApplianceId = "robot-1", mapId = 7L, rooms = arrayListOf(zone(1), zone(2, RoomState.SUGGESTED_NO_GO_ZONE)))
        val viewModel = PermanentMapNoGoZoneViewModel(
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
            GetSuggestedNoGoZoneCountUseCaseImpl(object : GetLastKnownPermanentMapsUseCase {
                override fun invoke() = arrayListOf(suggestedMap)
            }),
            object : RegisterRoomUseCase {
                override fun registerRoom(room: Room, mapId: Long): Single<Any> =
                    if (robotRefuses) Single.error(IllegalStateException("refused"))
                    else Single.fromCallable<Any> { registered += "${room.roomState} on $mapId"; room }
            },
            object : DeleteRoomUseCase {
                override fun deleteRoom(room: Room, mapId: Long) = Completable.complete()
            },
            object : GetCurrentMapStateUseCase {
                override suspend fun getCurrentMapState(): CurrentMapState = CurrentMapState.Available.NoMap
            },
            object : GetCurrentMapIdUseCase {
                override fun invoke() = 7L
            },
            suggestionsEnabled = true,
            robotName = "Robbie",
            roomFlags = -1
        )
        val events = mutableListOf<PermanentMapNoGoZoneEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).apply { launch { viewModel.publicEventFlow.collect { events += it } } }
        val idle = { shadowOf(Looper.getMainLooper()).idle() }

        viewModel.onLifecycleEvent(MviLifecycleEvent.Start)
        assertEquals(1, viewModel.stateFlow.value.suggestedNoGoZonesQuantity)
        assertFalse(viewModel.stateFlow.value.isValidateButtonEnabled)

        viewModel.onUserIntent(PermanentMapNoGoZoneUserIntent.ZoneDrawn(zone(9)))
        assertTrue(viewModel.stateFlow.value.isValidateButtonEnabled)
        viewModel.onUserIntent(PermanentMapNoGoZoneUserIntent.ValidateButtonClicked)
        idle()
        assertEquals(listOf("NO_GO_ZONE on 7"), registered)
        assertEquals(listOf(PermanentMapNoGoZoneEvent.Creation.ShowLoadingDialog, PermanentMapNoGoZoneEvent.FinishActivity), events)

        events.clear()
        robotRefuses = true
        viewModel.onUserIntent(PermanentMapNoGoZoneUserIntent.ValidateButtonClicked)
        idle()
        assertEquals(listOf(PermanentMapNoGoZoneEvent.Creation.ShowLoadingDialog, PermanentMapNoGoZoneEvent.Creation.ShowErrorDialog), events)
        collector.cancel()
    }
}
