package com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.zensavo.aspitefal.R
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
import com.zensavo.modapplianceselection.ui.di.userInterfaceModules
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ApplianceSelectionV3OrchestratorContract.Presenter.Action
import com.zensavo.modcore.service.core.domain.GSDomain
import com.zensavo.modcore.service.core.domain.GSDomainService
import com.zensavo.modcore.service.core.domain.GSDomainServiceImpl
import com.zensavo.modcore.service.core.domain.GSMutableDomainService
import io.reactivex.observers.TestObserver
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The selection over the catalogue the server gives: its families by name, its failure shown with retry and close. */
@RunWith(RobolectricTestRunner::class)
class ApplianceSelectionV3RemoteCatalogueTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        stopKoin()
        server.shutdown()
    }

    /** The selection's modules over the cooking domain, with the catalogue the server answers. */
    private fun startCatalogue() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Realm.init(context)
        ApplianceLocalDataSource.openRealm().use { realm -> realm.executeTransaction { it.delete(Appliance::class.java) } }
        startKoin {
            androidContext(context)
            modules(listOf(module {
                single<IAutoBus<BusPacket>> { AutoBus() }
                single<GSMutableDomainService> { GSDomainServiceImpl() }
                single<GSDomainService> { get<GSMutableDomainService>() }
            }, applianceSelectionCoreModule, applianceSelectionDataModule, applianceSelectionDomainModule,
                applianceSelectionIntegrationModule, disabledFeatureModule) + userInterfaceModules)
        }
        GlobalContext.get().get<GSMutableDomainService>()
            .setDomain(GSDomain("DOMAIN_COOKING", R.string.applianceselection_categoryselection_title_domain))
        val bus = GlobalContext.get().get<IAutoBus<BusPacket>>()
        bus.publish(LocalePacket("fr", "FR", "FR", "test"))
        bus.publish(SebEnvPacket("client", "robot", server.url("/").toString()))
        bus.publish(NetworkPacket(OkHttpClient()))
        bus.publish(ApplianceSelectionPacket(false, mapOf(), false, listOf(), listOf(), "test"))
    }

    /** The orchestrator's actions once started. */
    private fun startSelection(): TestObserver<Action> {
        startCatalogue()
        val presenter = GlobalContext.get().get<ApplianceSelectionV3OrchestratorContract.Presenter>()
        val actions = presenter.actions.test()
        presenter.start()
        val deadline = System.currentTimeMillis() + 10000
        while (actions.values().none { it !is Action.Loading } && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        presenter.stop()
        return actions
    }

    @Test
    fun theFamiliesAreOfferedByTheirCatalogueNames() {
        val appliances = ApplicationProvider.getApplicationContext<Context>().assets.open("appliances.json").bufferedReader().readText()
        repeat(2) { server.enqueue(MockResponse().setBody("""{"meta": {"limit": 3, "latest": 1}, "objects": $appliances}""")) }

        val families = startSelection().values().filterIsInstance<Action.GoToFamilySelection>().first()

        assertEquals(listOf(Action.GoToFamilySelection.Family("FAM_MULTICOOKER", "Multicookers")), families.families)
    }

    @Test
    fun aFailedCatalogueIsShownWithRetryAndClose() {
        repeat(2) { server.enqueue(MockResponse().setResponseCode(500)) }
        startCatalogue()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(R.style.GSTheme)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ApplianceSelectionV3OrchestratorFragment()).commitNow()

        val deadline = System.currentTimeMillis() + 10000
        while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(true, dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(true, activity.isFinishing)
    }
}
