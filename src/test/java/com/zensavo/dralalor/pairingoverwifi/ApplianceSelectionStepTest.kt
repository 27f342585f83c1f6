package com.zensavo.dralalor.pairingoverwifi

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.pairingoverwifi.service.DralalorHotspotConnectionInitializerService
import com.zensavo.dralalor.pairingoverwifi.usecase.GetPairingErrorStepByStepDataByErrorCodeUseCase
import com.zensavo.dralalor.pairingoverwifi.usecase.ScanNearbyAppliancesUseCase
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepository
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceClassification
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.coroutines.DispatcherProviderImpl
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modpairingiot.di.pairingIotModules
import com.zensavo.modpairingiotoverwifi.ui.applianceselection.ApplianceSelectionContract.ApplianceSelectionEvent
import com.zensavo.modpairingiotoverwifi.ui.applianceselection.ApplianceSelectionViewModel
import com.zensavo.modpairingiotoverwifi.ui.appliancenaming.ApplianceNamingViewModel
import com.zensavo.dralalor.communication.repository.IotConfigurationRepositoryTest
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.PairingRcuAssociationMode
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modpairingiotcore.extension.getPairingScope
import com.zensavo.modpairingiotcore.pairingresources.PairingResourcesInterface
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResources
import io.reactivex.Completable
import org.junit.Assert.assertTrue
import io.reactivex.Single
import io.realm.RealmList
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The over-Wi-Fi flow's appliance selection step, on the app's selection interface (the pairing module's configuration).
 */
@RunWith(RobolectricTestRunner::class)
class ApplianceSelectionStepTest {

    private inline fun <reified T> answering(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private val robot = Appliance().apply {
        id = "S40"; name = "Robot S40"; thingType = "robot"; order = 1
        classifications = RealmList(ApplianceClassification().apply { id = "IOT_TUYA" })
    }
    private val otherAppsRobot = Appliance().apply {
        id = "X-PLORER"; name = "X-plorer"; thingType = "robot"; order = 2
        classifications = RealmList(ApplianceClassification().apply { id = "AC_PAIRING_EXTERNAL_REDIRECTION" })
    }

    @After
    fun tearDown() = stopKoin()

    /** The pairing modules as the Application loads them, over a catalogue of two robots. */
    private fun selectionStep(): ApplianceSelectionViewModel {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val catalogue = listOf(robot, otherAppsRobot)
        startKoin {
            androidContext(context)
            modules(module {
                single<GSEventCollector> {
                    object : GSEventCollector() {
                        override fun track(eventToTrack: GSEvent) = Unit
                        override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) = Unit
                    }
                }
                single<DispatcherProvider> { DispatcherProviderImpl() }
                single<ContentApi> { answering { null } }
                single<GetPairingErrorStepByStepDataByErrorCodeUseCase> { answering { null } }
                single<ApplianceSelectionApi> { answering { if (it == "getAllAppliances") Single.just(catalogue) else null } }
                single<ApplianceRepository> { getApplianceOf(catalogue) }
                single<ScanNearbyAppliancesUseCase> { object : ScanNearbyAppliancesUseCase { override fun invoke() = emptyFlow<List<Appliance>>() } }
                single<AspiUserDataSource> { answering { Completable.complete() } }
                single { IotConfigurationRepositoryTest.onPlatformStandIns(context) }
            })
        }
        // As the Application does: the configuration is built, then registered beside the pairing modules.
        val configuration = DralalorPairingIotModBuilder().invoke()
        loadKoinModules(pairingIotModules + module { single { configuration } })
        // As the launch helper and the pairing activity set them.
        GlobalContext.get().getPairingScope().apply {
            get<PairingResourcesInterface>().overriddenResources = OverriddenResources(emptyMap())
            get<GlobalFlowInterface>().apply { rcuAssociationMode = PairingRcuAssociationMode.None; prerequisites = listOf("Switch it on") }
        }
        return GlobalContext.get().get<ApplianceSelectionViewModel>().apply {
            // The screen asks for the catalogue on each resume.
            fetchAllAppliances()
            val deadline = System.currentTimeMillis() + 5_000
            while (stateFlow.value.allAppliances.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        }
    }

    private fun getApplianceOf(catalogue: List<Appliance>): ApplianceRepository =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApplianceRepository::class.java)) { _, method, arguments ->
            if (method.name == "getIotProductIds") Single.just(emptyList<Any>())
            else Single.just(catalogue.first { it.id == arguments[0] })
        } as ApplianceRepository

    /** The events of a tap on the appliance under [name]. */
    private fun ApplianceSelectionViewModel.tap(name: String): List<ApplianceSelectionEvent> {
        val events = mutableListOf<ApplianceSelectionEvent>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { eventFlow.collect { events += it } }
        onApplianceClicked(stateFlow.value.allAppliances.first { it.deviceId == name }, false)
        val deadline = System.currentTimeMillis() + 10_000
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        collecting.cancel()
        return events
    }

    @Test
    fun theStepListsTheCatalogueAndEndsThePairingForAnApplianceAnotherAppPairs() {
        val step = selectionStep()

        // Highest order first, each under its name and key.
        val listed = step.stateFlow.value.allAppliances
        assertEquals(listOf("X-plorer", "Robot S40"), listed.map { it.deviceId })
        assertEquals(listOf("X-PLORER", "S40"), listed.map { it.macAddress })

        assertEquals(listOf(ApplianceSelectionEvent.ExitPairingWithUnsupportedAppliance("X-PLORER")), step.tap("X-plorer"))
    }

    @Test
    fun aSelectedTuyaRobotGoesOnThroughItsHotspotFlow() {
        val event = selectionStep().tap("Robot S40").single() as ApplianceSelectionEvent.UpdatePairingFlow

        // The flow starts again on its prerequisites, then names the robot and goes through the robot's SmartLife hotspot.
        val flow = event.navigationConfiguration
        assertEquals("Prerequisites", flow.startPageKey)
        assertEquals("Appliance naming", flow.pages["Prerequisites"]?.nextPageKey)
        assertTrue("Hotspot connection warning" in flow.pages)
        val pairingType = GlobalContext.get().getPairingScope().get<GlobalFlowInterface>().pairingType
        assertEquals(PairingType.Wifi(Ssid.Partial("SmartLife-", "XXXX"), ""), pairingType)
        // The naming step offers the chosen robot's name, not its thing type
        assertEquals("Robot S40", GlobalContext.get().get<ApplianceNamingViewModel>().namingStateFlow.value.name)
        // The product connection step finds the selected robot's technology in the catalogue by its key.
        val looked = mutableListOf<Any?>()
        val catalogue = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApplianceRepository::class.java)) { _, _, arguments ->
            looked += arguments?.first(); Single.never<Appliance>()
        } as ApplianceRepository
        DralalorHotspotConnectionInitializerService(catalogue).initialize().test()
        assertEquals(listOf<Any?>("S40"), looked)
    }
}
