package com.zensavo.dralalor.communication

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cc.branerex.robartsdk2.application.BranerexSDKApplication
import cc.branerex.robartsdk2.commands.GetRobotStatusRobotCommand
import cc.branerex.robartsdk2.configuration.RobotHostConfiguration
import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration
import cc.branerex.robartsdk2.configuration.RobotIpV4Configuration
import cc.branerex.robartsdk2.configuration.Strategy
import cc.branerex.robartsdk2.datatypes.RobotStatus
import cc.branerex.robartsdk2.exceptions.ConnectionException
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.factory.RxRequestCallbackWithResult
import com.zensavo.dralalor.communication.actiondispatcher.RemoteActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexRemoteActionsReceiver
import com.zensavo.dralalor.communication.receivers.results.RemoteResultReceiver
import com.zensavo.dralalor.interfaces.results.RemoteResultInterface
import io.reactivex.Single
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The robot's local HTTP API is played by a MockWebServer on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class BranerexRobotTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val robot = MockWebServer()

    @Before
    fun setUp() {
        robot.start()
        BranerexSDKApplication.context = context
    }

    private fun initSdk(): Throwable? = BranerexSDKFactory.getInstance().initSdk(RobotInfrastructureConfiguration(false, false,
        null, emptyList(), RobotHostConfiguration(RobotIpV4Configuration("127.0.0.1")), null, Strategy.HTTP, robot.port)
    ).blockingGet(10, TimeUnit.SECONDS)

    private fun initRobot() {
        robot.enqueue(MockResponse().setBody("""{"name":"Rob","unique_id":"robot-7","model":"rx","firmware":"1.2"}"""))
        assertNull(initSdk())
        assertEquals("/get/robot_id", robot.takeRequest(5, TimeUnit.SECONDS)!!.path)
    }

    @After
    fun tearDown() {
        robot.shutdown()
    }

    @Test
    fun statusCommandIsAnsweredAndMapped() {
        initRobot()
        robot.enqueue(MockResponse().setBody("""{"mode":"go_home","voltage":12800,"battery_level":80,"charging":"charging",
            "cleaning_parameter_set":3,"active_cleaning_parameter_set":"silent","time":{"year":2024,"month":5,"day":2,"hour":9,"min":30}}"""))

        val status = Single.create<RobotStatus> {
            BranerexSDKFactory.getInstance().defaultAICUConnector.sendCommand(GetRobotStatusRobotCommand(RxRequestCallbackWithResult(it)))
        }.timeout(10, TimeUnit.SECONDS).blockingGet()

        assertEquals("/get/status", robot.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals(RobotStatus.Mode.DOCKING, status.mode)
        assertEquals(12.5f, status.batteryStatus.voltage)
        assertEquals("robot-7", BranerexSDKFactory.getInstance().connector.configuration.robotId)
    }

    @Test
    fun busActionReachesTheRobotAndItsResultComesBack() {
        initRobot()
        robot.enqueue(MockResponse().setBody("""{"cmd_id":11}"""))
        robot.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        val results = mutableListOf<String>()
        val resultReceiver = RemoteResultReceiver(context, object : RemoteResultInterface {
            override fun onRobotChargeActionResult(isSuccess: Boolean) { results += "charge $isSuccess" }
            override fun onRobotSpotActionResult(isSuccess: Boolean) {}
            override fun onRobotCleanActionResult(isSuccess: Boolean) {}
            override fun onRobotStopActionResult(isSuccess: Boolean) { results += "stop $isSuccess" }
            override fun onRobotSetSuctionSystemActionResult(isSuccess: Boolean) {}
        })
        val actionsReceiver = BranerexRemoteActionsReceiver(context)
        actionsReceiver.subscribe()
        resultReceiver.register()
        try {
            RemoteActionsDispatcher(context).actionCharge()
            awaitResults(results, 1)
            RemoteActionsDispatcher(context).actionStop()
            awaitResults(results, 2)
        } finally {
            actionsReceiver.unregister()
            resultReceiver.unregister()
        }

        assertEquals("/set/go_home", robot.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals("/set/stop", robot.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals(listOf("charge true", "stop false"), results)
    }

    @Test
    fun initFailsWithAConnectionErrorWhenTheRobotCannotBeRead() {
        robot.enqueue(MockResponse().setResponseCode(500).setBody("{}"))

        assertTrue(initSdk() is ConnectionException)
    }

    private fun awaitResults(results: List<String>, count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (results.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
