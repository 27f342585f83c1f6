package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.integration.autobus.ApplianceSelectionPacket
import com.zensavo.modapplianceselection.integration.di.applianceSelectionCoreModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionDataModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionIntegrationModule
import com.zensavo.modapplianceselection.integration.di.enabledFeatureModule
import com.zensavo.modapplianceselection.ui.configuration.ApplianceSelectionUiModuleConfiguration
import com.zensavo.modapplianceselection.ui.di.userInterfaceModules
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
import com.zensavo.modnavigation.service.NavigationManager
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The V3 detail of a user appliance, as the settings open it by its path: it shows the appliance's
 * nickname, and removing it (after the warning) deletes it and returns it as the deleted appliance.
 */
@RunWith(RobolectricTestRunner::class)
class ApplianceSelectionV3DetailActivityTest {

    @After
    fun tearDown() {
        GSImageLoaderManager.instance = null
        stopKoin()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun theDetailShowsTheNicknameAndRemovingTheApplianceDeletesAndReturnsIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Realm.init(context)
        GSImageLoaderManager.instance = GSImageLoaderManager(context, GSImageLoaderConfiguration(GSImageLoaderConfiguration.Builder()))
        NavigationManager.init("aspitefal", "app")
        startKoin {
            androidContext(context)
            modules(listOf(module {
                single<IAutoBus<BusPacket>> { AutoBus() }
                single<GSMutableDomainService> { GSDomainServiceImpl() }
                single<GSDomainService> { get<GSMutableDomainService>() }
                single<GSLocaleService> { GSLocaleServiceImpl(get()) }
                single<GSBrandService> { GSBrandServiceImpl() }
                single { NavigationManager.getInstance() }
                single { ApplianceSelectionUiModuleConfiguration(ApplianceSelectionUiModuleConfiguration.Builder()) }
                single<GetComposeThemeUseCase> { object : GetComposeThemeUseCase { override fun invoke() = CookeatComposeTheme } }
            }, applianceSelectionCoreModule, applianceSelectionDataModule, applianceSelectionIntegrationModule,
                enabledFeatureModule) + userInterfaceModules)
        }
        GlobalContext.get().get<GSMutableDomainService>()
            .setDomain(GSDomain("robot", R.string.applianceselection_categoryselection_title_domain))
        val bus = GlobalContext.get().get<IAutoBus<BusPacket>>()
        bus.publish(LocalePacket("fr", "FR", "FR", "test"))
        bus.publish(ApplianceSelectionPacket(false, mapOf(), false, listOf(), listOf(), "test"))
        GlobalContext.get().get<ApplianceSelectionGateway>().observeSelectedAppliances().timeout(5, TimeUnit.SECONDS).blockingFirst()
        val api = GlobalContext.get().get<ApplianceSelectionApi>()
        api.saveUserAppliance(UserAppliance("APP_ROBOT", nickname = "Robbie")).blockingAwait()
        val userApplianceId = api.getUserAppliances().blockingGet().single().id

        val intent = Intent(context, ApplianceSelectionV3DetailActivity::class.java)
            .setData(Uri.parse("app://aspitefal/appliance_selection_v3_detail?EXTRA_USER_APPLIANCE_ID=$userApplianceId"))
        val activity = Robolectric.buildActivity(ApplianceSelectionV3DetailActivity::class.java, intent).setup().get()
        idleUntil { activity.supportActionBar?.title == "Robbie" }
        assertEquals("Robbie", activity.supportActionBar?.title)

        // Without a product service the appliance can only be removed: the button shows, warns, then deletes
        val delete = activity.findViewById<View>(R.id.btDelete)
        idleUntil { delete.visibility == View.VISIBLE }
        delete.performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        val warning = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(activity.getString(R.string.applianceselection_detail_delete_product_warning),
            shadowOf(warning).message.toString())
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(userApplianceId, shadowOf(activity).resultIntent.getStringExtra("EXTRA_USER_APPLIANCE_ID"))
        assertTrue(api.getUserAppliances().blockingGet().isEmpty())
    }
}
