package com.zensavo.dralalor.map.permanent.repository.branerex

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import cc.branerex.robartsdk2.application.BranerexSDKApplication
import cc.branerex.robartsdk2.configuration.RobotHostConfiguration
import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration
import cc.branerex.robartsdk2.configuration.RobotIpV4Configuration
import cc.branerex.robartsdk2.configuration.Strategy
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import com.zensavo.dralalor.beans.localenum.LocalMopPermission
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.branerex.data.BranerexRobotStatusRemoteDataSource
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSource
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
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

/** The robot's current map read through the repository, from a robot played by a MockWebServer on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class BranerexMapsRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val robot = MockWebServer()
    private val stats = """{"area_size":0,"cleaning_counter":1,"estimated_cleaning_time":0,"average_cleaning_time":0,
        "last_cleaned":{"year":2024,"month":5,"day":2,"hour":9,"min":30}}"""
    private val square = """[{"x":0,"y":0},{"x":400,"y":0},{"x":400,"y":400}]"""
    private val answers = mapOf(
        "/get/robot_id" to """{"name":"Rob","unique_id":"robot-7","model":"rx","firmware":"1.2"}""",
        "/get/maps" to """{"maps":[{"map_id":3,"map_meta_data":"Ground","permanent_flag":true,"cleaning_parameter_set":1,"statistics":$stats}]}""",
        "/get/rob_pose" to """{"map_id":3,"x1":0,"y1":0,"heading":0}""",
        "/get/areas?map_id=3" to """{"map_id":3,"areas":[
            {"id":1,"points":$square,"area_type":"room","area_state":"clean","area_meta_data":"{\"name\":\"Kitchen\"}","room_type":"kitchen","cleaning_parameter_set":1,"statistics":$stats},
            {"id":2,"points":$square,"area_type":"to_be_cleaned","area_state":"blocking","area_meta_data":"{\"name\":\"Rug\"}","room_type":"none","cleaning_parameter_set":1,"statistics":$stats},
            {"id":4,"points":$square,"area_type":"room","area_state":"inactive","area_meta_data":"Old","room_type":"none","cleaning_parameter_set":1,"statistics":$stats}]}""",
        "/get/tile_map?map_id=3" to """{"map":{"map_id":3,"areas":[],"lines":[{"x1":0,"y1":0,"x2":400,"y2":0}],
            "docking_pose":{"x":40,"y":80,"heading":0,"valid":true},
            "suggested_orientation":{"x":0,"y":0,"angle":0}},"outline":[],"timestamp":5}""",
        "/get/topo_map?map_id=3" to """{"map_id":3,"nodes":[],"edges":[{"from":1,"to":2,"line":{"x1":4,"y1":0,"x2":4,"y2":8}}]}""",
    )

    @Before
    fun setUp() {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("branerex-maps-test", Context.MODE_PRIVATE)
        robot.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                answers[request.path]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404).setBody("{}")
        }
        robot.start()
        BranerexSDKApplication.context = context
        assertNull(BranerexSDKFactory.getInstance().initSdk(RobotInfrastructureConfiguration(false, false,
            null, emptyList(), RobotHostConfiguration(RobotIpV4Configuration("127.0.0.1")), null, Strategy.HTTP, robot.port)
        ).blockingGet(30, TimeUnit.SECONDS))
    }

    @After
    fun tearDown() {
        robot.shutdown()
    }

    /** A collaborator the tested path never calls. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as T

    @Test
    fun theCurrentMapComesWithItsNameRoomsWallsAndDoors() {
        val repository: BranerexMapsRepository = BranerexMapsRepositoryImpl(context.resources, unused<BranerexRobotStatusRemoteDataSource>(),
            BranerexMapRemoteDataSourceImpl(), unused<PermanentGlobalMapLocalDataSource>())
        val appliance = AspiIotAppliance("appliance-1", "RG7", "product-1", "group-1", "asset-1", "RVC", emptyList(), "My robot", 0L, emptyList())

        val map = repository.getCurrentMap(appliance).timeout(30, TimeUnit.SECONDS).blockingGet()!!

        assertEquals(3L to "Ground", map.mapId to map.mapName)
        // The inactive area is left out; the zone sent as to-be-cleaned is a no-go zone, the room a room
        assertEquals(listOf("Kitchen" to RoomState.CLEAN, "Rug" to RoomState.NO_GO_ZONE), map.rooms.map { it.name to it.roomState })
        assertEquals(1, map.lines.size)
        assertEquals(listOf(1, 1), map.rooms.map { it.doors.size })
        assertEquals(listOf(3L), repository.getMapIds(appliance).timeout(30, TimeUnit.SECONDS).blockingGet().map { it.mapId })
    }

    /** Rooms may be mopped (but carpets) on a robot with a mop sensor, the flag the first commit's twin mapper reads; a water tank alone makes no difference. */
    @Test
    fun theRoomsMopPermissionFollowsTheRobotsMopSensor() {
        val repository: BranerexMapsRepository = BranerexMapsRepositoryImpl(context.resources, unused<BranerexRobotStatusRemoteDataSource>(),
            BranerexMapRemoteDataSourceImpl(), unused<PermanentGlobalMapLocalDataSource>())
        fun kitchen(vararg classifications: RobotClassification) = repository.getCurrentMap(
            AspiIotAppliance("appliance-${classifications[0]}", "RG7", "product-1", "group-1", "asset-${classifications[0]}", "RVC", emptyList(), "My robot", 0L, classifications.toList())
        ).timeout(30, TimeUnit.SECONDS).blockingGet()!!.rooms.first().mopPermission

        assertEquals(LocalMopPermission.ALLOWED, kitchen(RobotClassification.AC_MOP_SENSOR))
        assertEquals(LocalMopPermission.UNAVAILABLE, kitchen(RobotClassification.AC_MAINTENANCE_CLEAN_WATER_TANK))
    }
}
