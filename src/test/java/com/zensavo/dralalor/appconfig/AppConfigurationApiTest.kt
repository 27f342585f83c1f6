package com.zensavo.dralalor.appconfig

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.packet.SebEnvPacket
import com.zensavo.dralalor.appconfig.dcp.DcpRemoteConfigurationWrapperImpl
import com.zensavo.dralalor.appconfig.local.LocalConfigurationRepositoryImpl
import com.zensavo.dralalor.appconfig.local.json.LocalConfigurationJsonDataSourceImpl
import com.zensavo.dralalor.appconfig.local.model.shared.localconfiguration.LocalConfiguration
import com.zensavo.dralalor.appconfig.local.realm.LocalConfigurationRealmDataSourceImpl
import com.zensavo.dralalor.appconfig.usecase.PublishApplianceSelectionPacketUseCase
import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.BestMarket
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configurations
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Fallback
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Localization
import com.zensavo.moddatatracking.integration.autobus.LegalPacket
import com.google.gson.JsonParser
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppConfigurationApiTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** No remote configuration stored yet. */
    private val noRemoteConfiguration = object : ConfigurationApi {
        override fun fetchConfiguration(): Single<Configuration> = Single.error(IllegalStateException("offline"))
        override fun clearConfiguration(): Completable = Completable.complete()
        override fun getAll(): Single<Configurations> = Single.error(IllegalStateException("offline"))
        override fun isConfigurationStored() = false
        override fun getConfiguration(): Configuration? = null
    }

    @Test
    fun theLocalConfigurationGivesTheEnvironmentAndItsBaseUrl() {
        Realm.init(context)
        val repository = LocalConfigurationRepositoryImpl(context, LocalConfigurationJsonDataSourceImpl(), LocalConfigurationRealmDataSourceImpl())
        val autoBus = AutoBus()
        val api = AppConfigurationApiImpl(context, object : PublishApplianceSelectionPacketUseCase {
            override fun publish(packetSource: String) {}
        }, repository, DcpRemoteConfigurationWrapperImpl(noRemoteConfiguration), autoBus, OkHttpClient())
        val published = autoBus.listen(SebEnvPacket::class.java).test()

        repository.loadJsonFiles(context).blockingAwait()
        assertTrue(api.isRegistered)

        // Resource defaults: domain "robot", environment PROD, CDN on
        assertEquals("http://localhost:8080", api.baseUrl)
        assertTrue(api.isEnabled)
        val before = published.values().size
        api.reset()
        // AutoBus delivers on its io thread: wait for the packet reset publishes
        published.awaitCount(before + 1)
        assertEquals("http://localhost:8080", (published.values().last() as SebEnvPacket).envUrl)

        // A stored local configuration wins over the defaults; without CDN the host gets "-direct"
        repository.saveLocalConfiguration(LocalConfiguration("1", "robot", "Tefal", "PREPROD", false)).blockingAwait()
        assertEquals("https://api-preprod-direct.aspitefal.example", api.baseUrl)
        assertFalse(api.isEnabled)
        assertEquals("YOUR_TEFAL_API_KEY", api.clientId)

        // An unknown environment leaves the base URL empty
        repository.saveLocalConfiguration(LocalConfiguration("1", "robot", "Other", "NOPE", true)).blockingAwait()
        assertEquals("", api.baseUrl)
        assertEquals("", api.clientId)
    }

    /** The configuration the start fetches is handed on to the modules: the legal site of the environment, at the market's version. */
    @Test
    fun aFetchedConfigurationIsPublishedToTheModules() {
        Realm.init(context)
        val repository = LocalConfigurationRepositoryImpl(context, LocalConfigurationJsonDataSourceImpl(), LocalConfigurationRealmDataSourceImpl())
        repository.saveLocalConfiguration(LocalConfiguration("1", "robot", "Tefal", "PREPROD", true)).blockingAwait()
        val market = BestMarket("GS_GB", "GB", "http://localhost:8080/core/", "GB", "brand", false, Localization("GB", "en", "enGB"),
            listOf(), listOf(), JsonParser.parseString("""{"legalWebViewVersion": "4.2"}""").asJsonObject)
        val configuration = Configuration("client", listOf(), listOf(), false, false, market, Fallback.NONE, null, null, null)
        val remote = object : ConfigurationApi by noRemoteConfiguration {
            override fun fetchConfiguration(): Single<Configuration> = Single.just(configuration)
            override fun getConfiguration(): Configuration? = configuration
        }
        var selectionsPublished = 0
        val autoBus = AutoBus()
        val api = AppConfigurationApiImpl(context, object : PublishApplianceSelectionPacketUseCase {
            override fun publish(packetSource: String) { selectionsPublished++ }
        }, repository, DcpRemoteConfigurationWrapperImpl(remote), autoBus, OkHttpClient())
        val legal = autoBus.listen(LegalPacket::class.java).test()

        assertEquals("robot", api.registerPush().blockingGet())
        assertEquals(1, selectionsPublished)
        legal.awaitCount(1)
        assertEquals(listOf(LegalPacket("https://legal-preprod.aspitefal.example", "4.2")), legal.values())
    }
}
