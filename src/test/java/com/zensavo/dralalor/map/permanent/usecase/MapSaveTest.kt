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
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.FetchAllPermanentMapsWithTimeoutUseCaseImpl
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Saving an explored map: the robot is asked over the map bus, then the robot's maps are fetched again. */
@RunWith(RobolectricTestRunner::class)
class MapSaveTest {

    /** Runs the save while the bus delivers the command and the robot's answer; gives its failure, if any. */
    private fun save(saveMap: SaveMapUseCase, mapId: Long): Throwable? {
        var outcome: Result<Unit>? = null
        CoroutineScope(Dispatchers.Unconfined).launch { outcome = runCatching { saveMap.saveMap(mapId) } }
        shadowOf(Looper.getMainLooper()).idle()
        return outcome!!.exceptionOrNull()
    }

    @Test
    fun aSavedMapRefetchesTheMapsAndARefusedSaveFails() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val bus = LocalBroadcastManager.getInstance(context)
        val steps = mutableListOf<String>()
        var robotSaves = true
        val robot = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                steps += "save ${intent.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1)}"
                bus.sendBroadcast(Intent(MapDictionary.Results.SAVE_MAP.key).putExtra(MapDictionary.Results.SAVE_MAP.key, robotSaves))
            }
        }
        bus.registerReceiver(robot, IntentFilter(MapDictionary.Actions.SAVE_MAP.key))
        val mapsDataManager = CurrentMapsDataManager()
        val results = MapResultReceiver(context, mapsDataManager).apply { register() }
        val maps = object : PermanentGlobalMapRepository {
            override suspend fun fetchMapForAppliance(appliance: AspiIotAppliance): List<PolygonGlobalMap> {
                steps += "maps of ${appliance.assetId} fetched"
                return emptyList()
            }
            override fun observeMap(appliance: AspiIotAppliance) = emptyFlow<List<PolygonGlobalMap>>()
            override suspend fun saveMapName(iotApplianceId: String, mapId: Long, mapName: String) = Unit
            override fun updateLastSync(lastMapSyncTime: Long, currentApplianceName: String) = Unit
            override fun getMapIds(currentApplianceName: String) = emptyList<Long>()
            override fun destroy() = Unit
        }
        val appliances = IotAppliancesManagerStubImpl()
        val robotId = appliances.getCurrentAppliance()!!.assetId
        val saveMap: SaveMapUseCase = SaveMapUseCaseImpl(
            MapRxActionsDispatcher(MapActionsDispatcher(context), mapsDataManager),
            FetchAllPermanentMapsWithTimeoutUseCaseImpl(appliances, maps)
        )

        assertEquals(null, save(saveMap, 7L))
        assertEquals(listOf("save 7", "maps of $robotId fetched"), steps)

        steps.clear()
        robotSaves = false
        val refused = save(saveMap, 7L)
        assertTrue(refused is IllegalStateException && refused.message == "Map 7 could not be saved")
        assertEquals(listOf("save 7"), steps)
        bus.unregisterReceiver(robot)
        results.unregister()
    }
}
