package com.zensavo.dralalor.map.permanent.repository

import com.zensavo.dralalor.idleUntil
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import cc.branerex.robartsdk2.application.BranerexSDKApplication
import cc.branerex.robartsdk2.configuration.RobotHostConfiguration
import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration
import cc.branerex.robartsdk2.configuration.RobotIpV4Configuration
import cc.branerex.robartsdk2.configuration.Strategy
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.communication.receivers.results.MapResultReceiver
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.favorite.repository.usecase.RemoveDeprecatedFavoritesUseCase
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.branerex.data.BranerexRobotStatusRemoteDataSource
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSourceImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepository
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.branerex.BranerexMapRemoteDataSourceImpl
import com.zensavo.dralalor.map.permanent.repository.branerex.BranerexMapsRepositoryImpl
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSourceImpl
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modcore.coroutines.DispatcherProviderImpl
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.rxCompletable
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The robot's maps fetched through the global map repository, from a robot played by a MockWebServer on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class PermanentGlobalMapRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val robot = MockWebServer()
    private val stats = """{"area_size":0,"cleaning_counter":1,"estimated_cleaning_time":0,"average_cleaning_time":0,
        "last_cleaned":{"year":2024,"month":5,"day":2,"hour":9,"min":30}}"""
    private val answers = mapOf(
        "/get/robot_id" to """{"name":"Rob","unique_id":"robot-7","model":"rx","firmware":"1.2"}""",
        "/get/maps" to """{"maps":[{"map_id":3,"map_meta_data":"Ground","permanent_flag":true,"cleaning_parameter_set":1,"statistics":$stats},
            {"map_id":5,"map_meta_data":"Upstairs","permanent_flag":true,"cleaning_parameter_set":1,"statistics":$stats}]}""",
        "/get/areas?map_id=3" to """{"map_id":3,"areas":[{"id":1,"points":[{"x":0,"y":0},{"x":400,"y":0},{"x":400,"y":400}],
            "area_type":"room","area_state":"clean","area_meta_data":"{\"name\":\"Kitchen\"}","room_type":"kitchen","cleaning_parameter_set":1,"statistics":$stats}]}""",
        "/get/areas?map_id=5" to """{"map_id":5,"areas":[]}""",
        "/get/tile_map?map_id=3" to """{"map":{"map_id":3,"areas":[],"lines":[],"docking_pose":{"x":40,"y":80,"heading":0,"valid":true},
            "suggested_orientation":{"x":0,"y":0,"angle":0}},"outline":[],"timestamp":5}""",
        "/get/topo_map?map_id=3" to """{"map_id":3,"nodes":[],"edges":[]}""",
        "/get/topo_map?map_id=5" to """{"map_id":5,"nodes":[],"edges":[]}""",
    )
    private val appliance = AspiIotAppliance("appliance-1", "RG7", "product-1", "group-1", "asset-1", "RVC", emptyList(), "My robot", 0L,
        listOf(RobotClassification.IOT_BRANEREX, RobotClassification.AC_PERMANENT_MAP))

    /** The robot's side of the map bus: renames a map when it takes the new name, answers with no map info otherwise. */
    private var robotTakesNames = true
    private val bus = LocalBroadcastManager.getInstance(context)
    private val robotBus = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val info = LocalMapInfo().apply {
                mapId = intent.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1)
                mapName = intent.getStringExtra(MapDictionary.Arguments.UPDATE_MAP_NAME.key).orEmpty()
            }
            bus.sendBroadcast(Intent(MapDictionary.Results.UPDATE_MAP.key).apply {
                if (robotTakesNames) putExtra(MapDictionary.Results.UPDATE_MAP.key, info)
            })
        }
    }
    private val mapsDataManager = CurrentMapsDataManager()
    private val results = MapResultReceiver(context, mapsDataManager)
    private lateinit var local: PermanentGlobalMapLocalDataSourceImpl

    @Before
    fun setUp() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("global-maps-test", Context.MODE_PRIVATE)
        robot.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                answers[request.path]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404).setBody("{}")
        }
        robot.start()
        BranerexSDKApplication.context = context
        assertNull(BranerexSDKFactory.getInstance().initSdk(RobotInfrastructureConfiguration(false, false,
            null, emptyList(), RobotHostConfiguration(RobotIpV4Configuration("127.0.0.1")), null, Strategy.HTTP, robot.port)
        ).blockingGet(30, TimeUnit.SECONDS))
        Realm.init(context)
        local = PermanentGlobalMapLocalDataSourceImpl().apply { clearAll().blockingAwait() }
        bus.registerReceiver(robotBus, IntentFilter(MapDictionary.Actions.UPDATE_MAP.key))
        results.register()
    }

    @After
    fun tearDown() {
        bus.unregisterReceiver(robotBus)
        results.unregister()
        robot.shutdown()
    }

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as T

    private fun repository(tuya: TuyaMapsRepository = unused()) = PermanentGlobalMapRepositoryImpl(
        BranerexMapsRepositoryImpl(context.resources, unused<BranerexRobotStatusRemoteDataSource>(), BranerexMapRemoteDataSourceImpl(), local),
        tuya, local, mapsDataManager, MapRxActionsDispatcher(MapActionsDispatcher(context), mapsDataManager),
        object : RemoveDeprecatedFavoritesUseCase { override suspend fun invoke(maps: List<PolygonGlobalMap>) = Unit },
        object : WaitForRobotReadyUseCase { override fun invoke() = Completable.complete() },
        DispatcherProviderImpl()
    )

    @Test
    fun theRobotsMapsAreFetchedKeptAndCached() {
        val repository = repository()

        val maps = runBlocking { repository.fetchMapForAppliance(appliance) }

        assertEquals(listOf(3L to "Ground", 5L to "Upstairs"), maps.map { it.mapId to it.mapName })
        assertEquals(listOf("Kitchen"), maps[0].rooms.map { it.name })
        // Kept for the appliance: observed and read back without asking the robot again
        assertEquals(listOf(3L, 5L), runBlocking { repository.observeMap(appliance).first() }.map { it.mapId })
        assertEquals(listOf(3L, 5L), repository.getMapIds("asset-1")!!.map { it.mapId })
        // Cached on disk: a repository that holds nothing yet reads them back, rooms included
        val restarted = repository().getMapIds("asset-1")!!
        assertEquals(listOf("Ground", "Upstairs"), restarted.map { it.mapName })
        assertEquals(listOf("Kitchen"), restarted[0].rooms.map { it.name })
    }

    @Test
    fun theRobotsCurrentSavedMapIsKeptAndStored() {
        val repository = repository()
        val square = Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(2f, 0f))
            .addVertex(MapPoint(2f, 2f)).addVertex(MapPoint(0f, 2f)).build()
        val garage = PolygonGlobalMap("asset-1", 9L, mapName = "Garage", rooms = mutableListOf(Room(1, square)))

        mapsDataManager.onCurrentMapStateChanged(CurrentMapState.Available.Saved(garage, LocalCleaningGridAvailability.Unavailable,
            LocalRobotPositionAvailability.Unavailable))

        idleUntil(step = {}) { repository.getMapIds("asset-1")?.map { it.mapName } == listOf("Garage") && local.getMap(9L, "asset-1")?.mapName == "Garage" }
        assertEquals(listOf("Garage"), repository.getMapIds("asset-1")?.map { it.mapName })
        assertEquals("Garage", local.getMap(9L, "asset-1")?.mapName)
    }

    /** Renames a map through the map bus, letting the bus deliver the command and the robot's answer. */
    private fun PermanentGlobalMapRepositoryImpl.rename(mapId: Long, name: String) =
        rxCompletable { saveMapName("asset-1", mapId, name) }.test().apply {
            idleUntil { awaitTerminalEvent(10, TimeUnit.MILLISECONDS) }
        }

    @Test
    fun aMapIsRenamedOnceTheRobotTakesTheName() {
        val repository = repository()
        runBlocking { repository.fetchMapForAppliance(appliance) }

        repository.rename(5L, "Attic").assertComplete()
        assertEquals(listOf("Ground", "Attic"), repository.getMapIds("asset-1")!!.map { it.mapName })
        // The local store follows
        idleUntil(step = {}) { local.getMap(5L, "asset-1")?.mapName == "Attic" }
        assertEquals("Attic", local.getMap(5L, "asset-1")?.mapName)

        robotTakesNames = false
        repository.rename(3L, "Cellar").assertError(Exception::class.java)
        assertEquals(listOf("Ground", "Attic"), repository.getMapIds("asset-1")!!.map { it.mapName })

        // A product switch destroys the repository's pending work; a rename made after it is still stored
        repository.destroy()
        robotTakesNames = true
        runBlocking { repository.fetchMapForAppliance(appliance) }
        repository.rename(3L, "Den").assertComplete()
        idleUntil(step = {}) { local.getMap(3L, "asset-1")?.mapName == "Den" }
        assertEquals("Den", local.getMap(3L, "asset-1")?.mapName)
    }

    @Test
    fun aTuyaRobotsMapsAreTakenOutOfItsMapData() {
        val tuyaRobot = AspiIotAppliance("appliance-2", "RG9", "product-2", "group-2", "asset-2", "RVC", emptyList(), "Tuya robot", 0L,
            listOf(RobotClassification.IOT_TUYA, RobotClassification.AC_PERMANENT_MAP))
        val cloud = Proxy.newProxyInstance(TuyaMapsRepository::class.java.classLoader, arrayOf(TuyaMapsRepository::class.java)) { _, method, args ->
            if (method.name != "getMapByName") throw UnsupportedOperationException(method.name)
            Single.just(listOf(TuyaMapRemoteDataSourceImpl.PermanentMapData("https://maps/7", PolygonGlobalMap(args[0] as String, 7L, mapName = "Loft"))))
        } as TuyaMapsRepository

        val maps = runBlocking { repository(cloud).fetchMapForAppliance(tuyaRobot) }

        assertEquals(listOf(7L to "Loft"), maps.map { it.mapId to it.mapName })
        assertEquals(listOf("Loft"), repository().getMapIds("asset-2")!!.map { it.mapName })
    }

    @Test
    fun aRotatedMapTheRepositoryDoesNotHoldYetLeavesTheHeldMapsAsTheyAre() {
        val repository = repository()
        runBlocking { repository.fetchMapForAppliance(appliance) }

        // Map 9 was just explored: the maps held for the appliance are still 3 and 5
        repository.updateLastSync(9L, "asset-1")

        assertEquals(listOf(3L, 5L), repository.getMapIds("asset-1")!!.map { it.mapId })
    }
}
