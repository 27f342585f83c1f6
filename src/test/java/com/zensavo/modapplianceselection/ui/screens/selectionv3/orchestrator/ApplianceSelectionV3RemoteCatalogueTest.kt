package com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator

import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.autobus.packet.NetworkPacket
import com.zensavo.autobus.packet.SebEnvPacket
import com.zensavo.dralalor.idleUntil
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.ApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.integration.autobus.ApplianceSelectionPacket
import com.zensavo.modapplianceselection.integration.di.applianceSelectionCoreModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionDataModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionIntegrationModule
import com.zensavo.modapplianceselection.integration.di.disabledFeatureModule
import com.zensavo.modapplianceselection.ui.di.userInterfaceModules
import com.zensavo.modapplianceselection.ui.screens.selectionv3.ApplianceSelectionV3Activity
import com.zensavo.modchartev2.compose.implementation.CookeatComposeTheme
import com.zensavo.modchartev2.compose.usecase.GetComposeThemeUseCase
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.brand.GSBrandServiceImpl
import com.zensavo.modcore.service.core.domain.GSDomain
import com.zensavo.modcore.service.core.domain.GSDomainService
import com.zensavo.modcore.service.core.domain.GSDomainServiceImpl
import com.zensavo.modcore.service.core.domain.GSMutableDomainService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.service.core.locale.GSLocaleServiceImpl
import com.zensavo.modimageloader.api.GSImageLoaderConfiguration
import com.zensavo.modimageloader.api.GSImageLoaderManager
import io.realm.Realm
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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
import java.util.concurrent.TimeUnit

/**
 * The V3 selection over the catalogue the server gives. Starting, the orchestrator asks for the catalogue three
 * times at once (its own list, the first step's zip and the available domains' zip, each on an io thread), so the
 * server answers every request from a dispatcher: a queue of fewer answers leaves a request waiting for ever.
 */
@RunWith(RobolectricTestRunner::class)
class ApplianceSelectionV3RemoteCatalogueTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        ApplianceLocalDataSource.openRealm().use { realm -> realm.executeTransaction { it.delete(Appliance::class.java) } }
        GSImageLoaderManager.instance = null
        stopKoin()
        server.shutdown()
    }

    @Test
    fun aFailedCatalogueIsOfferedAgainThenItsFamiliesAreListedByName() {
        val catalogue = """{"meta": {"limit": 2, "latest": 1}, "objects": [
            {"id": "APP_S70", "name": "S70", "applianceFamily": {"id": "FAM_LIDAR", "name": "Laser robots"}, "domains": ["robot"],
             "localizedStatuses": [{"market": "FR", "status": "PUBLISHED"}], "market": "FR", "order": 1, "connectable": true},
            {"id": "APP_S90", "name": "S90", "applianceFamily": {"id": "FAM_LIDAR", "name": "Laser robots"}, "domains": ["robot"],
             "localizedStatuses": [{"market": "FR", "status": "PUBLISHED"}], "market": "FR", "order": 2, "connectable": true}]}"""
        var failing = true
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (failing) MockResponse().setResponseCode(500) else MockResponse().setBody(catalogue)
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        Realm.init(context)
        ApplianceLocalDataSource.openRealm().use { realm -> realm.executeTransaction { it.delete(Appliance::class.java) } }
        GSImageLoaderManager.instance = GSImageLoaderManager(context, GSImageLoaderConfiguration(GSImageLoaderConfiguration.Builder()))
        startKoin {
            androidContext(context)
            modules(listOf(module {
                single<IAutoBus<BusPacket>> { AutoBus() }
                single<GSMutableDomainService> { GSDomainServiceImpl() }
                single<GSDomainService> { get<GSMutableDomainService>() }
                single<GSLocaleService> { GSLocaleServiceImpl(get()) }
                single<GSBrandService> { GSBrandServiceImpl() }
                single<GetComposeThemeUseCase> { object : GetComposeThemeUseCase { override fun invoke() = CookeatComposeTheme } }
            }, applianceSelectionCoreModule, applianceSelectionDataModule, applianceSelectionIntegrationModule,
                disabledFeatureModule) + userInterfaceModules)
        }
        GlobalContext.get().get<GSMutableDomainService>()
            .setDomain(GSDomain("robot", R.string.applianceselection_categoryselection_title_domain))
        val bus = GlobalContext.get().get<IAutoBus<BusPacket>>()
        bus.publish(LocalePacket("fr", "FR", "FR", "test"))
        bus.publish(SebEnvPacket("client", "robot", server.url("/").toString()))
        bus.publish(NetworkPacket(OkHttpClient()))
        bus.publish(ApplianceSelectionPacket(false, mapOf(), false, listOf(), listOf(), "test"))
        GlobalContext.get().get<ApplianceSelectionGateway>().observeSelectedAppliances().timeout(5, TimeUnit.SECONDS).blockingFirst()

        // HTTP 500: the loading screen gives way to the error dialog
        val activity = Robolectric.buildActivity(ApplianceSelectionV3Activity::class.java).setup().get()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(true, dialog.isShowing)

        // Retry, the server answering: the robot domain's family is offered under its catalogue name
        failing = false
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val navController = activity.findNavController(R.id.navHostFragment)
        idleUntil { navController.currentDestination?.id == R.id.categorySelectionFragment }
        val rows = activity.findViewById<RecyclerView>(R.id.rvChoices)
        idleUntil { rows.childCount > 0 }
        assertEquals(listOf("Laser robots"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() })
    }
}
