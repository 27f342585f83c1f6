package com.zensavo.dralalor.appliances.service

import com.zensavo.dralalor.idleUntil
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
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
import com.zensavo.modapplianceselection.integration.di.applianceSelectionDomainModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionIntegrationModule
import com.zensavo.modapplianceselection.integration.di.enabledFeatureModule
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.FenlaVelModuleConfig
import com.zensavo.moddatatracking.api.data.local.beans.EventRealm
import com.zensavo.moddatatracking.api.events.EventMobilePageLoad
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import io.reactivex.Single
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AspiUserAppliancesChangeListenerTest {

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        Realm.init(context)
        startKoin {
            androidContext(context)
            modules(module { single<IAutoBus<BusPacket>> { AutoBus() } },
                    applianceSelectionCoreModule, applianceSelectionDataModule, applianceSelectionDomainModule,
                    applianceSelectionIntegrationModule, enabledFeatureModule, fenlaVelPrefHelperModule, fenlaVelModule)
        }
        val bus = GlobalContext.get().get<IAutoBus<BusPacket>>()
        bus.publish(LocalePacket("fr", "FR", "FR", "test"))
        bus.publish(ApplianceSelectionPacket(false, mapOf(), false, listOf(), listOf(), "test"))
        GlobalContext.get().get<ApplianceSelectionGateway>().observeSelectedAppliances().timeout(5, TimeUnit.SECONDS).blockingFirst()
    }

    /** The stores outlive a test: what this one saved is dropped again. */
    @After
    fun tearDown() {
        GlobalContext.get().get<ApplianceSelectionApi>().clearUserAppliances().blockingAwait()
        clearEvents()
        stopKoin()
    }

    /** Other tests leave their queued events in the store. */
    private fun clearEvents() =
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.delete(EventRealm::class.java) } }

    private fun waitFor(condition: () -> Boolean) = idleUntil(done = condition)

    @Test
    fun theUsersAppliancesLoadedAreListedInEachTrackedEvent() {
        val api = GlobalContext.get().get<ApplianceSelectionApi>()
        val fenlaVelApi = GlobalContext.get().get<FenlaVelApi>()
        fenlaVelApi.init(FenlaVelModuleConfig.Builder("ssid-1", "prod", "fr", "fr", "fr_FR", "3").build())
        api.saveUserAppliance(UserAppliance("APP_COOKEO")).blockingAwait()
        // The appliance ids the repository hands its listeners once the user's appliances are loaded
        AspiUserAppliancesChangeListener(fenlaVelApi, api).onUserAppliancesLoaded(Single.just(listOf("APP_COOKEO", "APP_GONE")))
        waitFor { Hawk.contains("user_appliances") }
        clearEvents()
        fenlaVelApi.trackEvent(EventMobilePageLoad("page", "home", "dashboard", null))

        var events = emptyList<EventRealm>()
        waitFor {
            events = Realm.getDefaultInstance().use { it.copyFromRealm(it.where(EventRealm::class.java).findAll()) }
            events.isNotEmpty()
        }
        // Only the ids of the user's appliances are listed
        assertEquals(listOf("APP_COOKEO"), events.single().eventContext.applianceIdsList.toList())
    }
}
