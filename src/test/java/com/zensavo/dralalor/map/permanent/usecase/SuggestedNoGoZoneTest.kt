package com.zensavo.dralalor.map.permanent.usecase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.communication.receivers.results.MapResultReceiver
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.usecase.ConfirmSuggestedNoGoZoneUseCaseImpl
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.usecase.DeclineSuggestedNoGoZoneUseCaseImpl
import com.zensavo.dralalor.tutorial.stubbymaps.StubbedPermanentMapBuilder
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A zone the robot suggests: confirmed, it becomes a no-go zone of the map; declined, the map is fetched again; refused, it fails. */
@RunWith(RobolectricTestRunner::class)
class SuggestedNoGoZoneTest {

    @Test
    fun theRobotsAnswerDecidesWhatFollowsTheConfirmationOrTheRefusal() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val bus = LocalBroadcastManager.getInstance(context)
        val steps = mutableListOf<String>()
        var robotAgrees = true
        val robot = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val confirmed = intent.getIntExtra(MapDictionary.Arguments.CONFIRMED_ZONE_ID.key, -1)
                val declined = intent.getIntExtra(MapDictionary.Arguments.DECLINED_ZONE_ID.key, -1)
                steps += "robot: map ${intent.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1)} confirmed $confirmed declined $declined"
                bus.sendBroadcast(Intent(MapDictionary.Results.RESOLVE_SUGGESTED_NO_GO_ZONE.key)
                    .putExtra(MapDictionary.Results.RESOLVE_SUGGESTED_NO_GO_ZONE.key, robotAgrees))
            }
        }
        bus.registerReceiver(robot, IntentFilter().apply {
            addAction(MapDictionary.Actions.CONFIRM_SUGGESTED_NO_GO_ZONE.key)
            addAction(MapDictionary.Actions.DECLINE_SUGGESTED_NO_GO_ZONE.key)
        })
        val mapsDataManager = CurrentMapsDataManager()
        val results = MapResultReceiver(context, mapsDataManager).apply { register() }
        val dispatcher = MapRxActionsDispatcher(MapActionsDispatcher(context), mapsDataManager)
        val confirm = ConfirmSuggestedNoGoZoneUseCaseImpl(dispatcher, object : RegisterRoomUseCase {
            override fun registerRoom(room: Room, mapId: Long): Single<Any> = Single.fromCallable { steps += "registered ${room.roomId} ${room.roomState} on $mapId"; Unit }
        })
        val decline = DeclineSuggestedNoGoZoneUseCaseImpl(dispatcher, object : FetchCurrentMapUseCase {
            override fun invoke(): Completable = Completable.fromAction { steps += "map fetched" }
        })
        val zone = Room(4, StubbedPermanentMapBuilder.makePolygon(0.1f, 0.3f, 0.1f, 0.3f), roomState = RoomState.SUGGESTED_NO_GO_ZONE)

        // One request at a time: each waits for the robot's answer on the bus.
        val confirmed = confirm(zone, 9L).test().also { shadowOf(Looper.getMainLooper()).idle() }
        val declined = decline(5, 9L).test().also { shadowOf(Looper.getMainLooper()).idle() }
        robotAgrees = false
        val refused = decline(6, 9L).test().also { shadowOf(Looper.getMainLooper()).idle() }
        bus.unregisterReceiver(robot)
        results.unregister()

        confirmed.assertComplete()
        declined.assertComplete()
        refused.assertError(Throwable::class.java)
        assertEquals(listOf(
            "robot: map 9 confirmed 4 declined -1", "registered 4 NO_GO_ZONE on 9",
            "robot: map 9 confirmed -1 declined 5", "map fetched",
            "robot: map 9 confirmed -1 declined 6"), steps)
    }
}
