package com.zensavo.dralalor.appliances

import androidx.fragment.app.FragmentActivity
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.api.ContentModuleConfig
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.mod.content.di.contentDiModule
import com.zensavo.modapplianceselection.ui.di.userInterfaceModules
import com.zensavo.modapplianceselection.ui.environment.UiEnvironment
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.coroutines.DispatcherProviderImpl
import com.zensavo.modcore.service.core.initializeCoreServices
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The appliance screens' services as the Application configures them through the builder. */
@RunWith(RobolectricTestRunner::class)
class DralalorApplianceSelectionModBuilderTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theScreensOpenTheAppliancesManualsThroughTheConfiguredService() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Realm.init(activity)
        startKoin {
            androidContext(activity.application)
            modules(module {
                single<IAutoBus<BusPacket>> { AutoBus() }
                single<DispatcherProvider> { DispatcherProviderImpl() }
            }, contentDiModule)
        }
        initializeCoreServices(activity)
        val contentApi = GlobalContext.get().get<ContentApi>()
        contentApi.initialize(ContentModuleConfig(ContentModuleConfig.ContentBuilder("https://dcp.test", "app", "1", "brand")).apply { version = 3600 })
        // As the Application: the configuration module, then the screens' modules
        val configuration = DralalorApplianceSelectionModBuilder().invoke()
        loadKoinModules(module { single { configuration } })
        loadKoinModules(userInterfaceModules)

        GlobalContext.get().get<UiEnvironment>().applianceDetailServiceManual.showManual(activity, "APP_COOKEO")

        val manuals = contentApi.contentNavigator.getContentsParameter(shadowOf(activity).nextStartedActivity)
        assertEquals(ContentType.MANUAL, manuals.type)
        assertEquals(listOf("APP_COOKEO"), manuals.applianceIds)
        assertEquals(activity.getString(R.string.contents_manualslist_title), manuals.title)
    }
}
