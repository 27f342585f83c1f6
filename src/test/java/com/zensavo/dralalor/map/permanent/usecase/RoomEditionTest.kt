package com.zensavo.dralalor.map.permanent.usecase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.communication.receivers.results.MapResultReceiver
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.favorite.repository.usecase.RemoveFavoritesOnRoomEditedUseCase
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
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

/** Splitting and merging rooms through the map bus, with a robot that answers on it. */
@RunWith(RobolectricTestRunner::class)
class RoomEditionTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val bus = LocalBroadcastManager.getInstance(context)
    private val steps = mutableListOf<String>()
    private var robotAccepts = true
    private var splitStart: MapPoint? = null

    /** The robot: takes split and merge commands, and gives its current map state when asked. */
    private val robot = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val mapId = intent.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1)
            when (intent.action) {
                MapDictionary.Actions.SPLIT_MAP.key -> {
                    val start = intent.getParcelableExtra<MapPoint>(MapDictionary.Arguments.SPLIT_POINT_START.key)
                    splitStart = start
                    steps += "split $mapId/${intent.getIntExtra(MapDictionary.Arguments.SPLIT_AREA_ID.key, -1)} from ${start?.x},${start?.y}"
                    bus.sendBroadcast(Intent(MapDictionary.Results.SPLIT_MAP.key).putExtra(MapDictionary.Results.SPLIT_MAP.key, robotAccepts))
                }
                MapDictionary.Actions.MERGE_MAP.key -> {
                    steps += "merge $mapId/${intent.getIntExtra(MapDictionary.Arguments.MERGE_AREA_ID_1.key, -1)}+${intent.getIntExtra(MapDictionary.Arguments.MERGE_AREA_ID_2.key, -1)}"
                    bus.sendBroadcast(Intent(MapDictionary.Results.MERGE_MAP.key).putExtra(MapDictionary.Results.MERGE_MAP.key, robotAccepts))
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
    private val removeFavorites = object : RemoveFavoritesOnRoomEditedUseCase {
        override suspend fun invoke(map_id: Long, roomIds: IntArray) { steps += "favorites of ${roomIds.toList()} removed" }
    }
    private fun knownMaps(vararg maps: PolygonGlobalMap) = object : GetLastKnownPermanentMapsUseCase {
        override fun invoke() = arrayListOf(*maps)
    }

    init {
        bus.registerReceiver(robot, IntentFilter().apply {
            addAction(MapDictionary.Actions.SPLIT_MAP.key)
            addAction(MapDictionary.Actions.MERGE_MAP.key)
            addAction(MapDictionary.Actions.GET_CURRENT_TEMPORARY_MAP.key)
        })
        results.register()
    }

    @After
    fun tearDown() {
        bus.unregisterReceiver(robot)
        results.unregister()
    }

    /** Lets the bus deliver the commands and answers, then waits for the edition to end. */
    private fun <T> run(block: () -> TestObserver<T>): TestObserver<T> =
        block().also { shadowOf(Looper.getMainLooper()).idle(); it.awaitTerminalEvent(5, TimeUnit.SECONDS) }

    @Test
    fun aSplitTheRobotTakesRefreshesTheMapAndARefusedOneFails() {
        val splitRoom: SplitRoomUseCase = SplitRoomUseCaseImpl(dispatcher, FetchCurrentMapUseCaseImpl(dispatcher), syncVoiceAssistants, removeFavorites, knownMaps())
        val line = Line(MapPoint(1f, 2f), MapPoint(5f, 2f))

        val accepted = run { splitRoom.splitRoom(7L, 3, line).test() }
        accepted.assertComplete()
        assertEquals(listOf("split 7/3 from 1.0,2.0", "map fetched", "assistants synced", "favorites of [3] removed"), steps)

        steps.clear()
        robotAccepts = false
        val refused = run { splitRoom.splitRoom(7L, 3, line).test() }
        refused.assertError { it is IllegalStateException && it.message == "Unable to split room 3" }
        assertEquals(listOf("split 7/3 from 1.0,2.0"), steps)
    }

    @Test
    fun aLineDrawnOnATurnedMapReachesTheRobotInItsOwnReferential() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("room-edition-test", Context.MODE_PRIVATE)
        // no angle stored: the map is shown turned by minus its suggested quarter turn, the robot's (1, 2) drawn at (-2, 1)
        val map = PolygonGlobalMap(iotApplianceId = "tuya-7", mapId = 7L, suggestedOrientation = (Math.PI / 2).toFloat())
        val splitRoom = SplitRoomUseCaseImpl(dispatcher, FetchCurrentMapUseCaseImpl(dispatcher), syncVoiceAssistants, removeFavorites, knownMaps(map))

        run { splitRoom.splitRoom(7L, 3, Line(MapPoint(-2f, 1f), MapPoint(-2f, 5f))).test() }.assertComplete()
        assertEquals(1f, splitStart!!.x, 1e-4f)
        assertEquals(2f, splitStart!!.y, 1e-4f)
    }

    @Test
    fun aMergeRefreshesTheMapAndDropsTheFavoritesOfBothRooms() {
        val mergeRoom: MergeRoomUseCase = MergeRoomUseCaseImpl(dispatcher, FetchCurrentMapUseCaseImpl(dispatcher), syncVoiceAssistants, removeFavorites)

        run { mergeRoom(firstRoomId = 2, secondRoomId = 4, mapId = 7L).test() }.assertComplete()
        assertEquals(listOf("merge 7/2+4", "map fetched", "assistants synced", "favorites of [2, 4] removed"), steps)
    }
}
