package com.zensavo.modiotseb.pairing

import com.zensavo.dralalor.idleUntil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.rxrelay2.PublishRelay
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionProgress
import com.zensavo.modcore.iot.pairing.overwifi.memory.InternetConnectionStateMemory
import com.zensavo.modiot.api.IotManager
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiotseb.pairing.applianceconnection.SebApplianceConnectionProgressDictionary
import com.zensavo.modiotseb.pairing.applianceconnection.SebApplianceConnectionService
import com.zensavo.modiotseb.pairing.applianceconnection.service.SebIotCommunicationService
import com.zensavo.modpairingiotcore.appliance.ApplianceService
import com.zensavo.modpairingiotcore.environment.EnvironmentService
import com.zensavo.modpairingiotoverwifi.service.appliance.PairingApplianceService
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modcore.iot.pairing.global.ApplianceConnectionException
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.error.ErrorPageKeys
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modiotseb.pairing.appliancewificommunication.SebApplianceWifiCommunicationRemoteDataSource
import com.zensavo.modiotseb.pairing.appliancewificommunication.SebApplianceWifiCommunicationRepository
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.CommunicationConnect
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.CommunicationConnectBody
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.CommunicationConnected
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.CommunicationPair
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.CommunicationPairBody
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.GetApplianceInformationResponse
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.SebCommunicationSSID
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.SebCommunicationSSIDs
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modiotseb.pairing.ble.error.DeviceStatusError
import com.zensavo.modiotseb.pairing.ble.error.SebBleCommunicationError
import com.zensavo.modiotseb.pairing.hotspot.SebHotspotCommunicationService
import com.zensavo.modiotseb.pairing.hotspot.SebHotspotProductConnectionService
import com.zensavo.modiotseb.pairing.hotspot.SebHotspotWifiListSelectionService
import com.zensavo.modpairingiotoverwifi.hotspot.GlobalService
import com.zensavo.modiotseb.utils.RetrofitServiceInitializer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import seb.Hotspot
import java.io.File
import java.io.IOException
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

/**
 * The SEB hotspot pairing's Wi-Fi list: the networks the appliance scanned, asked over its hotspot.
 */
class SebHotspotWifiListTest {

    private class Appliance(var networks: Single<SebCommunicationSSIDs>, val status: Int? = null) : SebApplianceWifiCommunicationRemoteDataSource {
        override fun getApplianceInformation(): Single<GetApplianceInformationResponse> = Single.never()
        override fun getSsids() = networks
        override fun connect(connectBody: CommunicationConnectBody): Single<CommunicationConnect> = status?.let { Single.just(CommunicationConnect(it)) } ?: Single.never()
        override fun getConnected(): Single<CommunicationConnected> = Single.never()
        override fun pair(connectBody: CommunicationPairBody): Single<CommunicationPair> = status?.let { Single.just(CommunicationPair("code", it)) } ?: Single.never()
    }

    @Before
    fun setUp() {
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxAndroidPlugins.reset()
    }

