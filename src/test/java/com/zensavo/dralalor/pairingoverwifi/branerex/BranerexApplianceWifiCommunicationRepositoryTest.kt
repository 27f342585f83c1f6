package com.zensavo.dralalor.pairingoverwifi.branerex

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import cc.branerex.robartsdk2.application.BranerexSDKApplication
import cc.branerex.robartsdk2.configuration.RobotHostConfiguration
import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration
import cc.branerex.robartsdk2.configuration.RobotIpV4Configuration
import cc.branerex.robartsdk2.configuration.Strategy
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The robot's local HTTP API is played by a MockWebServer on 127.0.0.1, the SDK joined to it as the pairing's hotspot step does. */
@RunWith(RobolectricTestRunner::class)
class BranerexApplianceWifiCommunicationRepositoryTest {

    private val robot = MockWebServer()
    private var wifiStatus = MockResponse().setBody("""{"status":"connected","mac_address":"AA:BB:CC:DD:EE:FF"}""")

    @After
    fun tearDown() = robot.shutdown()

    /** The appliance's information is the robot's MAC address and firmware; a MAC the robot does not give is left empty. */
    @Test
    fun applianceInformationIsTheRobotsMacAddressAndFirmware() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        BranerexSDKApplication.context = context
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("pairing7-test", Context.MODE_PRIVATE)
        robot.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/get/wifi_status" -> wifiStatus
                else -> MockResponse().setBody("""{"name":"Rob","unique_id":"robot-7","model":"rx","firmware":"1.4"}""")
            }
        }
        robot.start()
        assertNull(BranerexSDKFactory.getInstance().initSdk(RobotInfrastructureConfiguration(false, false, null, emptyList(),
            RobotHostConfiguration(RobotIpV4Configuration("127.0.0.1")), null, Strategy.HTTP, robot.port)).blockingGet(10, TimeUnit.SECONDS))
        val repository = BranerexApplianceWifiCommunicationRepository(arrayListOf(), PairingErrorHandler())

        assertEquals(CommunicationApplianceInformation("AA:BB:CC:DD:EE:FF", "1.4"), repository.getApplianceInformation().blockingGet())

        GSGenericPrefHelper.prefs.edit().clear().commit()
        wifiStatus = MockResponse().setResponseCode(500).setBody("{}")
        assertEquals(CommunicationApplianceInformation(null, "1.4"), repository.getApplianceInformation().blockingGet())
    }
}
