package com.zensavo.dralalor.home.remote

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent.RemoteAction
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.home.remote.dispatcher.RemoteRobotControlClickDispatcher
import com.zensavo.dralalor.home.remote.robotactions.RemoteRobotActions
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlContract.RemoteRobotControlState.RobotActionButtonsAvailability
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlContract.RemoteRobotControlState.VacuumPowerAvailability
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlContract.RemoteRobotControlUserIntent
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlViewModel
import com.zensavo.dralalor.home.remote.robotcontrol.RobotControlFunction2Dispatch
import com.zensavo.dralalor.home.remote.usecase.GetAvailableCleaningMethodsUseCaseImpl
import com.zensavo.dralalor.home.remote.usecase.GetAvailableMopHumidificationsUseCaseImpl
import com.zensavo.dralalor.home.remote.usecase.GetAvailableVacuumPowersUseCaseImpl
import com.zensavo.dralalor.home.remote.usecase.ObserveAvailableRobotActionButtonsUseCaseImpl
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCaseImpl
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.utils.usecase.IsTalkbackEnabledUseCase
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.gateway.ProductDomain
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration
import com.zensavo.modtooltips.compose.ComposeTooltipCoordinator
import com.zensavo.modtooltips.compose.ComposeTooltipCoordinatorImpl
import com.zensavo.modtooltips.preference.data.HelpMeToUsePreferencesImpl
import com.zensavo.modtooltips.preference.domain.usecase.GetShownTooltipsUseCaseImpl
import com.zensavo.modtooltips.preference.domain.usecase.SetShownTooltipsUseCaseImpl
import io.realm.RealmList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RemoteRobotControlTest {

    private val manager = IotAppliancesManagerStubImpl()
    private val robotState = RobotStateManager()
    private val commands = mutableListOf<String>()
    private val events = mutableListOf<DralalorAnalyticsEvent>()

    private fun remoteViewModel(
        // The tooltips are a job of their own, not run here but in the tutorial's test.
        tooltips: ComposeTooltipCoordinator =
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ComposeTooltipCoordinator::class.java)) { _, _, _ -> null } as ComposeTooltipCoordinator,
    ): RemoteRobotControlViewModel {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("remote-test", Context.MODE_PRIVATE)
        // The stub robots' configurations (with their vacuum powers) are the app's stub mode.
        GSGenericPrefHelper.writeToPref(StubRobotModel.STUB_SEB_S40.name, "robot_stub_forced")
        manager.selectAppliance("STUB_SEB_S40")
        return RemoteRobotControlViewModel(
            ObserveAvailableRobotActionButtonsUseCaseImpl(CurrentMapsDataManager(), robotState),
            GetAvailableCleaningMethodsUseCaseImpl(),
            GetAvailableVacuumPowersUseCaseImpl(),
            GetAvailableMopHumidificationsUseCaseImpl(),
            GetRobotConfigUseCaseImpl(manager),
            object : IsTalkbackEnabledUseCase {
                override fun invoke() = false
            },
            GetCurrentIotApplianceUseCaseImpl(manager),
            ObserveCurrentIotApplianceUseCaseImpl(manager),
            tooltips,
            robotState,
            object : RemoteRobotControlClickDispatcher {
                override suspend fun goToDock() { commands += "dock" }
                override suspend fun clean(localRobotStatus: LocalRobotStatus) { commands += "clean ${localRobotStatus.vacuumPower}" }
                override suspend fun localize() { commands += "localize" }
                override suspend fun setVacuumPower(vacuum: LocalVacuumPower) { commands += "power $vacuum" }
                override suspend fun setCleaningMethod(cleaningMethod: LocalCleaningMethod) { commands += "method $cleaningMethod" }
                override suspend fun setMopHumidificationLevel(mopHumidification: LocalMopHumidificationLevel) { commands += "mop $mopHumidification" }
            },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) { events += event }
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
            object : DispatcherProvider {
                override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
            },
        ).apply {
            onLifecycleEvent(MviLifecycleEvent.Create)
            onLifecycleEvent(MviLifecycleEvent.Start)
        }
    }

    @After
    fun leaveTheStubMode() {
        GSGenericPrefHelper.writeToPref(StubRobotModel.UNDEFINED.name, "robot_stub_forced")
    }

    @Test
    fun theRemoteFollowsTheSelectedRobotAndSendsItsCommands() {
        val viewModel = remoteViewModel()
        robotState.setRobotStatus(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.CLEANING).copy(vacuumPower = LocalVacuumPower.DEFAULT))
        val powers = viewModel.stateFlow.value.vacuumPowerAvailability as VacuumPowerAvailability.Available
        assertEquals(LocalVacuumPower.NORMAL, powers.selectedVacuumPower)
        assertEquals(true, viewModel.stateFlow.value.isBackToBaseVisible)

        viewModel.onUserIntent(RemoteRobotControlUserIntent.VacuumPowerPicked(LocalVacuumPower.BOOST))
        viewModel.onUserIntent(RemoteRobotControlUserIntent.CleaningControlButtonClicked(RemoteRobotActions.START))
        assertEquals(listOf("power BOOST", "clean DEFAULT"), commands)
        assertEquals(RemoteAction.RemoteActionContext.DURING_CLEANING, (events.last() as RemoteAction.VacuumPower.Boost).context)

        // A status of another robot changes nothing; the selected robot docked hides "back to base".
        robotState.setRobotStatus(LocalRobotStatus("OTHER", RobotStatusMode.DOCKED))
        assertEquals(true, viewModel.stateFlow.value.isBackToBaseVisible)
        robotState.setRobotStatus(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.DOCKED))
        assertEquals(false, viewModel.stateFlow.value.isBackToBaseVisible)

        // Back to base goes to the robot, and its event says it came before a cleaning.
        viewModel.onUserIntent(RemoteRobotControlUserIntent.BackToBaseClicked)
        assertEquals("dock", commands.last())
        assertEquals(RemoteAction.RemoteActionContext.BEFORE_CLEANING, (events.last() as RemoteAction.ActionBackToBase).context)

        // The home rotated: its remote releases the view model and takes the same one again, which still sends commands.
        viewModel.retain()
        viewModel.release()
        viewModel.retain()
        commands.clear()
        viewModel.onUserIntent(RemoteRobotControlUserIntent.BackToBaseClicked)
        assertEquals(listOf("dock"), commands)
    }

    /** A robot that cleans spots (the stub SEB S40), stopped and without a map, is offered the spot cleaning. */
    @Test
    fun theRemoteOffersTheSpotCleaningOfARobotThatCleansSpots() {
        val viewModel = remoteViewModel()
        robotState.setRobotStatus(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.STOPPED))
        val buttons = viewModel.stateFlow.value.robotActionButtonsAvailability as RobotActionButtonsAvailability.Available
        assertEquals(true, RemoteRobotActions.SPOT in buttons.buttons)
    }

    /** The tutorial button shows the remote's tooltips again, those already seen included. */
    @Test
    fun theTutorialShowsTheRemoteTooltipsAgain() = runBlocking {
        val preferences = HelpMeToUsePreferencesImpl(ApplicationProvider.getApplicationContext())
        preferences.clearPreferences()
        val coordinator: ComposeTooltipCoordinator = ComposeTooltipCoordinatorImpl(
            SetShownTooltipsUseCaseImpl(preferences),
            GetShownTooltipsUseCaseImpl(preferences),
            object : DispatcherProvider { override val defaultDispatcher = Dispatchers.Unconfined }
        )
        val viewModel = remoteViewModel(coordinator)
        // The home starts the sequence; the remote's anchors register; the user goes through them.
        coordinator.start()
        val spot = TooltipConfiguration.Remote.SpotCleaning
        val quiet = TooltipConfiguration.Remote.QuietPower
        listOf(spot, quiet).forEach { coordinator.showTooltipAt(it.name, it.helpType, it.priority) }
        withTimeout(5_000) { coordinator.observeTooltip(spot.name, spot.helpType).first { it == true } }
        coordinator.hideTooltip()
        coordinator.hideTooltip()
        withTimeout(5_000) { coordinator.observeEvents().first { it == false } }

        viewModel.onUserIntent(RemoteRobotControlUserIntent.TutorialButtonClicked)
        withTimeout(5_000) { coordinator.observeTooltip(spot.name, spot.helpType).first { it == true } }
        coordinator.hideTooltip()
        withTimeout(5_000) { coordinator.observeTooltip(quiet.name, quiet.helpType).first { it == true } }
        Unit
    }

    /** Of the product domains, those named by an appliance's first domain are kept, once each. */
    @Test
    fun theProductDomainsAreThoseOfTheAppliances() {
        val robots = ProductDomain("robot", 1)
        val appliances = listOf("robot", "robot").map { domain -> Appliance().apply { id = domain; domains = RealmList(domain) } }
        assertEquals(listOf(robots), RobotControlFunction2Dispatch(14, 0.toByte())(listOf(robots, ProductDomain("cookware", 2)), appliances))
    }
}
