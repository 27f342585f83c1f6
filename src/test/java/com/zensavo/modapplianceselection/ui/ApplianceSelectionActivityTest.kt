package com.zensavo.modapplianceselection.ui

import android.content.Context
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.dralalor.idleUntil
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.ApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.selection.userappliance.datasource.UserApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.integration.autobus.ApplianceSelectionPacket
import com.zensavo.modapplianceselection.integration.di.applianceSelectionCoreModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionDataModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionIntegrationModule
import com.zensavo.modapplianceselection.integration.di.enabledFeatureModule
import com.zensavo.modapplianceselection.ui.configuration.ApplianceSelectionUiModuleConfiguration
import com.zensavo.modapplianceselection.ui.di.userInterfaceModules
import com.zensavo.modcore.service.core.brand.GSBrand
import com.zensavo.modcore.service.core.brand.GSBrandConfigurationV2
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.brand.GSBrandServiceImpl
import com.zensavo.modcore.service.core.domain.GSDomain
import com.zensavo.modcore.service.core.domain.GSDomainService
import com.zensavo.modcore.service.core.domain.GSDomainServiceImpl
import com.zensavo.modcore.service.core.domain.GSMutableDomainService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.service.core.locale.GSLocaleServiceImpl
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modimageloader.api.GSImageLoaderConfiguration
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.api.ImageLoaderSizeFormatter
import com.zensavo.modimageloader.bean.RequestedSize.Dimensions
import com.zensavo.modimageloader.bean.RequestedSize.Placeholder
import com.zensavo.modimageloader.bean.Resolution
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
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The V2 appliance selection opens on the user's owned appliances, whose tiles open their detail and whose finish button hands them back. */
@RunWith(RobolectricTestRunner::class)
class ApplianceSelectionActivityTest {

    @After
    fun tearDown() {
        stopKoin()
        GSImageLoaderManager.instance = null
        UserApplianceLocalDataSource.openRealm().use { realm -> realm.executeTransaction { it.delete(UserAppliance::class.java) } }
    }

    @Test
    fun theFirstPageShowsTheOwnedAppliances() {
        val owned = openOnAnOwnedCookeo().findViewById<RecyclerView>(R.id.appliancesSelectedRecyclerView)
        owned.measure(0, 0)
        owned.layout(0, 0, 1000, 2000)

        assertEquals(listOf("Kitchen Cookeo"),
            (0 until owned.childCount).map { owned.getChildAt(it).findViewById<TextView>(R.id.productName).text.toString() })
    }

    @Test
    fun anOwnedAppliancesTileOpensItsDetailUnderItsName() {
        val activity = openOnAnOwnedCookeo()
        val owned = activity.findViewById<RecyclerView>(R.id.appliancesSelectedRecyclerView)
        owned.measure(0, 0)
        owned.layout(0, 0, 1000, 2000)

        owned.getChildAt(0).findViewById<View>(R.id.cardviewContainer).performClick()
        idleUntil { activity.findViewById<EditText>(R.id.editText)?.text?.isNotEmpty() == true }

        assertEquals("Kitchen Cookeo", activity.findViewById<EditText>(R.id.editText).text.toString())
    }

    @Test
    fun theFinishButtonHandsBackTheOwnedAppliances() {
        val activity = openOnAnOwnedCookeo()
        val finish = activity.findViewById<View>(R.id.finishButton)
        idleUntil { finish.isShown && finish.isEnabled }

        finish.performClick()
        idleUntil { activity.isFinishing }

        assertEquals(listOf("APP_COOKEO"), shadowOf(activity).resultIntent.getStringArrayExtra("EXTRA_APPLIANCE_IDS")?.toList())
    }

    /** Opens the selection on the owned appliances of a user who owns a Cookeo they named, once it is listed. */
    private fun openOnAnOwnedCookeo(): ApplianceSelectionActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Realm.init(context)
        ApplianceLocalDataSource.openRealm().use { realm -> realm.executeTransaction { it.delete(Appliance::class.java) } }
        val collector = object : GSEventCollector() {
            override fun track(eventToTrack: GSEvent) {}
            override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
        }
        startKoin {
            androidContext(context)
            modules(listOf(module {
                single<IAutoBus<BusPacket>> { AutoBus() }
                single<GSLocaleService> { GSLocaleServiceImpl(context) }
                single<GSBrandService> { GSBrandServiceImpl() }
                single<GSMutableDomainService> { GSDomainServiceImpl() }
                single<GSDomainService> { get<GSMutableDomainService>() }
                single { ApplianceSelectionUiModuleConfiguration(ApplianceSelectionUiModuleConfiguration.Builder().apply { eventCollector = collector }) }
            }, applianceSelectionCoreModule, applianceSelectionDataModule, applianceSelectionIntegrationModule,
                enabledFeatureModule) + userInterfaceModules)
        }
        val koin = GlobalContext.get()
        koin.get<GSBrandService>().updateBrandConfiguration(GSBrandConfigurationV2(object : GSBrand {
            override fun getThemeId() = R.style.GSTheme
            override fun getLabel() = "Rowenta"
            override fun getAppThemeId() = R.style.GSTheme
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {}
        }))
        koin.get<GSMutableDomainService>().setDomain(GSDomain("DOMAIN_COOKING", R.string.applianceselection_categoryselection_title_domain))
        koin.get<GSMutableDomainService>().setDomain(GSDomain("robot", R.string.applianceselection_categoryselection_title_domain))
        val bus = koin.get<IAutoBus<BusPacket>>()
        bus.publish(LocalePacket("fr", "FR", "FR", "test"))
        bus.publish(ApplianceSelectionPacket(false, mapOf(), false, listOf(), listOf(), "test"))
        koin.get<ApplianceSelectionGateway>().observeSelectedAppliances().timeout(5, TimeUnit.SECONDS).blockingFirst()
        // The user owns a Cookeo of the bundled catalogue, which they named
        koin.get<ApplianceSelectionApi>().saveUserAppliance(UserAppliance("APP_COOKEO", null, "Kitchen Cookeo"))
            .timeout(5, TimeUnit.SECONDS).blockingAwait()
        val sizes = Resolution(Placeholder("thumb"), Dimensions(100, 75), Dimensions(200, 150), Dimensions(400, 300), Dimensions(800, 600))
        GSImageLoaderManager.instance = GSImageLoaderManager(context, GSImageLoaderConfiguration(GSImageLoaderConfiguration.Builder().apply {
            resolution = sizes
            fallbackResolution = sizes
            urlFormatters = listOf(ImageLoaderSizeFormatter())
        }))

        val activity = Robolectric.buildActivity(ApplianceSelectionActivity::class.java).setup().get()
        val owned = activity.findViewById<RecyclerView>(R.id.appliancesSelectedRecyclerView)
        idleUntil { (owned.adapter?.itemCount ?: 0) > 0 }
        return activity
    }
}
