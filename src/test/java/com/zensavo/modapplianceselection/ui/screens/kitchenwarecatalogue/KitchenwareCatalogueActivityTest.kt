package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.view.View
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
import com.zensavo.modcore.service.core.brand.GSBrand
import com.zensavo.modcore.service.core.brand.GSBrandConfigurationV2
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.modimageloader.api.GSImageLoaderConfiguration
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.contract.GSDefaultImageLoaderImpl
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The kitchenware selection path opens the catalogue of the appliance's group; the accessories
 * chosen in it are the screen's result.
 */
@RunWith(RobolectricTestRunner::class)
class KitchenwareCatalogueActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = stopKoin()

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun theAccessoriesChosenInTheCatalogueAreTheResult() {
        Realm.init(context)
        // The image loader the start sets up (Universal Image Loader behind it), with no formatter
        GSImageLoaderManager.instance = GSImageLoaderManager(context,
                GSImageLoaderConfiguration(GSImageLoaderConfiguration.Builder().apply { defaultLoader = GSDefaultImageLoaderImpl() }))
        initializeCoreServices(context)
        loadKoinModules(listOf(module { single<IAutoBus<BusPacket>> { AutoBus() } },
                applianceSelectionCoreModule, applianceSelectionDataModule, applianceSelectionIntegrationModule,
                enabledFeatureModule) + userInterfaceModules)
        val bus = GlobalContext.get().get<IAutoBus<BusPacket>>()
        bus.publish(LocalePacket("fr", "FR", "FR", "test"))
        bus.publish(ApplianceSelectionPacket(false, mapOf(), false, listOf(), listOf(), "test"))
        GlobalContext.get().get<ApplianceSelectionGateway>().observeSelectedAppliances().timeout(5, TimeUnit.SECONDS).blockingFirst()

        val uri = Uri.parse("${context.getString(R.string.app_scheme)}://${context.getString(R.string.app_host)}" +
                context.getString(R.string.kitchenware_selection_path) + "?EXTRA_APPLIANCE_ID=APP_COOKEO&EXTRA_IS_KITCHENWARE_SELECTION=true")
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName)
        assertEquals(KitchenwareCatalogueActivity::class.java.name,
                context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        // The brand the app publishes at start: its theme has its own action bar, which the screen keeps
        GlobalContext.get().get<GSBrandService>().updateBrandConfiguration(GSBrandConfigurationV2(object : GSBrand {
            override fun getThemeId() = R.style.SmartForceRowentaTheme
            override fun getLabel() = "Rowenta"
            override fun getAppThemeId() = R.style.SmartForceRowentaTheme
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {}
        }))
        val activity = Robolectric.buildActivity(KitchenwareCatalogueActivity::class.java, intent).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.rvKitchenwareCatalogueList)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(activity.getString(R.string.applianceselection_accessoryselection_title), activity.supportActionBar?.title)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // In the box: KT_PIC; additional accessories: KT_ERC, each under its title row
        assertEquals(4, list.adapter!!.itemCount)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.cvKitchenwareCatalogue).performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.buttonFinish).performClick()
        waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(listOf("KT_ERC"), shadowOf(activity).resultIntent.getStringArrayListExtra("EXTRA_KITCHENWARE_KEYS"))
    }
}
