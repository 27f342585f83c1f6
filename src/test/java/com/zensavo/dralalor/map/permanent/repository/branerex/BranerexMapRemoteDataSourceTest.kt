package com.zensavo.dralalor.map.permanent.repository.branerex

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import cc.branerex.robartsdk2.application.BranerexSDKApplication
import cc.branerex.robartsdk2.configuration.RobotHostConfiguration
import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration
import cc.branerex.robartsdk2.configuration.RobotIpV4Configuration
import cc.branerex.robartsdk2.configuration.Strategy
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The map queries and commands the repository sends, to a robot played by a MockWebServer on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class BranerexMapRemoteDataSourceTest {

    private val robot = MockWebServer()
    private val source: BranerexMapRemoteDataSource = BranerexMapRemoteDataSourceImpl()

    @Before
    fun setUp() {
        robot.start()
        BranerexSDKApplication.context = ApplicationProvider.getApplicationContext<Context>()
        robot.enqueue(MockResponse().setBody("""{"name":"Rob","unique_id":"robot-7","model":"rx","firmware":"1.2"}"""))
        assertNull(BranerexSDKFactory.getInstance().initSdk(RobotInfrastructureConfiguration(false, false,
            null, emptyList(), RobotHostConfiguration(RobotIpV4Configuration("127.0.0.1")), null, Strategy.HTTP, robot.port)
        ).blockingGet(10, TimeUnit.SECONDS))
        assertEquals("/get/robot_id", robot.takeRequest(5, TimeUnit.SECONDS)!!.path)
    }

    @After
    fun tearDown() {
        robot.shutdown()
    }

    private fun nextPath() = robot.takeRequest(5, TimeUnit.SECONDS)!!.path

    @Test
    fun eachQueryAsksItsOwnDataAndTheMapCommandsNameTheirMap() {
        robot.enqueue(MockResponse().setBody("""{"maps":[{"map_id":3,"map_meta_data":"Ground","permanent_flag":true,"statistics":{"area_size":0,
            "cleaning_counter":2,"estimated_cleaning_time":0,"average_cleaning_time":0,"last_cleaned":{"year":2024,"month":5,"day":2,"hour":9,"min":30}}}]}"""))
        val maps = source.getAllMapsInfo().timeout(10, TimeUnit.SECONDS).blockingGet()
        assertEquals("/get/maps", nextPath())
        assertEquals(listOf(3 to "Ground"), maps.mapInfos!!.map { it.mapId to it.mapMetaData })

        robot.enqueue(MockResponse().setBody("""{"map_id":3,"x1":0,"y1":0,"heading":0}"""))
        assertEquals(3, source.getCurrentMapId().timeout(10, TimeUnit.SECONDS).blockingGet())
        assertEquals("/get/rob_pose", nextPath())

        robot.enqueue(MockResponse().setBody("""{"cmd_id":4}"""))
        source.saveTemporaryMap(3).timeout(10, TimeUnit.SECONDS).blockingAwait()
        assertEquals("/set/save_map?map_id=3", nextPath())

        robot.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        source.deleteMap(5).timeout(10, TimeUnit.SECONDS).test().awaitDone(10, TimeUnit.SECONDS).assertError(Exception::class.java)
        assertEquals("/set/delete_map?map_id=5", nextPath())
    }
}
