package com.zensavo.dralalor.user.datasource

import com.zensavo.modapplianceselection.api.data.selection.userappliance.datasource.UserApplianceLocalDataSource
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.dralalor.appconfig.AppConfigurationApiImpl
import com.zensavo.dralalor.appconfig.dcp.DcpRemoteConfigurationWrapperImpl
import com.zensavo.dralalor.appconfig.local.LocalConfigurationRepositoryImpl
import com.zensavo.dralalor.appconfig.local.json.LocalConfigurationJsonDataSourceImpl
import com.zensavo.dralalor.appconfig.local.realm.LocalConfigurationRealmDataSourceImpl
import com.zensavo.dralalor.appconfig.usecase.PublishApplianceSelectionPacketUseCase
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.integration.autobus.ApplianceSelectionPacket
import com.zensavo.modapplianceselection.integration.di.applianceSelectionCoreModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionDataModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionDomainModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionIntegrationModule
import com.zensavo.modapplianceselection.integration.di.enabledFeatureModule
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configurations
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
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

/**
 * In stub mode the user's account is made of the appliance chosen in the appliance selection: it
 * stands as the one registered product, in the domain of the app's configuration.
 */
@RunWith(RobolectricTestRunner::class)
class AspiUserStubDataSourceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private val noRemoteConfiguration = object : ConfigurationApi {
        override fun fetchConfiguration(): Single<Configuration> = Single.error(IllegalStateException("offline"))
        override fun clearConfiguration(): Completable = Completable.complete()
        override fun getAll(): Single<Configurations> = Single.error(IllegalStateException("offline"))
        override fun isConfigurationStored() = false
        override fun getConfiguration(): Configuration? = null
    }

    @After
    fun tearDown() {
        GlobalContext.get().get<ApplianceSelectionApi>().clearUserAppliances().blockingAwait()
        stopKoin()
    }

    @Test
    fun theChosenApplianceIsTheRegisteredProductOfTheAppsDomain() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        Realm.init(context)
        startKoin {
            androidContext(context)
            modules(module { single<IAutoBus<BusPacket>> { AutoBus() } },
                    applianceSelectionCoreModule, applianceSelectionDataModule, applianceSelectionDomainModule,
                    applianceSelectionIntegrationModule, enabledFeatureModule)
        }
        val bus = GlobalContext.get().get<IAutoBus<BusPacket>>()
        bus.publish(LocalePacket("fr", "FR", "FR", "test"))
        bus.publish(ApplianceSelectionPacket(false, mapOf(), false, listOf(), listOf(), "test"))
        GlobalContext.get().get<ApplianceSelectionGateway>().observeSelectedAppliances().timeout(5, TimeUnit.SECONDS).blockingFirst()
        val configurationRepository = LocalConfigurationRepositoryImpl(context, LocalConfigurationJsonDataSourceImpl(), LocalConfigurationRealmDataSourceImpl())
        val appConfiguration = AppConfigurationApiImpl(context, object : PublishApplianceSelectionPacketUseCase {
            override fun publish(packetSource: String) {}
        }, configurationRepository, DcpRemoteConfigurationWrapperImpl(noRemoteConfiguration), AutoBus(), OkHttpClient())
        configurationRepository.loadJsonFiles(context).blockingAwait()
        val selectionApi = GlobalContext.get().get<ApplianceSelectionApi>()
        // The only appliance chosen, whatever earlier tests saved
        UserApplianceLocalDataSource.openRealm().use { realm -> realm.executeTransaction { it.delete(UserAppliance::class.java) } }
        selectionApi.saveUserAppliance(UserAppliance("APP_COOKEO")).blockingAwait()

        val source = AspiUserStubDataSource(lazy { selectionApi }, appConfiguration)

        val registered = source.getRegisteredProducts().blockingGet().single()
        assertEquals("APP_COOKEO", registered.appliance)
        assertEquals(listOf(appConfiguration.domain.id), registered.domains)
        // The current product and the profile's household hold the same appliance
        assertEquals("APP_COOKEO", source.getAllProducts().blockingGet().appliance)
        assertEquals("APP_COOKEO", source.getUserProfile().blockingGet().household!!.products.single().appliance)
    }
}
