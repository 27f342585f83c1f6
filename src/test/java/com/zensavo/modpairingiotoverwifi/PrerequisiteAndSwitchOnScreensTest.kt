package com.zensavo.modpairingiotoverwifi

import android.app.Application
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.pairingoverwifi.switchon.PairingIotSwitchOnFragment
import com.zensavo.dralalor.pairingoverwifi.switchon.PairingIotSwitchOnViewModel
import com.zensavo.modcore.iot.pairing.environment.EnvironmentInterface
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.modpairingiot.di.pairingIotModules
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorInterface
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorService
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResources
import com.zensavo.modpairingiotoverwifi.ui.prerequisite.PrerequisiteActivity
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
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The prerequisite activity and the switch-on page of the pairing flow, opened through their own
 * code with the pairing modules.
 */
@RunWith(RobolectricTestRunner::class)
class PrerequisiteAndSwitchOnScreensTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private val wifi = object : PairingIotWifiDataSource {
        override fun isWifiEnabled() = true
        override fun enableWifi() = Unit
        override fun isScanning() = true
        override fun getCurrentSsid(): Maybe<String> = Maybe.empty()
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

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "condition not met in time" }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun prerequisiteActivityShowsThePrerequisitesItIsGivenInItsContainerUnderItsTitle() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(app)
        initializeCoreServices(app)
        GlobalContext.get().getPairingScope().get<GlobalFlowInterface>().prerequisites =
            listOf("Switch the robot on", "Keep your Wi-Fi password at hand")

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PrerequisiteActivity.start(host, 0, listOf("Switch the robot on"))
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(PrerequisiteActivity::class.java, intent).setup().get()

        assertEquals(activity.getString(R.string.pairingiot_overwifi_prerequisite_title), activity.title.toString())
        idleUntil { activity.findViewById<RecyclerView>(R.id.rv_prerequisite_items) != null }
        val container = activity.findViewById<ViewGroup>(R.id.flFragmentContainer)
        val list = container.findViewById<RecyclerView>(R.id.rv_prerequisite_items)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        assertEquals(1, list.adapter!!.itemCount)
        val firstRow = (list.getChildAt(0) as ViewGroup).findViewById<TextView>(R.id.prerequisiteTextView)
        assertEquals("Switch the robot on", firstRow.text.toString())
    }

    @Test
    fun switchOnPageShowsTheImageItIsGivenAndTracksTheSwitchOnPage() {
        loadKoinModules(module {
            viewModel {
                GlobalContext.get().getPairingScope().run {
                    PairingIotSwitchOnViewModel(app, get(), get(), get(), get(), get(), get(), get(), get())
                }
            }
        })
        val page = PairingIotSwitchOnFragment().apply {
            arguments = bundleOf(PairingIotSwitchOnFragment.BUNDLE_IMAGE_RESOURCE_ID_ARGUMENT to R.drawable.ic_bluetooth_error)
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val image = page.requireView().findViewById<ImageView>(R.id.insideImage)
        assertEquals(R.drawable.ic_bluetooth_error, shadowOf(image.drawable).createdFromResId)
        assertEquals(PairingIotPageLoad.OverWifi.SwitchOn, page.pageLoad)
        assertEquals(PairingIotSwitchOnViewModel.SWITCH_ON_PAGE_KEY, page.viewModel.pageKey)
    }
}
