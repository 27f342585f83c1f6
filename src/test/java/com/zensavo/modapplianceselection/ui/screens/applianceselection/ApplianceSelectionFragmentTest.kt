package com.zensavo.modapplianceselection.ui.screens.applianceselection

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.dralalor.idleUntil
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.ApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.integration.autobus.ApplianceSelectionPacket
import com.zensavo.modapplianceselection.integration.di.applianceSelectionCoreModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionDataModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionIntegrationModule
import com.zensavo.modapplianceselection.integration.di.enabledFeatureModule
import com.zensavo.modapplianceselection.ui.configuration.ApplianceSelectionUiModuleConfiguration
import com.zensavo.modapplianceselection.ui.di.userInterfaceModules
import com.zensavo.modcore.service.core.domain.GSDomain
import com.zensavo.modcore.service.core.domain.GSDomainService
import com.zensavo.modcore.service.core.domain.GSDomainServiceImpl
import com.zensavo.modcore.service.core.domain.GSMutableDomainService
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modimageloader.api.GSImageLoaderConfiguration
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.api.ImageLoaderSizeFormatter
import com.zensavo.modimageloader.bean.RequestedSize.Dimensions
import com.zensavo.modimageloader.bean.RequestedSize.Placeholder
import com.zensavo.modimageloader.bean.Resolution
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The appliance screen of the V2 selection lists the appliances of the family it is opened with. */
@RunWith(RobolectricTestRunner::class)
class ApplianceSelectionFragmentTest {

    private val pageLoads = mutableListOf<GSPageLoadEvent>()

    @After
    fun tearDown() {
        stopKoin()
        GSImageLoaderManager.instance = null
    }

    @Test
    fun theFamilysAppliancesAreListed() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Realm.init(context)
        ApplianceLocalDataSource.openRealm().use { realm -> realm.executeTransaction { it.delete(Appliance::class.java) } }
        val collector = object : GSEventCollector() {
            override fun track(eventToTrack: GSEvent) {}
            override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) { pageLoads.add(pageLoadEvent) }
        }
        startKoin {
            androidContext(context)
            modules(listOf(module {
                single<IAutoBus<BusPacket>> { AutoBus() }
                single<GSMutableDomainService> { GSDomainServiceImpl() }
                single<GSDomainService> { get<GSMutableDomainService>() }
                single { ApplianceSelectionUiModuleConfiguration(ApplianceSelectionUiModuleConfiguration.Builder().apply { eventCollector = collector }) }
            }, applianceSelectionCoreModule, applianceSelectionDataModule, applianceSelectionIntegrationModule,
                enabledFeatureModule) + userInterfaceModules)
        }
        GlobalContext.get().get<GSMutableDomainService>().setDomain(GSDomain("DOMAIN_COOKING", R.string.applianceselection_categoryselection_title_domain))
        val bus = GlobalContext.get().get<IAutoBus<BusPacket>>()
        bus.publish(LocalePacket("fr", "FR", "FR", "test"))
        bus.publish(ApplianceSelectionPacket(false, mapOf(), false, listOf(), listOf(), "test"))
        GlobalContext.get().get<ApplianceSelectionGateway>().observeSelectedAppliances().timeout(5, TimeUnit.SECONDS).blockingFirst()

        val fragment = ApplianceSelectionFragment().apply {
            arguments = ApplianceSelectionFragmentArgs.Builder("DOMAIN_COOKING", "FAM_MULTICOOKER", false, null, null).build().toBundle()
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The rows read their card shapes from the app theme and load their pictures through the image loader
        activity.setTheme(R.style.GSTheme)
        val sizes = Resolution(Placeholder("thumb"), Dimensions(100, 75), Dimensions(200, 150), Dimensions(400, 300), Dimensions(800, 600))
        GSImageLoaderManager.instance = GSImageLoaderManager(context, GSImageLoaderConfiguration(GSImageLoaderConfiguration.Builder().apply {
            resolution = sizes
            fallbackResolution = sizes
            urlFormatters = listOf(ImageLoaderSizeFormatter())
        }))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val rows = fragment.requireView().findViewById<RecyclerView>(R.id.appliancesRecyclerView)
        idleUntil { (rows.adapter?.itemCount ?: 0) > 0 }

        // Cookeo and Companion, the multicookers of the bundled catalogue
        assertEquals(2, rows.adapter!!.itemCount)
        assertEquals(listOf("Account_My_Appliance"), pageLoads.map { it.elementType })
    }
}
