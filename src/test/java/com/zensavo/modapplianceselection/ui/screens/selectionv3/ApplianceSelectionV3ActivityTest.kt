package com.zensavo.modapplianceselection.ui.screens.selectionv3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.ApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.api.gateway.OwnedApplianceRemote
import com.zensavo.modapplianceselection.integration.autobus.ApplianceSelectionPacket
import com.zensavo.modapplianceselection.integration.di.applianceSelectionCoreModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionDataModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionIntegrationModule
import com.zensavo.modapplianceselection.integration.di.enabledFeatureModule
import com.zensavo.modapplianceselection.ui.di.userInterfaceModules
import com.zensavo.modapplianceselection.ui.navigation.ApplianceSelectionNavigationDictionary
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceSelectionV3ApplianceEditionFragmentArgs
import com.zensavo.modapplianceselection.ui.screens.selectionv4.ApplianceSelectionV4ApplianceFragmentArgs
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
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The V3 selection flow as its host activity runs it: with the cooking domain only, the
 * orchestrator shows the domain's families, and the chosen family's appliances in the list; with
 * the app's robot domain only, its one appliance goes straight to its edition, then to the summary,
 * whose "not found" link opens the contact and whose confirmation returns it. Back on the first list
 * closes the selection.
 */
@RunWith(RobolectricTestRunner::class)
class ApplianceSelectionV3ActivityTest {

    private val tracked = mutableListOf<GSEvent>()

