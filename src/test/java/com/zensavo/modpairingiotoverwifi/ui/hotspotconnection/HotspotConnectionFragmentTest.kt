package com.zensavo.modpairingiotoverwifi.ui.hotspotconnection

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSourceInitializerContract
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.error.ErrorPageKeys
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.appliance.PairingApplianceInterface
import com.zensavo.modcore.iot.pairing.overwifi.hotspot.HotspotInterface
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionInitializerContract
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modpairingiot.di.pairingIotModules
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorService
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResources
import com.zensavo.modpairingiotcore.ui.listener.OnFragmentActionsListener
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The hotspot connection step opened in a host activity: it joins the appliance's hotspot, then goes on
 * or shows its error page.
 */
@RunWith(RobolectricTestRunner::class)
class HotspotConnectionFragmentTest {

    private val joined = mutableListOf<String>()
    private var hotspotAnswer: Single<Any> = Single.just(Ssid.Known("Robot-AP"))

    private val wifi = object : PairingIotWifiDataSource {
        override fun isWifiEnabled() = true
        override fun enableWifi() = Unit
        override fun isScanning() = true
        override fun getCurrentSsid(): Maybe<String> = Maybe.empty()
        override val connectedSsid: Maybe<Ssid> = Maybe.empty()
        override fun connectToNetwork(name: String): Completable = Completable.complete()
        override fun connectToSsid(ssid: Ssid): Completable = Completable.complete()
        override fun connectWithPassword(ssid: Ssid, password: String): Single<Any> =
            Single.defer { joined += "${(ssid as Ssid.Known).name}/$password"; hotspotAnswer }
        override fun sendSsid(ssid: String): Completable = Completable.complete()
        override fun disconnect(): Completable = Completable.complete()
        override fun reconnect(): Completable = Completable.complete()
        override fun release() = Unit
    }

    private val environment = object : EnvironmentInterface {
        override var baseUrl = "http://localhost/"
        override var iotServerUrl = "http://localhost/iot/"
        override var ntpServerUrl = "localhost"
        override var country = "FR"
        override var language = "fr"
        override var apiKey = "key"
        override var appId = "app"
    }

    private val service = object : ProductConnectionContract.Service {
        override fun attachViewModel(viewModel: ProductConnectionContract.ViewModel) = Unit
        override fun scanWifiNetworks(): Single<*> = Single.just(Unit)
        override fun getSsids(): Single<*> = Single.just(emptyList<Any>())
        override fun disconnect(): Completable = Completable.complete()
        override fun connect(): Completable = Completable.complete()
        override fun connectToWifi(ssidName: String?, ssids: List<*>?): Maybe<*> = Maybe.empty<Any>()
    }

    private val applianceDataSource = object : ApplianceWifiCommunicationDataSource {
        override fun getApplianceInformation(): Single<CommunicationApplianceInformation> =
            Single.just(CommunicationApplianceInformation("AA:BB", "2.1"))
        override fun getSsids(): Single<*> = Single.just(emptyList<Any>())
    }

    @Before
    fun setUp() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(pairingIotModules + module {
                single<PairingIotEventCollectorInterface> {
                    PairingIotEventCollectorService().apply {
                        eventCollector = object : GSEventCollector() {
                            override fun track(eventToTrack: GSEvent) = Unit
                            override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) = Unit
                        }
                    }
                }
            })
        }
        GlobalContext.get().getPairingScope().apply {
            declare<EnvironmentInterface>(environment)
            declare<PairingIotWifiDataSource>(wifi)
            declare<ProductConnectionInitializerContract>(object : ProductConnectionInitializerContract {
                override fun initialize() = Single.just<ProductConnectionContract.Service>(service)
            })
            declare<ApplianceWifiCommunicationDataSourceInitializerContract>(object : ApplianceWifiCommunicationDataSourceInitializerContract {
                override fun getInitializationResult() = Single.just<ApplianceWifiCommunicationDataSource>(applianceDataSource)
            })
            get<PairingResourcesInterface>().overriddenResources = OverriddenResources(emptyMap())
            get<HotspotInterface>().apply { ssid = Ssid.Known("Robot-AP"); password = "robot-pass" }
        }
    }

    @After
    fun tearDown() = stopKoin()

    /** Opens the step and waits, up to a deadline, for what it hands to the flow. */
    private fun openStepAndAwaitItsOutcome(): List<String> {
        val steps = mutableListOf<String>()
        val page = HotspotConnectionFragment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Results reach the page on the main looper, which runs only when the test idles it.
        page.viewModel.actionsListener = object : OnFragmentActionsListener {
            override fun onBack() { steps += "back" }
            override fun onExit() { steps += "exit" }
            override fun onRetry() { steps += "retry" }
            override fun onHelp(fromError: Boolean) = Unit
            override fun onError(errorKey: String) { steps += errorKey }
            override fun onNext() { steps += "next" }
            override fun getErrorsCountInARow(errorKey: String) = 0
        }
        val deadline = System.currentTimeMillis() + 15_000
        while (steps.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return steps
    }

    @Test
    fun stepJoinsTheAppliancesHotspotKeepsItsInformationAndGoesOn() {
        assertEquals(listOf("next"), openStepAndAwaitItsOutcome())

        assertEquals(listOf("Robot-AP/robot-pass"), joined)
        assertEquals("2.1", GlobalContext.get().getPairingScope().get<PairingApplianceInterface>().applianceInformation?.wifiFirmwareVersion)
    }

    @Test
    fun stepShowsItsErrorPageAndRecordsTheErrorWhenTheHotspotCannotBeJoined() {
        hotspotAnswer = Single.error(IllegalStateException("hotspot refused"))

        assertEquals(listOf(ErrorPageKeys.HOTSPOT_CONNECTION_ERROR.key), openStepAndAwaitItsOutcome())

        // Tried once more before giving up.
        assertEquals(2, joined.size)
        assertEquals(GlobalFlowErrorElement.Hotspot.UnableToJoinHotspot.FromHotspotConnection,
            GlobalContext.get().getPairingScope().get<PairingErrorHandler>().latestError())
    }
}
