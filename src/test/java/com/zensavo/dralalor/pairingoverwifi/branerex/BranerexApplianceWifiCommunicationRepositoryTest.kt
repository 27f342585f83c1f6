package com.zensavo.dralalor.pairingoverwifi.branerex

import android.content.Context
import android.os.Looper
import com.zensavo.modpairingiotcore.appliance.ApplianceService
import com.zensavo.modpairingiotoverwifi.hotspot.GlobalService
import com.zensavo.modpairingiotoverwifi.service.appliance.PairingApplianceService
import com.google.gson.Gson
import com.jakewharton.rxrelay2.PublishRelay
import com.zensavo.dralalor.api.GSUserIotManager
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.error.ErrorPageKeys
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionProgress
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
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

    /**
     * The appliance connection hands the robot the home network's credentials over its hotspot, rejoins the home
     * network and starts the IoT registration; with no IoT relay set up on this host, the registration fails and the
     * step shows the IoT connection error.
     */
    @Test
    fun applianceConnectionGivesTheRobotTheHomeNetworkThenRegistersItOnTheIotRelay() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        BranerexSDKApplication.context = context
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("pairing10-test", Context.MODE_PRIVATE)
        val robotRequests = mutableListOf<String>()
        robot.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                robotRequests += request.path.orEmpty()
                return if (request.path.orEmpty().contains("connect_wifi")) MockResponse().setBody("""{"message":"ok"}""")
                else MockResponse().setBody("""{"name":"Rob","unique_id":"robot-7","model":"rx","firmware":"1.4"}""")
            }
        }
        robot.start()
        assertNull(BranerexSDKFactory.getInstance().initSdk(RobotInfrastructureConfiguration(false, false, null, emptyList(),
            RobotHostConfiguration(RobotIpV4Configuration("127.0.0.1")), null, Strategy.HTTP, robot.port)).blockingGet(10, TimeUnit.SECONDS))
        val joined = mutableListOf<String>()
        val wifi = object : PairingIotWifiDataSource {
            override fun isWifiEnabled() = true
            override fun enableWifi() = Unit
            override fun isScanning() = false
            override fun getCurrentSsid(): Maybe<String> = Maybe.empty()
            override val connectedSsid: Maybe<Ssid> = Maybe.empty()
            override fun connectToNetwork(name: String): Completable = Completable.fromAction { joined += name }
            override fun connectToSsid(ssid: Ssid): Completable = Completable.fromAction { joined += (ssid as Ssid.Known).name }
            override fun connectWithPassword(ssid: Ssid, password: String): Single<Any> = Single.just(Unit)
            override fun sendSsid(ssid: String): Completable = Completable.complete()
            override fun disconnect(): Completable = Completable.complete()
            override fun reconnect(): Completable = Completable.complete()
            override fun release() = Unit
        }
        val errorPages = mutableListOf<String>()
        val errors = PairingErrorHandler()
        val globalFlow = GlobalService().apply { pairingType = PairingType.Wifi(Ssid.Known("Robot-AP"), "robot-pwd") }
        // The user's session key comes from the app's back end, played by the same server.
        val appConfiguration = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationApi::class.java)) { _, method, _ ->
            if (method.name == "getBaseUrl") robot.url("/").toString() else null
        } as AppConfigurationApi
        val service = ApplianceConnectionBranerexService(HotspotBranerexCommunicationService(wifi, errors),
            BranerexIotCommunicationRepository(GSUserIotManager(OkHttpClient(), appConfiguration, Gson()), appConfiguration),
            globalFlow, PairingApplianceService(), ApplianceService(), Proxy.newProxyInstance(javaClass.classLoader,
                arrayOf(UserServiceInterface::class.java)) { _, _, _ -> Completable.complete() } as UserServiceInterface,
            wifi, appConfiguration, errors, "user-1")
        service.attachViewModel(object : ApplianceConnectionContract.ViewModel {
            override fun showMessage(message: String) { errorPages += message }
        })
        val progress = PublishRelay.create<ApplianceConnectionProgress>()
        val steps = progress.map { it.id }.test()

        service.connect("HomeWifi", "secret", progress)
        val deadline = System.currentTimeMillis() + 20_000
        while (errorPages.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertEquals(listOf("Robot-AP", "HomeWifi"), joined)
        assertTrue(robotRequests.any { it.contains("connect_wifi") && it.contains("HomeWifi") && it.contains("secret") })
        assertEquals(BranerexApplianceConnectionProgressDictionary.Connecting.ApplianceCommunicationPartLaunched.instance.toString(), steps.values().first())
        assertTrue(steps.values().contains(BranerexApplianceConnectionProgressDictionary.Securing.InitBranerexConfiguration.instance.toString()))
        assertEquals(listOf(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_IOT.key), errorPages)
    }
}
