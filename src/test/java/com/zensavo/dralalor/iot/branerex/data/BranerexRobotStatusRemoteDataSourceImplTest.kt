package com.zensavo.dralalor.iot.branerex.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import cc.branerex.robartsdk2.application.BranerexSDKApplication
import cc.branerex.robartsdk2.configuration.RobotHostConfiguration
import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration
import cc.branerex.robartsdk2.configuration.RobotIpV4Configuration
import cc.branerex.robartsdk2.configuration.Strategy
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalStatusAlertCode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The robot's local HTTP API is played by a MockWebServer on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class BranerexRobotStatusRemoteDataSourceImplTest {

    private val robot = MockWebServer()

    @After
    fun tearDown() = robot.shutdown()

    /** The robot's status and flags make one app status: a ready robot on its charging dock is docked, its first error flag the alert, a water tank the mop. */
    @Test
    fun statusAndFlagsOfTheRobotMakeTheAppStatus() {
        robot.start()
        BranerexSDKApplication.context = ApplicationProvider.getApplicationContext<Context>()
        robot.enqueue(MockResponse().setBody("""{"name":"Rob","unique_id":"robot-7","model":"rx","firmware":"1.2"}"""))
        assertNull(BranerexSDKFactory.getInstance().initSdk(RobotInfrastructureConfiguration(false, false, null, emptyList(),
            RobotHostConfiguration(RobotIpV4Configuration("127.0.0.1")), null, Strategy.HTTP, robot.port)).blockingGet(10, TimeUnit.SECONDS))
        robot.takeRequest(5, TimeUnit.SECONDS)
        robot.enqueue(MockResponse().setBody("""{"mode":"ready","charging":"charging","battery_level":60,"voltage":16384,
            |"cleaning_parameter_set":3,"active_cleaning_parameter_set":3,"active_pump_volume":"low",
            |"time":{"year":2024,"month":5,"day":2,"hour":10,"min":4,"sec":0}}""".trimMargin()))
        robot.enqueue(MockResponse().setBody("""{"not_ready":[],"notification":["water_tank_inserted"],"error":["wet_cleaning","dustbin_full"]}"""))

        val status = (BranerexRobotStatusRemoteDataSourceImpl().getStatus("robot-7").blockingGet() as LocalRobotStatusValidity.Valid).localRobotStatus

        assertEquals("/get/status", robot.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals("/get/robot_flags", robot.takeRequest(5, TimeUnit.SECONDS)!!.path)
        assertEquals(RobotStatusMode.DOCKED, status.mode)
        assertEquals(LocalBatteryStatus.CHARGING, status.chargingState)
        assertEquals(75, status.batteryLevel)
        assertEquals(LocalVacuumPower.BOOST, status.vacuumPower)
        assertEquals(LocalMopHumidificationLevel.LOW, status.mopHumidificationLevel)
        assertEquals(LocalRobotAlert.Alert(LocalStatusAlertCode.DUSTBIN_FULL_ERROR, LocalRobotAlert.Alert.Criticality.ERROR), status.alert)
        assertEquals(true, status.isMopDetected)
    }
}
