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
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.FetchAllPermanentMapsWithTimeoutUseCaseImpl
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCase
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Saving and deleting a map: the robot is asked over the map bus, then the robot's maps are fetched again. */
@RunWith(RobolectricTestRunner::class)
class MapSaveTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val bus = LocalBroadcastManager.getInstance(context)

    init {
        // The stub appliances read the app's preferences (the app's start sets them)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("map-save-test", Context.MODE_PRIVATE)
    }
    private val steps = mutableListOf<String>()
    private var robotAgrees = true

    /** The robot: saves or deletes the map it is sent, or refuses to. */
    private val robot = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val result = if (intent.action == MapDictionary.Actions.SAVE_MAP.key) MapDictionary.Results.SAVE_MAP else MapDictionary.Results.DELETE_MAP
            steps += "${result.name} ${intent.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1)}"
            bus.sendBroadcast(Intent(result.key).putExtra(result.key, robotAgrees))
        }
    }
    private val mapsDataManager = CurrentMapsDataManager()
    private val results = MapResultReceiver(context, mapsDataManager)
    private val dispatcher = MapRxActionsDispatcher(MapActionsDispatcher(context), mapsDataManager)
    private val appliances = IotAppliancesManagerStubImpl()
    private val robotId = appliances.getCurrentAppliance()!!.assetId
    private val fetchMaps = FetchAllPermanentMapsWithTimeoutUseCaseImpl(appliances, object : PermanentGlobalMapRepository {
        override suspend fun fetchMapForAppliance(appliance: AspiIotAppliance): List<PolygonGlobalMap> {
            steps += "maps of ${appliance.assetId} fetched"
            return listOf(PolygonGlobalMap(appliance.assetId, mapId = 3L))
        }
        override fun observeMap(appliance: AspiIotAppliance) = emptyFlow<List<PolygonGlobalMap>>()
        override suspend fun saveMapName(iotApplianceId: String, mapId: Long, mapName: String) = Unit
        override fun updateLastSync(lastMapSyncTime: Long, currentApplianceName: String) = Unit
        override fun getMapIds(currentApplianceName: String): List<PolygonGlobalMap>? = null
        override fun destroy() = Unit
        override fun unregisterApplication(): io.reactivex.Completable = io.reactivex.Completable.complete()
    })

    init {
        bus.registerReceiver(robot, IntentFilter().apply {
            addAction(MapDictionary.Actions.SAVE_MAP.key)
            addAction(MapDictionary.Actions.DELETE_MAP.key)
        })
        results.register()
    }

    @After
    fun tearDown() {
        bus.unregisterReceiver(robot)
        results.unregister()
    }

    /** Runs [block] while the bus delivers the command and the robot's answer; gives its failure, if any. */
    private fun run(block: suspend () -> Unit): Throwable? {
        var outcome: Result<Unit>? = null
        CoroutineScope(Dispatchers.Unconfined).launch { outcome = runCatching { block() } }
        shadowOf(Looper.getMainLooper()).idle()
        return outcome!!.exceptionOrNull()
    }

    @Test
    fun aSavedMapRefetchesTheMapsAndARefusedSaveFails() {
        val saveMap: SaveMapUseCase = SaveMapUseCaseImpl(dispatcher, fetchMaps)

        assertEquals(null, run { saveMap.saveMap(7L) })
        assertEquals(listOf("SAVE_MAP 7", "maps of $robotId fetched"), steps)

        steps.clear()
        robotAgrees = false
        val refused = run { saveMap.saveMap(7L) }
        assertTrue(refused is IllegalStateException && refused.message == "Map 7 could not be saved")
        assertEquals(listOf("SAVE_MAP 7"), steps)
    }

    /**
     * With no rooms left on any map, the customised cleaning mode is turned off before the assistants sync;
     * a deletion the robot refuses fails (the edition shows its error) and nothing else runs.
     */
    @Test
    fun deletingTheLastMapWithRoomsTurnsTheCustomisedModeOffAndARefusedDeletionFails() {
        val deleteMap: DeleteMapUseCase = DeleteMapUseCaseImpl(
            dispatcher,
            fetchMaps,
            object : SetIsCustomizedCleaningModeEnabledUseCase {
                override fun setCustomizedCleaningModeEnabled(enabled: Boolean) = Completable.fromAction { steps += "customised mode $enabled" }
            },
            object : SyncVoiceAssistantsUseCase {
                override fun invoke() { steps += "assistants synced" }
            }
        )

        assertEquals(null, run { deleteMap(7L) })
        assertEquals(listOf("DELETE_MAP 7", "maps of $robotId fetched", "customised mode false", "assistants synced"), steps)

        steps.clear()
        robotAgrees = false
        val refused = run { deleteMap(7L) }
        assertTrue(refused is IllegalStateException && refused.message == "Map 7 could not be deleted")
        assertEquals(listOf("DELETE_MAP 7"), steps)
    }
}
