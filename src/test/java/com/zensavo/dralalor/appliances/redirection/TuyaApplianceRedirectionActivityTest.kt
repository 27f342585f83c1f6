package com.zensavo.dralalor.appliances.redirection

import com.zensavo.dralalor.idleUntil
import android.content.Context
import android.content.Intent
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.FenlaVelModuleConfig
import com.zensavo.moddatatracking.api.data.local.beans.EventRealm
import com.zensavo.moddatatracking.api.data.mapper.toEventParams
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TuyaApplianceRedirectionActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val tracked = mutableListOf<GSEvent>()

    @After
    fun tearDown() {
        // The in-memory Realm and Hawk's store outlive the test: leave no tracked event nor tracking ids.
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.delete(EventRealm::class.java) } }
        Hawk.deleteAll()
        stopKoin()
    }

    private fun storedPageLoads(): List<EventRealm> {
        val events = { Realm.getDefaultInstance().use { it.copyFromRealm(it.where(EventRealm::class.java).findAll()) } }
        idleUntil { events().isNotEmpty() }
        return events()
    }

    @Test
    fun theDownloadButtonTracksItsTouchAndOpensThePartnerAppsStorePage() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        loadKoinModules(listOf(fenlaVelPrefHelperModule, fenlaVelModule, module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<GSEventCollector> {
                object : GSEventCollector() {
                    override fun track(eventToTrack: GSEvent) { tracked.add(eventToTrack) }
                    override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
                }
            }
        }))
        // The analytics sender keeps the collector it first resolved (an earlier test's): it gets this test's
        val sender = com.zensavo.dralalor.helpers.analytics.AnalyticsHelper::class.java.getDeclaredField("eventCollector\$delegate")
        sender.isAccessible = true
        val lazyValue = sender.get(null).javaClass.getDeclaredField("_value")
        lazyValue.isAccessible = true
        lazyValue.set(sender.get(null), GlobalContext.get().get<GSEventCollector>())
        GlobalContext.get().get<FenlaVelApi>()
            .init(FenlaVelModuleConfig.Builder("ssid-1", "prod", "fr", "fr", "fr_FR", "3").build())

        val activity = Robolectric.buildActivity(TuyaApplianceRedirectionActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val pageLoad = storedPageLoads().single()
        assertEquals(mapOf("section_label" to "tuya", "element_type" to "tuya_redirection"),
            pageLoad.toEventParams().associate { it.key to it.value }.filterKeys { it != "element_label" })
        activity.findViewById<Button>(R.id.btn_tuya_appliance_redirection).performClick()

        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(context.getString(R.string.tuya_application_bundle_id), store.data!!.getQueryParameter("id"))
        assertTrue(tracked.single().parameters.containsValue("download_app"))
    }
}
