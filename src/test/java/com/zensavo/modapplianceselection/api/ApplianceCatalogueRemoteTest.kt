package com.zensavo.modapplianceselection.api

import androidx.test.core.app.ApplicationProvider
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.autobus.packet.NetworkPacket
import com.zensavo.autobus.packet.SebEnvPacket
import com.zensavo.modapplianceselection.integration.autobus.ApplianceSelectionPacket
import com.zensavo.modapplianceselection.integration.di.applianceSelectionCoreModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionDataModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionDomainModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionIntegrationModule
import com.zensavo.modapplianceselection.integration.di.disabledFeatureModule
import io.realm.Realm
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * The catalogue as the app fetches it without the stub feature: from the server the environment packet names.
 */
@RunWith(RobolectricTestRunner::class)
class ApplianceCatalogueRemoteTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    @Test
    fun theServersCatalogueIsAskedWithTheLocaleThenFilteredByDomain() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        Realm.init(context)
        val appliances = context.assets.open("appliances.json").bufferedReader().readText()
        server.enqueue(MockResponse().setBody("""{"meta": {"limit": 3, "latest": 1}, "objects": $appliances}"""))
        startKoin {
            androidContext(context)
            modules(module { single<IAutoBus<BusPacket>> { AutoBus() } },
                    applianceSelectionCoreModule, applianceSelectionDataModule, applianceSelectionDomainModule,
                    applianceSelectionIntegrationModule, disabledFeatureModule)
        }
        val bus = GlobalContext.get().get<IAutoBus<BusPacket>>()
        val api = GlobalContext.get().get<ApplianceSelectionApi>()
        // What the app configuration's reset() and the locale publish once the splash has loaded the configuration
        bus.publish(LocalePacket("fr", "FR", "FR", "test"))
        bus.publish(SebEnvPacket("client", "robot", server.url("/").toString()))
        bus.publish(NetworkPacket(OkHttpClient()))
        bus.publish(ApplianceSelectionPacket(false, mapOf(), false, listOf(), listOf(), "test"))

        val cooking = api.getAppliancesFromDomain("DOMAIN_COOKING").timeout(10, TimeUnit.SECONDS).blockingGet()

        assertEquals(listOf("Cookeo", "Companion"), cooking.map { it.name })
        val request = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("/common-api/v2/sync/appliances/0/?lang=fr&market=FR&status=PUBLISHED", request.path)
    }
}
