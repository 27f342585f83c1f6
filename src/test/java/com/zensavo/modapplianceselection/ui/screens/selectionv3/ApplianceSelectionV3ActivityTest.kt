package com.zensavo.modapplianceselection.ui.screens.selectionv3

import android.content.Context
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
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.integration.autobus.ApplianceSelectionPacket
import com.zensavo.modapplianceselection.integration.di.applianceSelectionCoreModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionDataModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionIntegrationModule
import com.zensavo.modapplianceselection.integration.di.enabledFeatureModule
import com.zensavo.modapplianceselection.ui.di.userInterfaceModules
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket.Action.ApplianceEditionDone
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.gateway.ApplianceSelectionV3NavigationGateway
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
import com.zensavo.modimageloader.api.GSImageLoaderConfiguration
import com.zensavo.modimageloader.api.GSImageLoaderManager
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The V3 selection flow as its host activity runs it: with the cooking domain only, the
 * orchestrator shows the domain's families, and the chosen family's appliances in the list; with
 * the cleaning domain only, its one appliance goes straight to its edition.
 */
@RunWith(RobolectricTestRunner::class)
class ApplianceSelectionV3ActivityTest {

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

    private fun View.firstRecyclerView(): RecyclerView? = when (this) {
        is RecyclerView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).firstRecyclerView() }
        else -> null
    }

    private fun startSelection(domainId: String) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Realm.init(context)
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
                enabledFeatureModule) + userInterfaceModules)
        }
        GlobalContext.get().get<GSMutableDomainService>()
            .setDomain(GSDomain(domainId, R.string.applianceselection_categoryselection_title_domain))
        val bus = GlobalContext.get().get<IAutoBus<BusPacket>>()
        bus.publish(LocalePacket("fr", "FR", "FR", "test"))
        bus.publish(ApplianceSelectionPacket(false, mapOf(), false, listOf(), listOf(), "test"))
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
    fun theOnlyApplianceOfTheDomainIsNamedThenJoinsTheSelection() {
        startSelection("DOMAIN_CLEANING")
        val packets = GlobalContext.get().get<ApplianceSelectionV3NavigationGateway>().packetStream.test()
        val activity = Robolectric.buildActivity(ApplianceSelectionV3Activity::class.java).setup().get()
        val navController = activity.findNavController(R.id.navHostFragment)
        idleUntil { navController.currentDestination?.id == R.id.applianceEditionFragment }
        assertEquals(R.id.applianceEditionFragment, navController.currentDestination?.id)

        // The edition offers the appliance's name as its nickname; continuing hands it on
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.btContinue).performClick()
        idleUntil { packets.values().any { it is ApplianceEditionDone } }
        val done = packets.values().filterIsInstance<ApplianceEditionDone>().single()
        assertEquals("APP_ROBOT", done.applianceId)
        assertEquals("Robot", done.applianceNickname)
    }
}
