package com.zensavo.dralalor.iot.tuya.multimap.data

import android.content.Context
import com.calverex.smart.android.sweeper.IThingByteDataListener
import com.calverex.smart.android.sweeper.IThingCloudConfigCallback
import com.calverex.smart.android.sweeper.bean.SweeperHistory
import com.calverex.smart.android.sweeper.bean.SweeperHistoryBean
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.optimus.sdk.ThingOptimusSdk
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKit
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKitSdk
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotClassification
import net.jpountz.lz4.LZ4Factory
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapStabilityState
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.PointRouteType
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMapPointType
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaPoint
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaRoomProperties
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaRoute
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCloudMapsSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentMapSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentRestrictedAreasSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentRoomPropertiesWithWorkModeSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaMapSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaParsedMapSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaRouteSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaSweeperSubDataSource
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toCleaningHistoryDetail
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.modiottuya.authentication.AuthenticateUserTuyaUseCaseImpl
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import io.reactivex.Observable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A map the robot sends, once parsed, is the current map that the Tuya maps repository reports. */
@RunWith(RobolectricTestRunner::class)
class TuyaMapsRepositoryImplTest {

    private inline fun <reified T> unused(vararg answers: Pair<String, Any?>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap().let { if (method.name in it) it[method.name] else throw UnsupportedOperationException(method.name) }
        } as T

    @Test
    fun robotMapBecomesTheSavedCurrentMap() {
        val tuya = TuyaIotCommunicationManager(unused(), AuthenticateUserTuyaUseCaseImpl(), unused())
        val appliances = unused<com.zensavo.dralalor.singleton.IotAppliancesManager>("getCurrentAppliance" to null)
        val sender = unused<TuyaCommandsSender>("observeRawResponse" to Observable.never<String>())
        val sweeper = TuyaSweeperSubDataSource(appliances)
        val tuyaMaps = TuyaCurrentTuyaMapSubDataSource(sweeper)
        val routes = TuyaCurrentTuyaRouteSubDataSource(sweeper, tuyaMaps)
        val roomProperties = TuyaCurrentRoomPropertiesWithWorkModeSubDataSource(sender)
        val parsedMaps = TuyaCurrentTuyaParsedMapSubDataSource(tuyaMaps, roomProperties)
        val cloudMaps = TuyaCloudMapsSubDataSource(appliances)
        val remote = TuyaMapRemoteDataSourceImpl(
            ApplicationProvider.getApplicationContext<Context>(), unused("getLanguage" to "fr", "getRegion" to "FR"), sender, tuya,
            sweeper, tuyaMaps, routes, roomProperties, parsedMaps, cloudMaps, TuyaCurrentRestrictedAreasSubDataSource(sender),
            TuyaCurrentMapSubDataSource(appliances, routes, parsedMaps, cloudMaps, unused(), tuya, sender, unused()),
        )
        val repository = TuyaMapsRepositoryImpl(remote, sender, unused(), unused())
        val states = repository.observeRoomChanges().test()
        repository.clearMap("tuya-7")

        // a stable map with one 5 x 5 kitchen floor (room 1) inside a wall
        val points = (0..6).flatMap { x ->
            (0..6).map { y ->
                val type = if (x in 1..5 && y in 1..5) TuyaMapPointType.Floor(1) else TuyaMapPointType.Wall
                TuyaPoint.MapPoint(x.toFloat(), y.toFloat(), type, if (type == TuyaMapPointType.Wall) -1 else 1)
            }
        }
        val kitchen = TuyaRoomProperties("Kitchen", 2, 1, 0, 1, 0, 0, false, false, TuyaRoomProperties.VacuumPower.NORMAL,
            TuyaRoomProperties.MopHumidificationLevel.OFF, TuyaRoomProperties.MoppingYShaped.OFF, emptyList<Byte>(),
            TuyaRoomProperties.WorkMode.SWEEP_ONLY)
        tuyaMaps.stateRelay.setValue(TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState.Valid(TuyaMap(3, points,
            TuyaPoint.MapPoint(0f, 0f), TuyaPoint.MapPoint(6f, 3f), 1f, TuyaMapStabilityState.StableMap, listOf(kitchen), 1, null)))

        val saved = states.values().last() as CurrentMapState.Available.Saved
        assertEquals(3L, saved.currentPermanentMap.mapId)
        val room = saved.currentPermanentMap.rooms.single()
        assertEquals(listOf(1, "Kitchen", LocalRoomType.KITCHEN), listOf(room.roomId, room.name, room.roomType))
        assertTrue(room.polygon.contains(MapPoint(3f, 3f)))
    }

    /** A cleaning history entry's route is turned with its map, so the trail stays on the map's rooms. */
    @Test
    fun historyRouteTurnsWithItsMap() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("tuya-history-test", Context.MODE_PRIVATE)
        // the user turned map 3 a quarter turn; the robot's route ended on its dock at (6, 3)
        GSGenericPrefHelper.writeToPref(hashMapOf("tuya-7" + 3L to Math.PI / 2), "curent_angle_applied_from_map_id")
        val map = TuyaMap(3, emptyList(), TuyaPoint.MapPoint(0f, 0f), TuyaPoint.MapPoint(6f, 3f), 1f, TuyaMapStabilityState.StableMap,
            emptyList(), 1, TuyaRoute(3, arrayListOf(TuyaPoint.AnnexedPoint(6f, 3f, PointRouteType.CLEAN))))

