package com.zensavo.dralalor.home.robotcommands

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalStationMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionCleanUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionGoToDockUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionPauseUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionResumeUseCaseImpl
import com.zensavo.dralalor.communication.repository.robotaction.usecase.RobotActionStopUseCaseImpl
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.home.robotcommands.RobotCommandsContract.BackToBaseButtonState
import com.zensavo.dralalor.home.robotcommands.RobotCommandsContract.CleaningControlButtonState
import com.zensavo.dralalor.home.robotcommands.RobotCommandsContract.RobotCommandsDialogState
import com.zensavo.dralalor.home.robotcommands.RobotCommandsContract.RobotCommandsEvent
import com.zensavo.dralalor.home.robotcommands.RobotCommandsContract.RobotCommandsUserIntent
import com.zensavo.dralalor.home.startrobotrequirement.AreRequirementsSatisfiedToStartRobotUseCaseImpl
import com.zensavo.dralalor.home.startrobotrequirement.StartRobotRequirementState
import com.zensavo.dralalor.home.startrobotrequirement.checkbatterylevel.IsBatteryLevelEnoughToStartCleanUseCase
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.repository.usecase.IsQuickMappingAvailableUseCase
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.usecase.ObserveCurrentMapStateUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * The home's robot command buttons: they follow the robot's mode, and their commands reach the robot's action repository,
 * for a robot without maps (the SEB S40, whose map state nothing sends) as for one with maps.
 */
@RunWith(RobolectricTestRunner::class)
class RobotCommandsTest {

    private val robotState = RobotStateManager()
    private val sent = mutableListOf<String>()
    /** The map states the map's receivers send (none for a robot without maps). */
    private val mapStates = MutableSharedFlow<CurrentMapState>(replay = 1)

