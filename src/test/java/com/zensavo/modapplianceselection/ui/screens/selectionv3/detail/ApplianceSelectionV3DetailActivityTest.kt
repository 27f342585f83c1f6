package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.integration.autobus.ApplianceSelectionPacket
import com.zensavo.modapplianceselection.integration.di.applianceSelectionCoreModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionDataModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionIntegrationModule
import com.zensavo.modapplianceselection.integration.di.enabledFeatureModule
import com.zensavo.modapplianceselection.ui.configuration.ApplianceSelectionUiModuleConfiguration
import com.zensavo.modapplianceselection.ui.di.userInterfaceModules
import com.zensavo.modapplianceselection.ui.navigation.ApplianceSelectionNavigationDictionary
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean.ApplianceDetailRemoteData
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.service.ApplianceDetailService
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist.ApplianceSelectionV3ApplianceDetailListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Completable
import io.reactivex.Single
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The V3 detail of a user appliance, as the settings open it by its path: it shows the appliance's
 * nickname and its information list; removing it (after the warning) deletes it and returns it as
 * the deleted appliance, while a product the service lets change opens the selection of its domain.
 */
@RunWith(RobolectricTestRunner::class)
class ApplianceSelectionV3DetailActivityTest {

    /** The screens the test opened: they close with it, so no later test's theme change brings them back. */
    private val screens = mutableListOf<ActivityController<ApplianceSelectionV3DetailActivity>>()

