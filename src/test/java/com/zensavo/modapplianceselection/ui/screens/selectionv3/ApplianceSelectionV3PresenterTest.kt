package com.zensavo.modapplianceselection.ui.screens.selectionv3

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.LocalePacket
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.ApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.environment.model.DefaultAppliance
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.integration.autobus.ApplianceSelectionPacket
import com.zensavo.modapplianceselection.integration.di.applianceSelectionCoreModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionDataModule
import com.zensavo.modapplianceselection.integration.di.applianceSelectionIntegrationModule
import com.zensavo.modapplianceselection.integration.di.enabledFeatureModule
import com.zensavo.modapplianceselection.ui.di.userInterfaceModules
import com.zensavo.modapplianceselection.ui.screens.selectionv3.model.ApplianceSelectionV3Appliance
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket.Action.SelectionDone
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacketViewModel
import com.zensavo.modcore.service.core.domain.GSDomainService
import com.zensavo.modcore.service.core.domain.GSDomainServiceImpl
import com.zensavo.modcore.service.core.domain.GSMutableDomainService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.service.core.locale.GSLocaleServiceImpl
import io.reactivex.Single
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The V3 host's presenter: once the screens publish the chosen appliance, it is saved as a user
 * appliance (with its nickname) and the host returns the new user appliance's id; without the
 * database save (the multi-product sheet's request), the host returns the selection itself.
 */
@RunWith(RobolectricTestRunner::class)
class ApplianceSelectionV3PresenterTest {

    @After
    fun tearDown() {
        GlobalContext.get().get<ApplianceSelectionApi>().clearUserAppliances().blockingAwait()
        stopKoin()
    }

    private fun startSelection(defaultAppliances: Map<String, DefaultAppliance> = mapOf()) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Realm.init(context)
        // The catalogue cache lives as long as the process: a catalogue without APP_ROBOT that another test stored
        // there would be read instead of the stub one, and the save's user appliance packet would fail
        ApplianceLocalDataSource.openRealm().use { realm -> realm.executeTransaction { it.delete(Appliance::class.java) } }
        startKoin {
            androidContext(context)
            modules(listOf(module {
                single<IAutoBus<BusPacket>> { AutoBus() }
                single<GSMutableDomainService> { GSDomainServiceImpl() }
                single<GSDomainService> { get<GSMutableDomainService>() }
            }, applianceSelectionCoreModule, applianceSelectionDataModule, applianceSelectionIntegrationModule,
                enabledFeatureModule) + userInterfaceModules)
        }
        val bus = GlobalContext.get().get<IAutoBus<BusPacket>>()
        bus.publish(LocalePacket("fr", "FR", "FR", "test"))
        bus.publish(ApplianceSelectionPacket(false, defaultAppliances, false, listOf(), listOf(), "test"))
        GlobalContext.get().get<ApplianceSelectionGateway>().observeSelectedAppliances().timeout(5, TimeUnit.SECONDS).blockingFirst()
    }

    private fun publishSelection() {
        // The summary screen publishes the selection through the navigation packets
        ApplianceSelectionV3NavigationPacketViewModel(GlobalContext.get().get()).dispatch(ApplianceSelectionV3NavigationPacket(
            SelectionDone(listOf(SelectionDone.Appliance("APP_ROBOT", null, emptyList(), "Robbie")))))
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun theChosenApplianceIsSavedAndItsUserApplianceIdReturned() {
        startSelection()
        val returned = mutableListOf<List<String>>()
        val view = object : ApplianceSelectionV3Contract.View {
            override fun returnSelectedUserAppliances(userAppliancesIds: List<String>) {
                returned += userAppliancesIds
            }
            override fun returnSelectedAppliances(appliances: ArrayList<ApplianceSelectionV3Appliance>) = Unit
        }
        val presenter = GlobalContext.get().get<ApplianceSelectionV3Contract.Presenter> { parametersOf(view) }
        presenter.start(true)
        publishSelection()
        idleUntil { returned.isNotEmpty() }
        presenter.stop()

        val userApplianceId = returned.single().single()
        val saved = GlobalContext.get().get<ApplianceSelectionApi>().getUserAppliance(userApplianceId).blockingGet()
        assertEquals("APP_ROBOT", saved.applianceId)
        assertEquals("Robbie", saved.nickname)
    }

    @Test
    fun withoutTheDatabaseSaveTheSelectionIsReturnedAsTheResultHelperReadsIt() {
        startSelection()
        GlobalContext.get().loadModules(listOf(module {
            single<GSLocaleService> { GSLocaleServiceImpl(get()) }
        }))
        val activity = Robolectric.buildActivity(ApplianceSelectionV3Activity::class.java).get()
        activity.presenter.start(false)
        publishSelection()
        idleUntil { shadowOf(activity).resultIntent != null }
        activity.presenter.stop()

        val result = ApplianceSelectionV3ActivityForResultHelper.parseResult(shadowOf(activity).resultIntent)
        val appliance = (result as ApplianceSelectionV3ActivityForResultHelper.ForResultDataType.ResultApplianceSelection)
            .selectedAppliances.single()
        assertEquals("APP_ROBOT", appliance.id)
        assertEquals("Robbie", appliance.nickname)
        assertEquals(true, GlobalContext.get().get<ApplianceSelectionApi>().getUserAppliances().blockingGet().isEmpty())
    }

    @Test
    fun theDefaultAppliancesKeptAreThoseWhoseIdIsAmongTheGivenApplianceIds() {
        val robot = DefaultAppliance("APP_ROBOT", null)
        startSelection(mapOf("CLEANING" to robot, "KITCHEN" to DefaultAppliance("APP_COOKEO", 6f)))
        val view = object : ApplianceSelectionV3Contract.View {
            override fun returnSelectedUserAppliances(userAppliancesIds: List<String>) = Unit
            override fun returnSelectedAppliances(appliances: ArrayList<ApplianceSelectionV3Appliance>) = Unit
        }
        val presenter = GlobalContext.get().get<ApplianceSelectionV3Contract.Presenter> { parametersOf(view) }

        // The catalogue's appliance ids, as the domain selection passes them
        @Suppress("UNCHECKED_CAST")
        val kept = KitchenwareFetchFunction(presenter as ApplianceSelectionV3Presenter, null, 0)(listOf("APP_ROBOT", "APP_SCALE"))
            as Single<List<DefaultAppliance>>
        assertEquals(listOf(robot), kept.timeout(5, TimeUnit.SECONDS).blockingGet())
    }
}
