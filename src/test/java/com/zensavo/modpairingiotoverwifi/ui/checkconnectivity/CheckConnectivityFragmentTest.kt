package com.zensavo.modpairingiotoverwifi.ui.checkconnectivity

import android.Manifest
import android.app.Application
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.idleUntil
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modpairingiot.di.pairingIotModules
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorService
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResources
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
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The check-connectivity page of the over-Wi-Fi flow, hosted through its own code with the pairing
 * modules: it shows the phone's location and Wi-Fi states and its button asks for what is missing.
 */
@RunWith(RobolectricTestRunner::class)
class CheckConnectivityFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private val wifi = object : PairingIotWifiDataSource {
        override fun isWifiEnabled() = true
        override fun enableWifi() = Unit
        override fun isScanning() = true
        override fun getCurrentSsid(): Maybe<String> = Maybe.just("Home")
        override val connectedSsid: Maybe<Ssid> = Maybe.empty()
        override fun connectToNetwork(name: String): Completable = Completable.complete()
        override fun connectToSsid(ssid: Ssid): Completable = Completable.complete()
        override fun connectWithPassword(ssid: Ssid, password: String): Single<Any> = Single.just(Unit)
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

    @Before
    fun setUp() {
        startKoin {
            androidContext(app)
            modules(pairingIotModules + module {
                single<PairingIotEventCollectorInterface> {
                    PairingIotEventCollectorService().apply {
                        eventCollector = object : GSEventCollector() {
                            override fun track(eventToTrack: GSEvent) = Unit
                            override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) = Unit
                        }
                    }
                }
                viewModel {
                    GlobalContext.get().getPairingScope().run {
                        CheckConnectivityViewModel(app, get(), get(), get(), get(), get(), get(), get(), get())
                    }
                }
            })
        }
        GlobalContext.get().getPairingScope().apply {
            declare<EnvironmentInterface>(environment)
            declare<PairingIotWifiDataSource>(wifi)
            get<PairingResourcesInterface>().overriddenResources = OverriddenResources(emptyMap())
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        if (Hawk.isBuilt()) Hawk.deleteAll()
    }

    @Test
    fun theStatesOfLocationAndWifiAreShownAndTheButtonAsksForTheLocationPermission() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = CheckConnectivityFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val wifiImage = page.requireView().findViewById<ImageView>(R.id.wifiStateImage)
        val locationImage = page.requireView().findViewById<ImageView>(R.id.locationStateImage)
        idleUntil { wifiImage.drawable != null && locationImage.drawable != null }
        assertEquals(R.drawable.img_wifi, shadowOf(wifiImage.drawable).createdFromResId)
        assertEquals(R.drawable.img_no_location, shadowOf(locationImage.drawable).createdFromResId)
        assertEquals("Home", page.viewModel.ssidName)

        page.requireView().findViewById<android.view.View>(R.id.actionButton).performClick()
        idleUntil { shadowOf(activity).lastRequestedPermission != null }
        assertEquals(
            listOf(Manifest.permission.ACCESS_FINE_LOCATION),
            shadowOf(activity).lastRequestedPermission!!.requestedPermissions.toList()
        )
    }
}
