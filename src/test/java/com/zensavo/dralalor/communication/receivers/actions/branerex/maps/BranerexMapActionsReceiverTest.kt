package com.zensavo.dralalor.communication.receivers.actions.branerex.maps

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.communication.receivers.results.MapResultReceiver
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.permanent.interfaces.MapResultInterface
import com.zensavo.dralalor.map.permanent.repository.branerex.BranerexMapsRepository
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class BranerexMapActionsReceiverTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The robot's maps as the repository would give them: one used map id and a failing delete. */
    private inner class RobotMaps : BranerexMapsRepository {
        val used = mutableListOf<Long>()
        override fun updateMaps(appliance: AspiIotAppliance) = Completable.complete()
        override fun getMapIds(appliance: AspiIotAppliance) = Single.just(listOf(com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap(appliance.assetId, 4L)))
        override fun getMapInfos(appliance: AspiIotAppliance) = Single.just(emptyList<com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo>())
        override fun getCurrentMap(appliance: AspiIotAppliance) = Maybe.empty<com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap>()
        override fun observeMaps(appliance: AspiIotAppliance): Observable<CurrentMapState> = Observable.just(CurrentMapState.Unavailable)
        override fun refreshMapsWithDelay(appliance: AspiIotAppliance, mapId: Long) = Completable.fromAction { used += mapId }
        override fun deleteMapAfterDelay(appliance: AspiIotAppliance, mapId: Long) = Completable.complete()
        override fun delayCompletion(mapId: Long) = Completable.error(IllegalStateException("robot refused"))
    }

    @Test
    fun mapActionsReachTheRepositoryAndTheirResultsComeBack() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("brxmgr-test", Context.MODE_PRIVATE)
        val appliance = IotAppliancesManagerStubImpl().getAppliances().first()
        val maps = RobotMaps()
        val events = mutableListOf<String>()
        val results = MapResultReceiver(context,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MapResultInterface::class.java)) { _, method, args ->
                when (method.name) {
                    "onMapIdReceived" -> events += "used ${args[0]}"
                    "onItemStateChanged" -> events += "deleted ${args[1]}"
                    "onCurrentMapStateChanged" -> events += "state ${args[0]}"
                    "onPolygonMapLoaded" -> events += "temporary ${args[0]}"
                }
                null
            } as MapResultInterface)
        results.register()
        val receiver = BranerexMapActionsReceiver(context, appliance, maps)
        receiver.initReceiver()
        val bus = LocalBroadcastManager.getInstance(context)

        bus.sendBroadcast(Intent(MapDictionary.Actions.USE_MAP.key).putExtra(MapDictionary.Arguments.MAP_ID.key, 4L))
        bus.sendBroadcast(Intent(MapDictionary.Actions.DELETE_MAP.key).putExtra(MapDictionary.Arguments.MAP_ID.key, 5L))
        bus.sendBroadcast(Intent(MapDictionary.Actions.GET_CURRENT_TEMPORARY_MAP.key))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(4L), maps.used)
        assertEquals(listOf("state ${CurrentMapState.Unavailable}", "used 4", "deleted false", "temporary null"), events)
        receiver.unregister()
        results.unregister()
    }
}
