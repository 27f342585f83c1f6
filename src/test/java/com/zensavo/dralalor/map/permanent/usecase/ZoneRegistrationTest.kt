package com.zensavo.dralalor.map.permanent.usecase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.communication.receivers.results.MapResultReceiver
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCase
import io.reactivex.observers.TestObserver
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Registering and deleting a zone through the map bus, with a robot that answers on it. */
@RunWith(RobolectricTestRunner::class)
class ZoneRegistrationTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val bus = LocalBroadcastManager.getInstance(context)
    private val steps = mutableListOf<String>()
    private var robotAccepts = true

    /** The robot: adds, updates and deletes areas, and gives its current map state when asked. */
    private val robot = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val mapId = intent.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1)
            when (intent.action) {
                MapDictionary.Actions.ADD_ROOM.key, MapDictionary.Actions.UPDATE_AREA.key -> {
                    val room = intent.getParcelableExtra<Room>(MapDictionary.Arguments.ROOM_OBJECT.key)!!
                    val added = intent.action == MapDictionary.Actions.ADD_ROOM.key
                    steps += "${if (added) "add" else "update"} ${room.roomState} on $mapId"
                    val result = if (added) MapDictionary.Results.ADD_AREA else MapDictionary.Results.UPDATE_ROOM
                    bus.sendBroadcast(Intent(result.key).apply {
                        if (robotAccepts) putExtra(result.key, room.copy(roomId = if (added) 12 else room.roomId))
                    })
                }
                MapDictionary.Actions.DELETE_AREA.key -> {
                    steps += "delete $mapId/${intent.getIntExtra(MapDictionary.Arguments.ROOM_ID.key, -1)}"
                    bus.sendBroadcast(Intent(MapDictionary.Results.DELETE_ROOM.key).putExtra(MapDictionary.Results.DELETE_ROOM.key, robotAccepts))
                }
                MapDictionary.Actions.GET_CURRENT_TEMPORARY_MAP.key -> {
                    steps += "map fetched"
                    bus.sendBroadcast(Intent(MapDictionary.Results.GET_CURRENT_MAP_STATE.key)
                        .putExtra(MapDictionary.Results.GET_CURRENT_MAP_STATE.key, CurrentMapState.Available.NoMap))
                }
            }
        }
    }

    private val mapsDataManager = CurrentMapsDataManager()
    private val results = MapResultReceiver(context, mapsDataManager)
    private val dispatcher = MapRxActionsDispatcher(MapActionsDispatcher(context), mapsDataManager)
    private val syncVoiceAssistants = object : SyncVoiceAssistantsUseCase {
        override fun invoke() { steps += "assistants synced" }
    }
    private val analytics = object : AnalyticsDelegate {
        override fun sendEvent(event: DralalorAnalyticsEvent) { steps += "${event.type} ${event.params["mode"]} ${event.params["action"]}" }
        override fun sendButtonTouchInside(paramAction: String) {}
        override fun sendPageLoad(sectionLabel: String, elementType: String) {}
    }

    private fun zone(id: Int) = Room(
        roomId = id,
        polygon = Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(4f, 0f)).addVertex(MapPoint(4f, 4f)).build(),
        roomState = RoomState.NO_GO_ZONE)

    init {
        bus.registerReceiver(robot, IntentFilter().apply {
            addAction(MapDictionary.Actions.ADD_ROOM.key)
            addAction(MapDictionary.Actions.UPDATE_AREA.key)
            addAction(MapDictionary.Actions.DELETE_AREA.key)
            addAction(MapDictionary.Actions.GET_CURRENT_TEMPORARY_MAP.key)
        })
        results.register()
    }

    @After
    fun tearDown() {
        bus.unregisterReceiver(robot)
        results.unregister()
    }

    /** Lets the bus deliver the commands and answers, then waits for the registration to end. */
    private fun <T> run(block: () -> TestObserver<T>): TestObserver<T> =
        block().also { shadowOf(Looper.getMainLooper()).idle(); it.awaitTerminalEvent(5, TimeUnit.SECONDS) }

    @Test
    fun aNewZoneIsAddedAKnownOneUpdatedAndARefusalFails() {
        val registerRoom: RegisterRoomUseCase = RegisterRoomUseCaseImpl(dispatcher, object : GetLastKnownPermanentMapsUseCase {
            override fun invoke() = null
        }, syncVoiceAssistants, analytics)

        run { registerRoom.registerRoom(zone(-1), 7L).test() }.assertValue { (it as Room).roomId == 12 }
        run { registerRoom.registerRoom(zone(12), 7L).test() }.assertComplete()
        assertEquals(listOf(
            "add NO_GO_ZONE on 7", "ZONE_DELIMITATION no_go_zone creation", "assistants synced",
            "update NO_GO_ZONE on 7", "ZONE_DELIMITATION no_go_zone modification", "assistants synced"), steps)

        steps.clear()
        robotAccepts = false
        run { registerRoom.registerRoom(zone(-1), 7L).test() }.assertError(Exception::class.java)
        assertEquals(listOf("add NO_GO_ZONE on 7"), steps)
    }

    @Test
    fun aDeletedZoneRefreshesTheMapAndARefusedDeletionFails() {
        val deleteRoom: DeleteRoomUseCase = DeleteRoomUseCaseImpl(dispatcher, FetchCurrentMapUseCaseImpl(dispatcher), syncVoiceAssistants, analytics)

        run { deleteRoom.deleteRoom(zone(12), 7L).test() }.assertComplete()
        assertEquals(listOf("delete 7/12", "ZONE_DELIMITATION no_go_zone deletion", "assistants synced", "map fetched"), steps)

        steps.clear()
        robotAccepts = false
        run { deleteRoom.deleteRoom(zone(12), 7L).test() }.assertError { it.message == "Fail to delete the map area with id: 12" }
        assertEquals(listOf("delete 7/12"), steps)
    }
}