    @After
    fun tearDown() {
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        // The user's appliances are stored beyond the test: the next tests start without any
        GlobalContext.get().get<ApplianceSelectionApi>().clearUserAppliances().blockingAwait()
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

    /** Starts the selection's Koin modules with the given screens' configuration; the user owns one robot. */
    private fun ownOneRobot(configuration: ApplianceSelectionUiModuleConfiguration.Builder, capacity: ApplianceCapacity? = null): String {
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
                single { ApplianceSelectionUiModuleConfiguration(configuration) }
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
        api.saveUserAppliance(UserAppliance("APP_ROBOT", capacity, nickname = "Robbie")).blockingAwait()
        return api.getUserAppliances().blockingGet().single().id
    }

    private fun startDetail(query: String): ApplianceSelectionV3DetailActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ApplianceSelectionV3DetailActivity::class.java)
            .setData(Uri.parse("app://aspitefal/appliance_selection_v3_detail?$query"))
        return Robolectric.buildActivity(ApplianceSelectionV3DetailActivity::class.java, intent).setup().also(screens::add).get()
    }

    @Test
    fun theDetailShowsTheNicknameAndRemovingTheApplianceDeletesAndReturnsIt() {
        val userApplianceId = ownOneRobot(ApplianceSelectionUiModuleConfiguration.Builder())
        val api = GlobalContext.get().get<ApplianceSelectionApi>()
        val activity = startDetail("EXTRA_USER_APPLIANCE_ID=$userApplianceId")
        idleUntil { activity.supportActionBar?.title == "Robbie" }
        assertEquals("Robbie", activity.supportActionBar?.title)
        // Its information list is set up (its presenter resolved), so it stays shown
        val information = activity.findViewById<View>(R.id.vInformation)
        idleUntil { information.visibility == View.VISIBLE }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, information.visibility)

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

    @Test
    fun whenTheProductServiceAllowsAChangeConfirmingOpensTheSelectionOfTheAppliancesDomain() {
        // A forced edition asks the product service, which answers that the product can be changed
        val product = object : ApplianceDetailService.Product {
            override fun updateApplianceCompletable(userApplianceId: String, selectedEditionType: String?) = Completable.complete()
            override fun getDeleteEditionType(userApplianceId: String) = Single.just(ApplianceDetailService.Product.RemoteEditionType.CHANGE)
            override fun getProductDetail(productId: String) = Single.never<ApplianceDetailRemoteData>()
        }
        val userApplianceId = ownOneRobot(ApplianceSelectionUiModuleConfiguration.Builder().apply { applianceDetailServiceProduct = product })
        NavigationManager.getInstance().addDictionary(ApplianceSelectionNavigationDictionary(ApplicationProvider.getApplicationContext()))
        val activity = startDetail("EXTRA_USER_APPLIANCE_ID=$userApplianceId&EXTRA_FORCE_DELETE=true")
        idleUntil { activity.supportActionBar?.title == "Robbie" }

        val delete = activity.findViewById<View>(R.id.btDelete)
        idleUntil { delete.visibility == View.VISIBLE }
        delete.performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The change opens the selection on the robot's domain, with the database save
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val selection = shadowOf(activity).nextStartedActivity.data!!
        assertEquals(activity.getString(R.string.appliance_selection_v3_path), selection.path)
        assertEquals("robot", selection.getQueryParameter("EXTRA_DOMAIN_KEY"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theAccessoriesRowStillOpensTheCatalogueAfterItsCountChangedTwice() {
        val userApplianceId = ownOneRobot(ApplianceSelectionUiModuleConfiguration.Builder())
        NavigationManager.getInstance().addDictionary(ApplianceSelectionNavigationDictionary(ApplicationProvider.getApplicationContext()))
        val activity = startDetail("EXTRA_USER_APPLIANCE_ID=$userApplianceId")
        val information = activity.findViewById<ApplianceSelectionV3ApplianceDetailListView>(R.id.vInformation)
        idleUntil { information.visibility == View.VISIBLE }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // Each count change animates the row with another holder and recycles the one it had
        for (count in 1..3) {
            information.showKitchenwareCount(count)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        val list = information.findViewById<RecyclerView>(R.id.rvInformation)
        val title = activity.resources.getQuantityString(R.plurals.applianceselection_add_a_kitchenware_number, 3, 3)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tvTitle).text.toString() == title }
        row.performClick()

        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(activity.getString(R.string.kitchenware_selection_path), shadowOf(activity).nextStartedActivity?.data?.path)
    }

    @Test
    fun eachInformationRowShowsAboveTheRemoveButtonOnceBroughtIntoView() {
        val userApplianceId = ownOneRobot(ApplianceSelectionUiModuleConfiguration.Builder(), ApplianceCapacity(1.5f, "L"))
        val activity = startDetail("EXTRA_USER_APPLIANCE_ID=$userApplianceId")
        val list = activity.findViewById<RecyclerView>(R.id.rvInformation)
        val delete = activity.findViewById<View>(R.id.btDelete)
        idleUntil { list.isShown && list.childCount > 0 && delete.isShown }
        val deleteShown = Rect().also { delete.getGlobalVisibleRect(it) }
        assertTrue(list.childCount > 0)
        // As the user brings each row into view (by scrolling, or as a focused row does), it shows whole above Remove
        (0 until list.childCount).map { list.getChildAt(it) }.forEach { row ->
            row.requestRectangleOnScreen(Rect(0, 0, row.width, row.height), true)
            val shown = Rect()
            val visible = row.getGlobalVisibleRect(shown)
            assertTrue("row shown at $shown (${row.height} high), Remove at $deleteShown",
                visible && shown.height() == row.height && shown.bottom <= deleteShown.top)
        }
    }

    @Test
    fun theInformationRowsAreShownOnceWhenTheDetailComesBackToTheFront() {
        val userApplianceId = ownOneRobot(ApplianceSelectionUiModuleConfiguration.Builder(), ApplianceCapacity(1.5f, "L"))
        val intent = Intent(ApplicationProvider.getApplicationContext(), ApplianceSelectionV3DetailActivity::class.java)
            .setData(Uri.parse("app://aspitefal/appliance_selection_v3_detail?EXTRA_USER_APPLIANCE_ID=$userApplianceId"))
        val controller = Robolectric.buildActivity(ApplianceSelectionV3DetailActivity::class.java, intent).setup().also(screens::add)
        val list = controller.get().findViewById<RecyclerView>(R.id.rvInformation)
        val capacity = controller.get().getString(R.string.applianceselection_detail_product_information_capacity)
        fun capacityRows() = (0 until list.childCount)
            .count { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.startsWith(capacity) }
        idleUntil { capacityRows() == 1 }
        assertEquals(1, capacityRows())

        // Back from another screen (the accessories' catalogue, the manual), the detail sets its rows up again
        controller.pause().resume()
        idleUntil { capacityRows() > 1 }
        assertEquals(1, capacityRows())
    }
}
