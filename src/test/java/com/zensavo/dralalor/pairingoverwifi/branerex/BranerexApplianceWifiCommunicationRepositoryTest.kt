package com.zensavo.dralalor.pairingoverwifi.branerex

import android.content.Context
import com.zensavo.modpairingiotcore.appliance.ApplianceService
import com.zensavo.modpairingiotoverwifi.hotspot.GlobalService
import com.zensavo.modpairingiotoverwifi.service.appliance.PairingApplianceService
import com.google.gson.Gson
import com.jakewharton.rxrelay2.PublishRelay
import com.zensavo.dralalor.api.GSUserIotManager
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionProgress
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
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
import backend.FileBackend
import branerexiot.HotspotRobot
import branerexiot.IotCloud
import cc.branerex.robartsdk2.configuration.RobotIotConfiguration
import com.zensavo.dralalor.appconfig.local.model.shared.domain.Environment
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexIotActionsReceiver
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.iot.branerex.data.BranerexRobotStatusRemoteDataSourceImpl
import com.zensavo.dralalor.iot.manager.BranerexIotManager
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.NoIotManagementMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.utils.BranerexUtils
import keystore.AndroidKeyStoreProvider
import org.json.JSONObject
import java.io.File
import java.net.ServerSocket
import java.security.Security

/** The robot's local API on its hotspot, reached through the app's Branerex pairing services and the robot SDK. */
@RunWith(RobolectricTestRunner::class)
class BranerexApplianceWifiCommunicationRepositoryTest {

    private val robot = MockWebServer()
    private var wifiStatus = MockResponse().setBody("""{"status":"connected","mac_address":"AA:BB:CC:DD:EE:FF"}""")

    @After
    fun tearDown() = robot.shutdown()

    /** The appliance's information is the robot's MAC address and firmware; a MAC the robot does not give is left empty (the robot: a MockWebServer on 127.0.0.1, the SDK joined to it over HTTP). */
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
     * The pairing of a robot through the app's services, with the robot maker's stand-ins (stubs/branerexiot) over HTTPS
     * through the run's proxy: the robot on its hotspot, which shows the certificate the app trusts, lists the networks it
     * scans; the appliance connection hands it the home network's name and password, rejoins the home network, registers
     * the device with the backend's STSK and pairs the robot, now online, through the IoT cloud, which then lists it as
     * paired and online; the product is bound to the robot's id, and the progress reaches its end.
     */
    @Test
    fun applianceConnectionGivesTheRobotTheHomeNetworkThenPairsItThroughTheIotCloud() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        BranerexSDKApplication.context = context
        // The device's key store, which holds the keys of the SDK's secured store
        Security.addProvider(AndroidKeyStoreProvider())
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("pairing10-test", Context.MODE_PRIVATE)
        // The backend (the user's STSK), the robot maker's IoT cloud at the configuration's IoT host, the robot on its hotspot
        val port = ServerSocket(0).use { it.localPort }
        val backend = FileBackend(File("stubs/backend/files"), port)
        val iotHost = JSONObject(context.assets.open("domains.json").reader().readText())
            .getJSONArray("domains").getJSONObject(0).getJSONArray("environments").getJSONObject(0).getString("url_iot")
        val cloud = IotCloud.serve(File("stubs/branerexiot/files"), iotHost)
        HotspotRobot.serve(File("stubs/branerexiot/files/hotspot/branerex-2"), "192.168.1.23", cloud)
        val appConfiguration = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationApi::class.java)) { _, method, _ ->
            when (method.name) {
                "getBaseUrl" -> "http://localhost:$port/"
                "getEnvironment" -> Environment().apply { name = "PROD"; url_iot = iotHost }
                else -> null
            }
        } as AppConfigurationApi
        val userIotManager = GSUserIotManager(OkHttpClient(), appConfiguration, Gson())
        BranerexIotManager(context, appConfiguration, userIotManager, unused(), BranerexRobotStatusRemoteDataSourceImpl(), unused(), unused(),
            NoIotManagementMaintenanceAccessoryRepositoryImpl(unused(), unused(), unused(), unused()), unused()).initializeIot()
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
        val boundRobots = mutableListOf<Any?>()
        val service = ApplianceConnectionBranerexService(HotspotBranerexCommunicationService(wifi, errors),
            BranerexIotCommunicationRepository(userIotManager, appConfiguration), globalFlow, PairingApplianceService(), ApplianceService(),
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserServiceInterface::class.java)) { _, _, arguments ->
                boundRobots += arguments[1]
                Completable.complete()
            } as UserServiceInterface,
            wifi, appConfiguration, errors, "couple-start")
        service.attachViewModel(object : ApplianceConnectionContract.ViewModel {
            override fun showMessage(message: String) { errorPages += message }
        })
        val progress = PublishRelay.create<ApplianceConnectionProgress>()
        val codes = progress.map { it.progress }.test()
        try {
            // The Wi-Fi list: the robot's scan over its hotspot
            val networks = BranerexApplianceWifiCommunicationRepository(BranerexUtils.loadCertificates(context), errors).getSsids().blockingGet()
            assertEquals(listOf("Home", "Neighbour"), networks.map { it.ssid })

            service.connect("Home", "home-password", progress)
            idleUntil(30_000) { errorPages.isNotEmpty() || codes.values().sum() >= 100 }

            assertEquals(emptyList<String>(), errorPages)
            assertEquals(listOf("Robot-AP", "Home"), joined)
            assertEquals(100, codes.values().sum())
            assertEquals(listOf("branerex-2"), boundRobots)
            // The robots paired with the user, as the home lists them
            val iotUsername = BranerexIotActionsReceiver.buildIotUsername("couple-start", "PROD")
            val paired = (BranerexSDKFactory.getInstance().iotManager.getPairingStatus(iotUsername) as Observable<*>).test()
            idleUntil { paired.valueCount() + paired.errorCount() > 0 }
            assertTrue((paired.values().single() as List<*>).any { (it as RobotIotConfiguration).robotId == "branerex-2" && it.online == true })
        } finally {
            service.stop()
            backend.close()
            BranerexSDKFactory.getInstance().iotManager = null
            Security.removeProvider("AndroidKeyStore")
        }
    }

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> throw UnsupportedOperationException(method.name) } as T
}
