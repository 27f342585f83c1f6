package com.zensavo.moddatatracking.api.data

import com.zensavo.dralalor.idleUntil
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.FenlaVelModuleConfig
import com.zensavo.moddatatracking.api.data.local.beans.EventRealm
import com.zensavo.moddatatracking.api.data.mapper.toEventParams
import com.zensavo.moddatatracking.api.data.sender.Sender
import com.zensavo.moddatatracking.api.events.EventMobilePageLoad
import com.zensavo.moddatatracking.api.legal.gateway.FenlaVelGateway
import com.zensavo.moddatatracking.integration.autobus.TrackerPacket
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EventTrackingTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        startKoin {
            androidContext(context)
            modules(module { single<IAutoBus<BusPacket>> { AutoBus() } }, fenlaVelPrefHelperModule, fenlaVelModule)
        }
    }

    @After
    fun tearDown() = stopKoin()

    private fun storedEvents(count: Int = 1): List<EventRealm> {
        val events = { Realm.getDefaultInstance().use { it.copyFromRealm(it.where(EventRealm::class.java).findAll()) } }
        idleUntil { events().size >= count }
        return events().takeIf { it.size >= count }.orEmpty()
    }

    @Test
    fun aTrackedPageLoadIsBuiltAndQueuedUntilABatchIsFull() {
        Hawk.put("user_id", "user-1")
        val api = GlobalContext.get().get<FenlaVelApi>()
        // The user consents to audience tracking (the legal screen's stored selection)
        GlobalContext.get().get<IAutoBus<BusPacket>>().publish(TrackerPacket(advertising = false, custom = false, audience = true))
        GlobalContext.get().get<FenlaVelGateway>().observeCookiePurposes().filter { "audience" in it }.timeout(5, TimeUnit.SECONDS).blockingFirst()
        api.init(FenlaVelModuleConfig.Builder("ssid-1", "prod", "fr", "fr", "fr_FR", "3").build())
        // Page loads that screens tracked in earlier tests stay in the process's in-memory store
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.delete(EventRealm::class.java) } }

        // The consent's flags are written on the bus's thread
        idleUntil(step = {}) { Hawk.get("user_flag_audience", false) }
        api.trackEvent(EventMobilePageLoad("page", "home", "dashboard", null))
        storedEvents()
        // The second event reads the anonymous id the first one stored.
        api.trackEvent(EventMobilePageLoad("page", "home", "dashboard", null))

        val (event, second) = storedEvents(2)
        assertEquals(event.eventUser.anonymousId, second.eventUser.anonymousId)
        assertEquals("MOBILEPAGELOAD", event.eventType)
        assertEquals("ssid-1", event.eventSsid)
        assertEquals("fr_FR", event.eventContext.appLocale)
        assertEquals("3", event.eventContext.schemaVersion)
        assertEquals("user-1", event.eventUser.userId)
        assertTrue(event.eventUser.anonymousId.isNotEmpty())
        assertTrue(event.eventFlags.isFlagAudience)
        assertEquals(mapOf("section_label" to "home", "element_type" to "page", "element_label" to "dashboard"),
            event.toEventParams().associate { it.key to it.value })
        // Outside test mode only the analytics sender gets it; two events are below a batch, so they
        // stay queued.
        assertEquals(listOf(Sender.Type.SEBANA), event.eventSender.map { it.senderType })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, storedEvents(2).size)
    }
}
