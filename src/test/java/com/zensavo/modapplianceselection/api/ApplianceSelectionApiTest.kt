package com.zensavo.modapplianceselection.api

import androidx.test.core.app.ApplicationProvider
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.ApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.api.listener.UserAppliancesChangeListener
import com.zensavo.modapplianceselection.integration.autobus.ApplianceSelectionPacket
import com.zensavo.modapplianceselection.integration.di.applianceSelectionCoreModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionDataModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionDomainModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionIntegrationModule
import com.zensavo.modapplianceselection.integration.di.enabledFeatureModule
import com.zensavo.modapplianceselection.ui.di.userInterfaceModules
import com.zensavo.modapplianceselection.ui.screens.familyselection.FamilySelectionContract
import com.zensavo.modapplianceselection.ui.screens.familyselection.adapter.FamilySelectionAdapter
import org.koin.core.parameter.parametersOf
import org.robolectric.shadows.ShadowLooper
import io.reactivex.Single
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ApplianceSelectionApiTest {

    private lateinit var api: ApplianceSelectionApi

    @Before
    fun setUp() {
        Realm.init(ApplicationProvider.getApplicationContext())
        ApplianceLocalDataSource.openRealm().use { realm -> realm.executeTransaction { it.delete(Appliance::class.java) } }
        // The modules the Application loads, with the catalogue read from the bundled assets.
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(module { single<IAutoBus<BusPacket>> { AutoBus() } },
                    applianceSelectionCoreModule, applianceSelectionDataModule, applianceSelectionDomainModule,
                    applianceSelectionIntegrationModule, enabledFeatureModule)
            modules(userInterfaceModules)
        }
        api = GlobalContext.get().get()
        val bus = GlobalContext.get().get<IAutoBus<BusPacket>>()
        bus.publish(LocalePacket("fr", "FR", "FR", "test"))
        bus.publish(ApplianceSelectionPacket(false, mapOf(), false, listOf(), listOf(), "test"))
        // The gateway hears the bus on the io scheduler.
        GlobalContext.get().get<ApplianceSelectionGateway>().observeSelectedAppliances().timeout(5, TimeUnit.SECONDS).blockingFirst()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theUsersAppliancesAreSavedRenamedListedAndDeleted() {
        val changed = mutableListOf<List<String>>()
        api.addUserAppliancesChangeListener(object : UserAppliancesChangeListener {
            override fun onAppliancesChanged(appliances: List<String>) { changed.add(appliances) }
            override fun onAccessoriesChanged(accessories: List<String>) {}
            override fun onUserAppliancesLoaded(mObservable: Single<List<String>>) {}
        })
        val cookeo = UserAppliance("APP_COOKEO")
        api.saveUserAppliance(cookeo).blockingAwait()
        api.saveUserAppliance(UserAppliance("APP_COMPANION", nickname = "Mine")).blockingAwait()
        assertEquals(listOf(cookeo.id), changed.first())

        assertEquals(setOf("APP_COOKEO", "APP_COMPANION"), api.getUserAppliances().blockingGet().map { it.applianceId }.toSet())
        assertEquals(setOf("Cookeo", "Companion"), api.getUserAppliancesAppliances().blockingGet().map { it.name }.toSet())
        assertEquals("Cookeo", api.getApplianceByUserApplianceId(cookeo.id).blockingGet().name)

        api.renameUserAppliance(cookeo.id, "Kitchen").blockingAwait()
        assertEquals("Kitchen", api.getUserAppliance(cookeo.id).blockingGet().nickname)
        api.resetUserApplianceNickname(cookeo.id).blockingAwait()
        assertNull(api.getUserAppliance(cookeo.id).blockingGet().nickname)

        api.deleteUserAppliance(cookeo.id).blockingAwait()
        assertEquals(listOf("APP_COMPANION"), api.getUserAppliances().blockingGet().map { it.applianceId })
    }

    @Test
    fun theCatalogueIsGroupedByDomain() {
        val domains = api.getDomainAndAppliances().blockingGet().associateBy { it.domainId }
        assertEquals(setOf("DOMAIN_COOKING", "robot"), domains.keys)
        assertEquals(listOf("APP_COOKEO", "APP_COMPANION"), domains.getValue("DOMAIN_COOKING").appliances.map { it.id })
    }

    @Test
    fun theFamiliesOfADomainsAppliancesAreListed() {
        var families: List<FamilySelectionAdapter.AppliancesFamilyAdapterData>? = null
        val view = object : FamilySelectionContract.View {
            override fun isActive() = true
            override fun showAppliances(appliancesFamilies: List<FamilySelectionAdapter.AppliancesFamilyAdapterData>) { families = appliancesFamilies }
            override fun showNoAppliance() {}
        }
        GlobalContext.get().get<FamilySelectionContract.Presenter> { parametersOf("DOMAIN_COOKING", view) }.subscribe()
        val deadline = System.currentTimeMillis() + 5000
        while (families == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(listOf(FamilySelectionAdapter.AppliancesFamilyAdapterData("FAM_MULTICOOKER", "Multicookers")), families)
    }
}
