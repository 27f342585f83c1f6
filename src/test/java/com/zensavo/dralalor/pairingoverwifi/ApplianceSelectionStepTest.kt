package com.zensavo.dralalor.pairingoverwifi

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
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

    private val robot = Appliance().apply { id = "S40"; name = "Robot S40"; thingType = "robot"; order = 1 }
    private val otherAppsRobot = Appliance().apply {
        id = "X-PLORER"; name = "X-plorer"; thingType = "robot"; order = 2
        classifications = RealmList(ApplianceClassification().apply { id = "AC_PAIRING_EXTERNAL_REDIRECTION" })
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theStepListsTheCatalogueAndEndsThePairingForAnApplianceAnotherAppPairs() {
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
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
                single<ApplianceSelectionApi> { answering { if (it == "getAllAppliances") Single.just(listOf(robot, otherAppsRobot)) else null } }
                single<ApplianceRepository> {
                    answering { name -> if (name == "getIotProductIds") Single.just(emptyList<Any>()) else Single.just(otherAppsRobot) }
                }
                single<ScanNearbyAppliancesUseCase> { object : ScanNearbyAppliancesUseCase { override fun invoke() = emptyFlow<List<Appliance>>() } }
            })
        }
        // As the Application does: the configuration is built, then registered beside the pairing modules.
        val configuration = DralalorPairingIotModBuilder().invoke()
        loadKoinModules(pairingIotModules + module { single { configuration } })
        val step = GlobalContext.get().get<ApplianceSelectionViewModel>()

        // The screen asks for the catalogue on each resume: highest order first, each under its name and key.
        step.fetchAllAppliances()
        val deadline = System.currentTimeMillis() + 5_000
        while (step.stateFlow.value.allAppliances.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val listed = step.stateFlow.value.allAppliances
        assertEquals(listOf("X-plorer", "Robot S40"), listed.map { it.deviceId })
        assertEquals(listOf("X-PLORER", "S40"), listed.map { it.macAddress })

        // Tapping the robot that another app pairs ends the pairing with its id.
        val events = mutableListOf<ApplianceSelectionEvent>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { step.eventFlow.collect { events += it } }
        step.onApplianceClicked(listed.first(), false)
        shadowOf(Looper.getMainLooper()).idle()
        collecting.cancel()
        assertEquals(listOf(ApplianceSelectionEvent.ExitPairingWithUnsupportedAppliance("X-PLORER")), events)
    }
}