        val history = TuyaMapRemoteDataSourceImpl.CloudCleaningHistoryBeanValidity.Valid("0_20240102_103000_12_0.5_0_0_0", map)
            .toCleaningHistoryDetail("tuya-7")!!.mapData as LocalCleaningHistoryDetail.MapData.WithGlobalMap

        val dock = history.polygonGlobalMap!!.dockingPose.vertex
        val routeEnd = history.cleaningGrid!!.alreadyCleaned.single()
        assertEquals(listOf(3f, -6f), listOf(dock.x, dock.y).map { Math.round(it).toFloat() })
        assertEquals(dock.x, routeEnd.x, 1e-4f)
        assertEquals(dock.y, routeEnd.y, 1e-4f)
    }

    /** The robot's cloud maps are named as their records are (a renamed map keeps its name), an unnamed one "Map n". */
    @Test
    fun cloudMapsAreNamedByTheirRecords() {
        // a 2 x 1 map file (id 3), as HistoryDataSourceTuyaImplTest builds one
        val body = byteArrayOf(4, 1, 0, 0)
        val compressed = LZ4Factory.fastestInstance().fastCompressor().compress(body)
        val mapFile = byteArrayOf(1, 0, 3, 1, 0, 2, 0, 1, 0, 0, 0, 0, 0, 10, 0, 0, 0, 0, 0, 0, 0, body.size.toByte(), 0,
            compressed.size.toByte()) + compressed
        val records = listOf(SweeperHistoryBean().apply { id = 1; bucket = "maps"; file = "url-1,map-1"; fileName = "Ground floor" },
            SweeperHistoryBean().apply { id = 2; bucket = "maps"; file = "url-2,map-2" })
        val kit = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IThingSweeperKit::class.java)) { _, method, args ->
            @Suppress("UNCHECKED_CAST")
            when (method.name) {
                "initCloudConfig" -> (args[1] as IThingCloudConfigCallback).onConfigSuccess("maps")
                "getSweeperMultiMapHistoryData" -> (args[3] as IThingResultCallback<SweeperHistory>).onSuccess(SweeperHistory().apply { datas = records })
                "getSweeperByteData" -> (args[2] as IThingByteDataListener).onSweeperByteData(mapFile)
                else -> throw UnsupportedOperationException(method.name)
            }
        } as IThingSweeperKit
        @Suppress("UNCHECKED_CAST")
        val managers = ThingOptimusSdk::class.java.getDeclaredField("MANAGERS").apply { isAccessible = true }.get(null) as MutableMap<Class<*>, Any>
        managers[IThingSweeperKitSdk::class.java] = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IThingSweeperKitSdk::class.java)) { _, _, _ -> kit }
        try {
            val appliance = AspiIotAppliance("appliance-7", "Robot", "product", "group", "tuya-7", "robot", emptyList(), "Robot", 0L,
                listOf(RobotClassification.IOT_TUYA))
            val appliances = unused<com.zensavo.dralalor.singleton.IotAppliancesManager>("getCurrentAppliance" to appliance)
            val tuya = TuyaIotCommunicationManager(unused(), AuthenticateUserTuyaUseCaseImpl(), unused())
            val sender = unused<TuyaCommandsSender>("observeRawResponse" to Observable.never<String>())
            val sweeper = TuyaSweeperSubDataSource(appliances)
            val tuyaMaps = TuyaCurrentTuyaMapSubDataSource(sweeper)
            val routes = TuyaCurrentTuyaRouteSubDataSource(sweeper, tuyaMaps)
            val roomProperties = TuyaCurrentRoomPropertiesWithWorkModeSubDataSource(sender)
            val parsedMaps = TuyaCurrentTuyaParsedMapSubDataSource(tuyaMaps, roomProperties)
            val cloudMaps = TuyaCloudMapsSubDataSource(appliances)
            val remote = TuyaMapRemoteDataSourceImpl(
                ApplicationProvider.getApplicationContext<Context>(), unused("getLanguage" to "en", "getRegion" to "GB"), sender, tuya,
                sweeper, tuyaMaps, routes, roomProperties, parsedMaps, cloudMaps, TuyaCurrentRestrictedAreasSubDataSource(sender),
                TuyaCurrentMapSubDataSource(appliances, routes, parsedMaps, cloudMaps, unused(), tuya, sender, unused()),
            )

            val localMaps = unused<com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource>("getMaps" to null)
            val maps = TuyaMapsRepositoryImpl(remote, sender, localMaps, unused()).getMapByName("tuya-7").blockingGet()

            assertEquals(listOf("Ground floor", "Map 2"), maps.map { it.polygonGlobalMap.mapName })
        } finally {
            managers.remove(IThingSweeperKitSdk::class.java)
        }
    }
}