    @After
    fun tearDown() {
        GSImageLoaderManager.instance = null
        stopKoin()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private fun View.firstRecyclerView(): RecyclerView? = when (this) {
        is RecyclerView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).firstRecyclerView() }
        else -> null
    }

    private fun startSelection(domainId: String, owned: List<OwnedApplianceRemote> = listOf()) {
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
                single<GSEventCollector> {
                    object : GSEventCollector() {
                        override fun track(eventToTrack: GSEvent) { tracked.add(eventToTrack) }
                        override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
                    }
                }
                single<GetComposeThemeUseCase> { object : GetComposeThemeUseCase { override fun invoke() = CookeatComposeTheme } }
            }, applianceSelectionCoreModule, applianceSelectionDataModule, applianceSelectionIntegrationModule,
                enabledFeatureModule) + userInterfaceModules)
        }
        GlobalContext.get().get<GSMutableDomainService>()
            .setDomain(GSDomain(domainId, R.string.applianceselection_categoryselection_title_domain))
        val bus = GlobalContext.get().get<IAutoBus<BusPacket>>()
        bus.publish(LocalePacket("fr", "FR", "FR", "test"))
        bus.publish(ApplianceSelectionPacket(false, mapOf(), false, owned, listOf(), "test"))
        GlobalContext.get().get<ApplianceSelectionGateway>().observeSelectedAppliances().timeout(5, TimeUnit.SECONDS).blockingFirst()
    }

    @Test
    fun theFlowOffersTheDomainsFamiliesThenTheChosenFamilysAppliances() {
        startSelection("DOMAIN_COOKING")
        val activity = Robolectric.buildActivity(ApplianceSelectionV3Activity::class.java).setup().get()
        val navController = activity.findNavController(R.id.navHostFragment)
        idleUntil { navController.currentDestination?.id == R.id.categorySelectionFragment }
        assertEquals(R.id.categorySelectionFragment, navController.currentDestination?.id)

        // The bundled catalogue's cooking appliances share one family: choosing it lists them
        val families = activity.findViewById<View>(R.id.navHostFragment).firstRecyclerView()!!
        idleUntil { families.childCount > 0 }
        families.getChildAt(0).performClick()
        idleUntil { navController.currentDestination?.id == R.id.applianceSelectionV4Fragment }
        val args = ApplianceSelectionV4ApplianceFragmentArgs.fromBundle(navController.currentBackStackEntry!!.arguments!!)
        assertEquals(setOf("APP_COOKEO", "APP_COMPANION"), args.dataList.map { it.id }.toSet())
    }

    @Test
    fun backOnTheFirstListSkipsTheLoadingScreenAndLeavesTheSelection() {
        startSelection("DOMAIN_COOKING")
        val activity = Robolectric.buildActivity(ApplianceSelectionV3Activity::class.java).setup().get()
        val navController = activity.findNavController(R.id.navHostFragment)
        idleUntil { navController.currentDestination?.id == R.id.categorySelectionFragment }

        // Back pops the list to the loading screen, which has nothing under it: the host closes
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(R.id.loadingFragment, navController.currentDestination?.id)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theOnlyApplianceOfTheDomainIsNamedThenReturnedOnceTheSummaryIsConfirmed() {
        startSelection("robot")
        val activity = Robolectric.buildActivity(ApplianceSelectionV3Activity::class.java).setup().get()
        val navController = activity.findNavController(R.id.navHostFragment)
        idleUntil { navController.currentDestination?.id == R.id.applianceEditionFragment }
        assertEquals(R.id.applianceEditionFragment, navController.currentDestination?.id)

        // The edition offers the appliance's name as its nickname; continuing adds it to the summary
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.btContinue).performClick()
        idleUntil { navController.currentDestination?.id == R.id.applianceSummaryFragment }
        assertEquals(R.id.applianceSummaryFragment, navController.currentDestination?.id)

        // Its "product not found" link, tracked as such, opens the after-sales contact with the link's address
        NavigationManager.init("aspitefal", "app")
        NavigationManager.getInstance().addDictionary(ApplianceSelectionNavigationDictionary(activity))
        activity.findViewById<View>(R.id.tvASV3ProductNotFound).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(activity.getString(R.string.appliance_selection_v3_contact_path),
            shadowOf(activity).nextStartedActivity.data?.path)
        assertTrue(tracked.any { it.parameters["action"] == "do_not_find_product_from_onboarding" })

        // Confirming the summary ends the selection: without the database save (the launch's
        // default), the host returns the named appliance as the multi-product sheet reads it
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.btASV3SummaryConfirm).performClick()
        idleUntil { shadowOf(activity).resultIntent != null }
        val result = ApplianceSelectionV3ActivityForResultHelper.parseResult(shadowOf(activity).resultIntent)
        val appliance = (result as ApplianceSelectionV3ActivityForResultHelper.ForResultDataType.ResultApplianceSelection)
            .selectedAppliances.single()
        assertEquals("APP_ROBOT", appliance.id)
        assertEquals("Robot", appliance.nickname)
    }

    @Test
    fun aUserOwningAnApplianceGoesToTheEditionOfTheDomainTheLaunchNames() {
        // The multi-product sheet's launch: the user owns a robot and asks for the app's domain (robot);
        // without the domain, the owner's flow would open on the summary
        startSelection("robot", listOf(OwnedApplianceRemote("APP_ROBOT", "product-1", null, "Robbie")))
        val intent = Intent(ApplicationProvider.getApplicationContext(), ApplianceSelectionV3Activity::class.java)
            .setData(Uri.parse("app://selection?EXTRA_DOMAIN_KEY=robot"))
        val activity = Robolectric.buildActivity(ApplianceSelectionV3Activity::class.java, intent).setup().get()
        val navController = activity.findNavController(R.id.navHostFragment)
        idleUntil { navController.currentDestination?.id == R.id.applianceEditionFragment }
        assertEquals(R.id.applianceEditionFragment, navController.currentDestination?.id)
    }

    @Test
    fun theEditionShowsTheDetailInformationWhenTheLaunchAsksForIt() {
        // The appliance detail's change of appliance asks the edition for the detail information fields
        startSelection("robot")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ApplianceSelectionV3Activity::class.java)
            .setData(Uri.parse("app://selection?EXTRA_DOMAIN_KEY=robot&EXTRA_SHOULD_SHOW_DETAIL_INFORMATION_DURING_EDITION=true"))
        val activity = Robolectric.buildActivity(ApplianceSelectionV3Activity::class.java, intent).setup().get()
        val navController = activity.findNavController(R.id.navHostFragment)
        idleUntil { navController.currentDestination?.id == R.id.applianceEditionFragment }
        assertTrue(ApplianceSelectionV3ApplianceEditionFragmentArgs.fromBundle(
            navController.currentBackStackEntry!!.arguments!!).shouldShowDetailInformation)
    }
}