    // The robot side: each command is recorded with its arguments.
    private val robot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RobotActionRepository::class.java)) { _, method, args ->
        sent += (listOf(method.name) + (args?.filter { it != null && it !is kotlin.coroutines.Continuation<*> } ?: emptyList())).joinToString(" ")
        Unit
    } as RobotActionRepository

    private fun stubManager() = IotAppliancesManagerStubImpl().apply { selectAppliance("STUB_SEB_S40") }

    private fun commandsViewModel(manager: IotAppliancesManager = stubManager()): RobotCommandsViewModel {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("robot-tests", Context.MODE_PRIVATE)
        val mapsDataManager = CurrentMapsDataManager()
        return RobotCommandsViewModel(
            robotState,
            object : IsQuickMappingAvailableUseCase {
                override suspend fun isQuickMappingAvailable(appliance: AspiIotAppliance) = false
            },
            object : ObservePermanentMapsUseCase {
                override fun invoke() = flowOf(emptyList<com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap>())
            },
            AreRequirementsSatisfiedToStartRobotUseCaseImpl(
                object : IsBatteryLevelEnoughToStartCleanUseCase {
                    override suspend fun isBatteryLevelEnough() = true
                },
                robotState,
            ),
            object : ObserveCurrentMapStateUseCase {
                override fun invoke() = mapStates
            },
            RobotActionCleanUseCaseImpl(robotState, robot),
            RobotActionStopUseCaseImpl(robotState, robot),
            RobotActionPauseUseCaseImpl(robotState, robot),
            RobotActionGoToDockUseCaseImpl(robotState, robot),
            RobotActionResumeUseCaseImpl(robot),
            GetCurrentIotApplianceUseCaseImpl(manager),
            ObserveCurrentIotApplianceUseCaseImpl(manager),
            MapRxActionsDispatcher(MapActionsDispatcher(context), mapsDataManager),
            object : DispatcherProvider {
                override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
            },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
        ).apply {
            onLifecycleEvent(MviLifecycleEvent.Create)
            onLifecycleEvent(MviLifecycleEvent.Start)
            onLifecycleEvent(MviLifecycleEvent.Resume)
        }
    }

    @Test
    fun theButtonsFollowTheRobotAndTheirCommandsReachTheRobot() {
        val viewModel = commandsViewModel()
        val events = mutableListOf<RobotCommandsEvent>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.publicEventFlow.collect { events += it } }

        robotState.setRobotStatus(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.DOCKED).copy(stationMode = LocalStationMode.MOP_CLEANING))
        assertEquals(CleaningControlButtonState.Start, viewModel.stateFlow.value.cleaningControlButtonState)

        // The station is washing the mop: the start is refused with its reason, nothing is sent.
        viewModel.onUserIntent(RobotCommandsUserIntent.StartCleaningClicked)
        assertEquals(listOf<RobotCommandsEvent>(RobotCommandsEvent.ShowStartCleanError(StartRobotRequirementState.NotSatisfied.StationBusy.MopCleaning)), events)
        assertEquals(emptyList<String>(), sent)

        // Once the station is free, the clean goes out with the robot's own settings.
        robotState.setRobotStatus(
            LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.DOCKED).copy(vacuumPower = LocalVacuumPower.BOOST, cleaningMethod = LocalCleaningMethod.SMART)
        )
        viewModel.onUserIntent(RobotCommandsUserIntent.StartCleaningClicked)
        assertEquals(listOf("startCleaning BOOST SMART false"), sent)
        assertEquals(CleaningControlButtonState.Stop, viewModel.stateFlow.value.cleaningControlButtonState)
        assertEquals(BackToBaseButtonState.Available, viewModel.stateFlow.value.backToBaseButtonState)

        // Stopping a clean asks first; the stop goes out only on confirmation.
        viewModel.onUserIntent(RobotCommandsUserIntent.StopCleaningClicked)
        assertEquals(RobotCommandsDialogState.StopCleaningConfirmation, viewModel.stateFlow.value.dialogState)
        assertEquals(1, sent.size)
        viewModel.onUserIntent(RobotCommandsUserIntent.ConfirmStopCleaningClicked)
        assertEquals(RobotCommandsDialogState.Hidden, viewModel.stateFlow.value.dialogState)
        assertEquals("reset", sent.last())
        assertEquals(RobotStatusMode.STOPPED, robotState.currentStatus!!.mode)

        viewModel.onUserIntent(RobotCommandsUserIntent.BackToBaseClicked)
        assertEquals("goToDock", sent.last())

        // The exploration starts once its requirements are met.
        viewModel.onUserIntent(RobotCommandsUserIntent.StartExplorationClicked)
        assertEquals(RobotCommandsEvent.StartExploration, events.last())
        collecting.cancel()
    }

    /** With a saved map, a docked robot's start opens the map's launch-cleaning screen and sends nothing. */
    @Test
    fun aRobotWithASavedMapStartsItsCleaningOnTheMap() {
        val viewModel = commandsViewModel(IotAppliancesManagerStubImpl().apply { selectAppliance("STUB_TUYA_S220") })
        val events = mutableListOf<RobotCommandsEvent>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.publicEventFlow.collect { events += it } }
        robotState.setRobotStatus(LocalRobotStatus("STUB_TUYA_S220", RobotStatusMode.DOCKED))
        mapStates.tryEmit(CurrentMapState.Available.Saved(
            PolygonGlobalMap("STUB_TUYA_S220", mapId = 7), LocalCleaningGridAvailability.Unavailable, LocalRobotPositionAvailability.Unavailable
        ))

        viewModel.onUserIntent(RobotCommandsUserIntent.StartCleaningClicked)

        assertEquals(listOf<RobotCommandsEvent>(RobotCommandsEvent.GoToMapLaunchCleaning), events)
        assertEquals(emptyList<String>(), sent)
        collecting.cancel()
    }

    /** A model sold with its station (S580, as the home's other station texts group it) asks to cancel its task with the station's wording. */
    @Test
    fun aStationModelsCancelConfirmationUsesTheStationWording() {
        val s580 = AspiIotAppliance("S580_ID", "S580", "product", "group", "s580", "robot", emptyList(), "S580", 0L,
            listOf(RobotClassification.IOT_TUYA, RobotClassification.AC_ROBOT_SHAPE_S580))
        val viewModel = commandsViewModel(object : IotAppliancesManager by stubManager() {
            override fun getCurrentAppliance() = s580
        })

        viewModel.onUserIntent(RobotCommandsUserIntent.CancelTaskClicked)

        assertEquals(
            RobotCommandsDialogState.CancelTaskConfirmation(R.string.popup_cancel_activity_station_alert_title, R.string.popup_cancel_activity_station_alert_message),
            viewModel.stateFlow.value.dialogState
        )
    }
}
