package com.zensavo.modapplianceselection.api

import androidx.test.core.app.ApplicationProvider
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.autobus.packet.NetworkPacket
import com.zensavo.autobus.packet.SebEnvPacket
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.ApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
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
import org.junit.Before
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
    private lateinit var api: ApplianceSelectionApi
    private lateinit var catalogue: String

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        Realm.init(context)
        ApplianceLocalDataSource.openRealm().use { realm -> realm.executeTransaction { it.delete(Appliance::class.java) } }
        val appliances = context.assets.open("appliances.json").bufferedReader().readText()
        catalogue = """{"meta": {"limit": 3, "latest": 1}, "objects": $appliances}"""
        startKoin {
            androidContext(context)
            modules(module { single<IAutoBus<BusPacket>> { AutoBus() } },
                    applianceSelectionCoreModule, applianceSelectionDataModule, applianceSelectionDomainModule,
                    applianceSelectionIntegrationModule, disabledFeatureModule)
        }
        val bus = GlobalContext.get().get<IAutoBus<BusPacket>>()
        api = GlobalContext.get().get()
        // What the app configuration's reset() and the locale publish once the splash has loaded the configuration
        bus.publish(LocalePacket("fr", "FR", "FR", "test"))
        bus.publish(SebEnvPacket("client", "robot", server.url("/").toString()))
        bus.publish(NetworkPacket(OkHttpClient()))
        bus.publish(ApplianceSelectionPacket(false, mapOf(), false, listOf(), listOf(), "test"))
    }

    @Test
    fun theServersCatalogueIsAskedWithTheLocaleThenFilteredByDomain() {
        server.enqueue(MockResponse().setBody(catalogue))

        val cooking = api.getAppliancesFromDomain("DOMAIN_COOKING").timeout(10, TimeUnit.SECONDS).blockingGet()

        assertEquals(listOf("Cookeo", "Companion"), cooking.map { it.name })
        val request = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("/common-api/v2/sync/appliances/0/?lang=fr&market=FR&status=PUBLISHED", request.path)
    }

    @Test
    fun aCatalogueLoadedOnceIsAnsweredFromTheLocalStoreWhileItIsFresh() {
        server.enqueue(MockResponse().setBody(catalogue))
        api.getAppliancesFromDomain("DOMAIN_COOKING").timeout(10, TimeUnit.SECONDS).blockingGet()
        // The server fails from now on: the catalogue stored a moment ago answers instead
        server.enqueue(MockResponse().setResponseCode(500))

        val cooking = api.getAppliancesFromDomain("DOMAIN_COOKING").timeout(10, TimeUnit.SECONDS).blockingGet()

        assertEquals(setOf("Cookeo", "Companion"), cooking.map { it.name }.toSet())
    }
}
