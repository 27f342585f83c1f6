package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue

import androidx.test.core.app.ApplicationProvider
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.integration.autobus.ApplianceSelectionPacket
import com.zensavo.modapplianceselection.integration.di.applianceSelectionCoreModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionDataModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionIntegrationModule
import com.zensavo.modapplianceselection.integration.di.enabledFeatureModule
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.model.KitchenwareCatalogueData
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class KitchenwareCataloguePresenterTest {

    private class View : KitchenwareCatalogueContract.View {
        var catalogue: KitchenwareCatalogueData? = null
        var title: String? = null
        var selected: List<String>? = null
        override val isActive = true
        override fun showError(message: String) {}
        override fun showCatalogue(catalogueData: KitchenwareCatalogueData) { catalogue = catalogueData }
        override fun setLoading(isLoading: Boolean) {}
        override fun hideLoading() {}
        override fun showSelectedKitchenware(selectedKitchenware: ArrayList<String>, selectedKitchenwareSetName: String) { selected = selectedKitchenware }
        override fun updateKitchenwareState(kitchenware: Kitchenware, selected: Boolean) {}
        override fun updateToolbarTitle(applianceName: String?) { title = applianceName }
        override fun closeScreen() {}
    }

    @After
    fun tearDown() = stopKoin()

    private fun api(): ApplianceSelectionApi {
        Realm.init(ApplicationProvider.getApplicationContext())
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(module { single<IAutoBus<BusPacket>> { AutoBus() } },
                    applianceSelectionCoreModule, applianceSelectionDataModule, applianceSelectionIntegrationModule, enabledFeatureModule)
        }
        val api = GlobalContext.get().get<ApplianceSelectionApi>()
        val bus = GlobalContext.get().get<IAutoBus<BusPacket>>()
        bus.publish(LocalePacket("fr", "FR", "FR", "test"))
        bus.publish(ApplianceSelectionPacket(false, mapOf(), false, listOf(), listOf(), "test"))
        GlobalContext.get().get<ApplianceSelectionGateway>().observeSelectedAppliances().timeout(5, TimeUnit.SECONDS).blockingFirst()
        return api
    }

    @Test
    fun theAppliancesCatalogueIsSplitInPackAndOutOfPackWithTheUsersKitchenwarePreselected() {
        val api = api()
        api.replaceUserKitchenwares("user-cookeo", listOf(UserKitchenware("KT_ERC", "user-cookeo", "GROUP_COOKEO", false))).blockingAwait()

        val view = View()
        KitchenwareCataloguePresenter(view, "APP_COOKEO", "user-cookeo", listOf(), api, null).start()
        val deadline = System.currentTimeMillis() + 5000
        while ((view.catalogue == null || view.title == null) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        val catalogue = view.catalogue!!
        assertEquals(listOf("KT_PIC"), catalogue.inPackKitchenwareList.map { it.key })
        assertEquals(listOf("KT_ERC"), catalogue.outPackKitchenwareList.map { it.key })
        assertEquals(listOf("KT_ERC"), catalogue.preselectedKitchenwareKeys)
        assertEquals("Cookeo", view.title)
    }

    /** The kitchenware chosen for an owned appliance (the detail screen opens the catalogue with its user appliance) is kept as its own. */
    @Test
    fun theKitchenwareChosenForAnOwnedApplianceIsSavedAsItsKitchenware() {
        val api = api()
        api.replaceUserKitchenwares("user-cookeo", listOf(UserKitchenware("KT_PIC", "user-cookeo", "GROUP_COOKEO", true))).blockingAwait()

        val view = View()
        KitchenwareCataloguePresenter(view, "APP_COOKEO", "user-cookeo", listOf(), api, null).setSelectedKeys(arrayListOf("KT_ERC"))
        val deadline = System.currentTimeMillis() + 5000
        while (view.selected == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        assertEquals(listOf("KT_ERC"), view.selected)
        assertEquals(listOf("KT_ERC"), api.getUserKitchenwares("user-cookeo", null).blockingGet().map { it.kitchenwareKey })
    }
}
