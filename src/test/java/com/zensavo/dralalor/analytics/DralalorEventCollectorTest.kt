package com.zensavo.dralalor.analytics

import com.zensavo.dralalor.idleUntil
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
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
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DralalorEventCollectorTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.delete(EventRealm::class.java) } }
        Hawk.deleteAll()
        stopKoin()
    }

    @Test
    fun aPageLoadReachesTheDataTrackingStoreWithItsLabels() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        loadKoinModules(listOf(module { single<IAutoBus<BusPacket>> { AutoBus() } }, fenlaVelPrefHelperModule, fenlaVelModule))
        val fenlaVelApi = GlobalContext.get().get<FenlaVelApi>()
        fenlaVelApi.init(FenlaVelModuleConfig.Builder("ssid-1", "prod", "fr", "fr", "fr_FR", "3").build())

        DralalorEventCollector(context, fenlaVelApi).trackPageLoad(GSPageLoadEvent("home", "dashboard", "id-1", "robot"))

        val event = storedEvents().single()
        assertEquals("MOBILEPAGELOAD", event.eventType)
        assertEquals("home" to "dashboard", event.toEventParams().associate { it.key to it.value }.let { it["section_label"] to it["element_type"] })
    }

    private fun storedEvents(): List<EventRealm> {
        val events = { Realm.getDefaultInstance().use { it.copyFromRealm(it.where(EventRealm::class.java).findAll()) } }
        idleUntil { events().isNotEmpty() }
        return events()
    }
}