    @Test
    fun aRefreshClickListsTheAppliancesNetworksAndAFailedRequestIsReportedAndEndsTheSelection() {
        val appliance = Appliance(Single.just(SebCommunicationSSIDs(listOf(SebCommunicationSSID("HomeWifi", "6", -48, "WPA2")))))
        val errors = PairingErrorHandler()
        val service = SebHotspotWifiListSelectionService(
            GlobalService(),
            errors,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PairingIotWifiDataSource::class.java)) { _, _, _ -> null } as PairingIotWifiDataSource,
            SebHotspotCommunicationService(SebApplianceWifiCommunicationRepository(appliance, errors), errors)
        )
        val exits = mutableListOf<Throwable>()

        val lists = service.observeSelection(Observable.just(Unit)) { exits += it }.test().awaitDone(5, TimeUnit.SECONDS)
        assertEquals(listOf(listOf(CommunicationSSID("HomeWifi", "6", -48, "WPA2"))), lists.values())
        assertEquals(emptyList<GlobalFlowErrorElement>(), errors.errors)

        val failure = IOException("hotspot unreachable")
        appliance.networks = Single.error(failure)
        service.observeSelection(Observable.just(Unit)) { exits += it }.test().awaitDone(5, TimeUnit.SECONDS).assertError(failure)
        // The request is tried twice more; each failure is reported and reaches the exit.
        assertEquals(List(3) { GlobalFlowErrorElement.Appliance.GetWifiListRequestFailed }, errors.errors)
        assertEquals(listOf(failure, failure, failure), exits)
    }

    /** The appliance's answer to the home network and to the pairing: a refusal (a wrong password) fails the step with its error. */
    @Test
    fun theAppliancesRefusalOfTheHomeNetworkOrOfThePairingFailsTheStep() {
        val errors = PairingErrorHandler()
        val service = SebHotspotCommunicationService(SebApplianceWifiCommunicationRepository(Appliance(Single.never(), 1140), errors), errors)

        service.connectToWifi("Home", "wrong").test().assertError(ApplianceConnectionException.CallFail::class.java)
        service.fetchApplianceInfo("fr").test().assertError(ApplianceConnectionException.CallFail::class.java)
        assertEquals(
            listOf(GlobalFlowErrorElement.Appliance.ConnectRequestFailed.WifiWrongCredentials, GlobalFlowErrorElement.Appliance.PairRequestFailed.WifiWrongCredentials),
            errors.errors
        )
    }

    @Test
    fun theProductConnectionReportsTheApplianceStatusesAndAWrongPasswordWhenTheNetworkRefusesIt() {
        val errors = PairingErrorHandler()
        val refusal = IOException("wrong password")
        val joined = mutableListOf<Any?>()
        val phoneWifi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PairingIotWifiDataSource::class.java)) { _, method, args ->
            when (method.name) {
                "connectToSsid" -> Completable.fromAction { joined += args[0] }
                "connectWithPassword" -> Single.error<Any>(refusal)
                else -> null
            }
        } as PairingIotWifiDataSource
        val flow = GlobalService().apply { pairingType = PairingType.Wifi(Ssid.Known("SEB_accessPoint"), "secret") }
        val service = SebHotspotProductConnectionService(
            flow,
            errors,
            phoneWifi,
            SebHotspotCommunicationService(SebApplianceWifiCommunicationRepository(Appliance(Single.never()), errors), errors)
        )

        service.connectToWifi(null, null).test().awaitDone(10, TimeUnit.SECONDS).assertError(refusal)
        assertEquals(listOf(Ssid.Known("SEB_accessPoint")), joined)
        // The hotspot is joined, so only the refused password is reported, as a wrong credential.
        assertEquals(
            listOf(DeviceStatusError.WIFI_ERR_WRONG_CREDENTIAL),
            errors.errors.map { (it as SebBleCommunicationError.DeviceError).deviceStatusError }
        )
    }

    /**
     * The appliance connection through the app's hotspot service and client, to the robot's hotspot: the home network's
     * credentials go to the robot, which joins it, the phone joins the hotspot again (with its password when it was let
     * go), the robot's connection is read and the robot paired with the IoT host, each step's progress in order.
     */
    @Test
    fun theApplianceConnectionSendsTheHomeNetworkAndRejoinsTheHotspotWithItsPasswordWhenItWasLetGo() {
        val time = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { time }
        val robot = Hotspot(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), File("stubs/seb/hotspot.json"))
        try {
            val steps = mutableListOf<String>()
            val phoneWifi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PairingIotWifiDataSource::class.java)) { _, method, args ->
                when (method.name) {
                    "connectToSsid" -> Completable.defer { if ("join" in steps) Completable.error(IOException("gone")) else Completable.fromAction { steps += "join" } }
                    "connectWithPassword" -> Single.fromCallable { steps += "join ${(args[0] as Ssid.Known).name} with ${args[1]}" }
                    else -> null
                }
            } as PairingIotWifiDataSource
            // The app's hotspot client, trusting the run's authority (the app's own trusts only its bundled one)
            val client = OkHttpClient.Builder().hostnameVerifier { host, _ -> host == "127.0.0.1" }.build()
            val hotspot = RetrofitServiceInitializer().createRetrofitBuilder("https://127.0.0.1:${robot.port()}", client).build()
                .create(SebApplianceWifiCommunicationRemoteDataSource::class.java)
            val errors = PairingErrorHandler()
            val service = SebApplianceConnectionService(
                ApplianceService(), PairingApplianceService(), SebHotspotCommunicationService(SebApplianceWifiCommunicationRepository(hotspot, errors), errors),
                EnvironmentService().apply { country = "https://fr" },
                SebIotCommunicationService(IotRxManager(IotManager()), null, null, null, null, null, GsonBuilder()),
                GlobalService().apply { pairingType = PairingType.Wifi(Ssid.Known("SEB_accessPoint"), "secret") },
                phoneWifi, errors, InternetConnectionStateMemory(), Gson()
            )
            val pages = mutableListOf<String>()
            service.attachViewModel(object : ApplianceConnectionContract.ViewModel { override fun showMessage(message: String) { pages += message } })
            val progress = mutableListOf<String>()
            service.connect("Home", "home-password", PublishRelay.create<ApplianceConnectionProgress>().also { r -> r.subscribe { progress += it.id } })
            time.advanceTimeBy(12, TimeUnit.SECONDS)

            assertEquals(listOf("join", "join SEB_accessPoint with secret"), steps)
            assertEquals("Home" to "fr", robot.joined to robot.pairedHost)
            assertEquals(
                listOf(
                    SebApplianceConnectionProgressDictionary.Securing.StartPairing.INSTANCE,
                    SebApplianceConnectionProgressDictionary.Securing.RemoveNetwork.INSTANCE,
                    SebApplianceConnectionProgressDictionary.Securing.WaitForInternetConnection.INSTANCE,
                    SebApplianceConnectionProgressDictionary.Linking.AttachPolicies.INSTANCE,
                    SebApplianceConnectionProgressDictionary.Linking.AcknowledgeStatus.INSTANCE
                ).map { it.toString() },
                progress
            )
            assertEquals(emptyList<String>(), pages)
        } finally {
            robot.stop()
            RxJavaPlugins.reset()
        }
    }

    /** An appliance that can't be reached over its hotspot ends the connection on its Wi-Fi error page (a page key, as every page asks). */
    @Test
    fun anApplianceConnectionThatFailsShowsItsErrorPage() {
        val phoneWifi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PairingIotWifiDataSource::class.java)) { _, method, _ ->
            if (method.name == "connectToSsid") Completable.complete() else null
        } as PairingIotWifiDataSource
        val service = SebApplianceConnectionService(
            ApplianceService(), PairingApplianceService(),
            object : SebApplianceCommunicationService {
                override fun connectToWifi(ssid: String, password: String) = Completable.error(IOException("hotspot unreachable"))
                override fun disconnectFromAppliance() = Completable.never()
                override fun fetchApplianceInfo(host: String) = Single.never<Any>()
            },
            EnvironmentService(), SebIotCommunicationService(IotRxManager(IotManager()), null, null, null, null, null, GsonBuilder()),
            GlobalService().apply { pairingType = PairingType.Wifi(Ssid.Known("SEB_accessPoint"), "secret") },
            phoneWifi, PairingErrorHandler(), InternetConnectionStateMemory(), Gson()
        )
        val pages = mutableListOf<String>()
        service.attachViewModel(object : ApplianceConnectionContract.ViewModel { override fun showMessage(message: String) { pages += message } })

        service.connect("Home", "home-password", PublishRelay.create())
        idleUntil(step = {}) { pages.isNotEmpty() }

        assertEquals(listOf(ErrorPageKeys.APPLIANCE_CONNECTION_ERROR_WIFI.key), pages)
    }
}
