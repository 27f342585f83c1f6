package com.zensavo.dralalor.splashscreen

import androidx.test.core.app.ApplicationProvider
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.dralalor.splashscreen.usecase.RegisterUserAppliancesUseCaseImpl
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.integration.autobus.ApplianceSelectionPacket
import com.zensavo.modapplianceselection.integration.di.applianceSelectionCoreModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionDataModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionDomainModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionIntegrationModule
import com.zensavo.modapplianceselection.integration.di.enabledFeatureModule
import com.zensavo.modapplianceselection.ui.di.userInterfaceModules
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.zensavo.moduser.api.user.repository.model.sharedmodel.CoupleId
import io.reactivex.Single
import io.realm.Realm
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
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RegisterUserAppliancesTest {

    @After
    fun tearDown() = stopKoin()

    private fun product(applianceId: String?, name: String?, functionalId: String) = Product().apply {
        appliance = applianceId
        this.name = name
        identifier = CoupleId("DCP", functionalId)
    }

    @Test
    fun theUsersRegisteredProductsBecomeItsAppliances() {
        Realm.init(ApplicationProvider.getApplicationContext())
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(module { single<IAutoBus<BusPacket>> { AutoBus() } },
                applianceSelectionCoreModule, applianceSelectionDataModule, applianceSelectionDomainModule,
                applianceSelectionIntegrationModule, enabledFeatureModule)
            modules(userInterfaceModules)
        }
        val api = GlobalContext.get().get<ApplianceSelectionApi>()
        val bus = GlobalContext.get().get<IAutoBus<BusPacket>>()
        bus.publish(LocalePacket("fr", "FR", "FR", "test"))
        bus.publish(ApplianceSelectionPacket(false, mapOf(), false, listOf(), listOf(), "test"))
        GlobalContext.get().get<ApplianceSelectionGateway>().observeSelectedAppliances().timeout(5, TimeUnit.SECONDS).blockingFirst()
        api.clearUserAppliances().blockingAwait()
        val products = listOf(product("APP_COOKEO", "My cookeo", "p-1"), product(null, "No appliance", "p-2"))
        // The user data source answers its registered products only.
        val userDataSource = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AspiUserDataSource::class.java)) { _, method, _ ->
            if (method.name == "getRegisteredProducts") Single.just(products) else throw UnsupportedOperationException(method.name)
        } as AspiUserDataSource

        RegisterUserAppliancesUseCaseImpl(userDataSource, api).invoke().blockingAwait()

        val stored = api.getUserAppliances().blockingGet()
        assertEquals(listOf("APP_COOKEO"), stored.map { it.applianceId })
        assertEquals("My cookeo", stored[0].nickname)
        assertEquals("p-1", stored[0].productId)
        // The stored appliances outlive the test: leave none for the next one
        api.clearUserAppliances().blockingAwait()
    }
}
