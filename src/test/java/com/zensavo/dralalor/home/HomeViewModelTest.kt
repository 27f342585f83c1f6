package com.zensavo.dralalor.home

import com.zensavo.dralalor.idleUntil
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalStatusAlertCode
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.deeplink.DeepLinkParserImpl
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.helpmetouse.usecase.ObserveAreComposeTooltipsVisibleUseCase
import com.zensavo.dralalor.home.alert.usecase.GetAlertStepByStepDataFromAlertCodeUseCase
import com.zensavo.mod.content.ui.alertstepbystep.AlertStepByStepData
import com.zensavo.dralalor.home.HomeContract.HomeErrorToastState
import com.zensavo.dralalor.home.HomeContract.HomeInfoToastState
import com.zensavo.dralalor.home.startrobotrequirement.StartRobotRequirementState
import com.zensavo.dralalor.home.HomeContract.HomeViewState
import com.zensavo.dralalor.home.startrobotrequirement.checkbatterylevel.GetBatteryLevelThresholdToStartCleanUseCaseImpl
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCaseImpl
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.UpdateSelectedPermanentMapUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentTemporaryMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.SaveMapUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetAspiIotApplianceByIotApplianceIdUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.SwitchProductUseCase
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.utils.usecase.GetRobotNameUseCaseImpl
import com.zensavo.dralalor.widget.customToast.usecase.GetCustomToastVisibilityDurationUseCaseImpl
import com.zensavo.modcore.coroutines.DispatcherProvider
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.net.Uri
import android.os.Looper
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    private val manager = IotAppliancesManagerStubImpl()
    private val robotState = RobotStateManager()
    private val maps = CurrentMapsDataManager()
    private val savedMaps = mutableListOf<Long>()
    private val madeCurrent = mutableListOf<Pair<Long, HomeContract.HomeDialogState>>()
    private lateinit var viewModel: HomeViewModel
    private val brushSteps = AlertStepByStepData("Main brush", "The brush is blocked", listOf(AlertStepByStepData.Step("Free the brush")))

    // Collaborators of jobs this test doesn't run (the tooltip coordinator, the link catalogue, map selection, alerts, analytics).
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun homeViewModel(tooltipsVisible: Flow<Boolean> = flowOf(false), io: CoroutineDispatcher = Dispatchers.Unconfined): HomeViewModel {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("home-vm-test", Context.MODE_PRIVATE)
        manager.selectAppliance("STUB_SEB_S40")
        val getRobotConfig = GetRobotConfigUseCaseImpl(manager)
        return HomeViewModel(
            robotState, maps, unused(), DeepLinkParserImpl(unused(), unused()),
            object : GetAlertStepByStepDataFromAlertCodeUseCase {
                // The content holds the main brush's steps, for the robot's appliance id only.
                override suspend fun getStepByStepDataFromAlertCode(locale: String, alertCode: Int) =
                    brushSteps.takeIf { alertCode == LocalStatusAlertCode.MAIN_BRUSH_ERROR.code && locale == manager.getCurrentAppliance()?.applianceId }
            },
            object : SwitchProductUseCase {
                // The switch connects to the chosen appliance, which becomes the current one.
                override fun switchProduct(iotAppliance: AspiIotAppliance) =
                    Completable.fromAction { manager.selectAppliance(iotAppliance.assetId) }
            },
            GetAspiIotApplianceByIotApplianceIdUseCaseImpl(manager),
            GetCurrentIotApplianceUseCaseImpl(manager),
            ObserveCurrentIotApplianceUseCaseImpl(manager),
            GetRobotNameUseCaseImpl(),
            object : ObserveAreComposeTooltipsVisibleUseCase {
                override fun invoke() = tooltipsVisible
            },
            object : ObservePermanentMapsUseCase {
                override fun invoke() = flowOf(emptyList<Nothing>())
            },
            object : GetCurrentTemporaryMapUseCase {
                override fun invoke() = Single.just(PolygonGlobalMap("STUB_SEB_S40", mapId = 7))
            },
            object : UpdateSelectedPermanentMapUseCase {
                // Records the map with the dialog shown meanwhile; the robot knows no map 9.
                override suspend fun invoke(nextCurrentMapId: Long) {
                    if (nextCurrentMapId == 9L) throw IllegalStateException("no map 9")
                    madeCurrent += nextCurrentMapId to viewModel.stateFlow.value.homeDialogState
                }
            },
            object : SaveMapUseCase {
                override suspend fun saveMap(mapId: Long) {
                    if (mapId in savedMaps) throw IllegalStateException("map $mapId already saved")
                    savedMaps += mapId
                }
            },
            GetCustomToastVisibilityDurationUseCaseImpl(context.resources),
            GetBatteryLevelThresholdToStartCleanUseCaseImpl(getRobotConfig),
            getRobotConfig,
            object : DispatcherProvider {
                override val ioDispatcher: CoroutineDispatcher = io
            },
            unused(),
        ).also { viewModel = it }.apply { onLifecycleEvent(MviLifecycleEvent.Create) }
    }

    @Test
    fun theScreenFollowsTheSelectedRobotAndIgnoresTheStatusOfThePreviousOne() {
        val viewModel = homeViewModel()
        assertEquals(HomeViewState.Loading("STUB_SEB_S40"), viewModel.stateFlow.value.homeViewState)

        maps.onCurrentMapStateChanged(CurrentMapState.Available.NoMap)
        robotState.setRobotStatus(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.DOCKED))
        assertEquals(HomeViewState.Loaded("STUB_SEB_S40"), viewModel.stateFlow.value.homeViewState)

        viewModel.onUserIntent(
            HomeContract.HomeUserIntent.OnProductSelected(
                "STUB_TUYA_S220",
                DralalorCustomEvent.MultiProductEvent.MultiProductEventSource.FROM_HOME
            )
        )
        assertEquals(HomeViewState.Loading("STUB_TUYA_S220"), viewModel.stateFlow.value.homeViewState)
        // A late status of the robot left behind doesn't replace the new robot's loading screen.
        robotState.setRobotStatus(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.CLEANING))
        assertEquals(HomeViewState.Loading("STUB_TUYA_S220"), viewModel.stateFlow.value.homeViewState)

        robotState.setRobotStatus(LocalRobotStatus("STUB_TUYA_S220", RobotStatusMode.CLEANING))
        assertEquals(HomeViewState.Loaded("STUB_TUYA_S220"), viewModel.stateFlow.value.homeViewState)
    }

    @Test
    fun aRobotWithoutMapsLeavesTheLoadingScreenOnItsFirstStatus() {
        // The robot (no permanent map) has no map state to wait for.
        val viewModel = homeViewModel()
        robotState.setRobotStatus(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.DOCKED))
        assertEquals(HomeViewState.Loaded("STUB_SEB_S40"), viewModel.stateFlow.value.homeViewState)
    }

    @Test
    fun customizingWithNoSavedMapShowsTheErrorRatherThanAnEmptyMapChoice() {
        val viewModel = homeViewModel()
        viewModel.onUserIntent(HomeContract.HomeUserIntent.GoToCustomizeMapClicked)
        assertEquals(HomeContract.HomeBottomSheetState.None, viewModel.stateFlow.value.homeBottomSheetState)
        assertEquals(HomeContract.HomeDialogState.DefaultError, viewModel.stateFlow.value.homeDialogState)
    }

    @Test
    fun aRobotSilentFor15SecondsShowsTheConnectionError() {
        val clock = TestCoroutineScheduler()
        val viewModel = homeViewModel(io = StandardTestDispatcher(clock))
        clock.advanceTimeBy(14_000)
        assertEquals(HomeContract.HomeDialogState.Hidden, viewModel.stateFlow.value.homeDialogState)
        clock.advanceTimeBy(1_001)
        assertEquals(HomeContract.HomeDialogState.ApplianceConnectionError, viewModel.stateFlow.value.homeDialogState)
    }

    @Test
    fun aRepeatedWarningShowsOneToastWhileAnErrorAlwaysShows() {
        val viewModel = homeViewModel()
        GSApplicationPrefHelper.setRobotName("Robbie")
        maps.onCurrentMapStateChanged(CurrentMapState.Available.NoMap)
        val docked = LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.DOCKED)
        val warning = docked.copy(alert = LocalRobotAlert.Alert(LocalStatusAlertCode.MAIN_BRUSH_ERROR, LocalRobotAlert.Alert.Criticality.INFO))
        robotState.setRobotStatus(warning)
        val toast = viewModel.stateFlow.value.homeErrorToastState as HomeErrorToastState.Warning
        assertEquals(LocalStatusAlertCode.MAIN_BRUSH_ERROR.code, toast.alertCode)
        // The alert names the robot
        assertTrue(toast.description.resolve(ApplicationProvider.getApplicationContext<Context>().resources).endsWith(": Robbie"))

        viewModel.onUserIntent(HomeContract.HomeUserIntent.ErrorToastDismissed)
        robotState.setRobotStatus(warning.copy(batteryLevel = 50))
        assertEquals(HomeErrorToastState.Hidden, viewModel.stateFlow.value.homeErrorToastState)

        val error = docked.copy(alert = LocalRobotAlert.Alert(LocalStatusAlertCode.MAIN_BRUSH_ERROR))
        robotState.setRobotStatus(error)
        viewModel.onUserIntent(HomeContract.HomeUserIntent.ErrorToastDismissed)
        robotState.setRobotStatus(error.copy(batteryLevel = 50))
        assertTrue(viewModel.stateFlow.value.homeErrorToastState is HomeErrorToastState.Error)
        // Its toast opens the alert's steps the content holds for the robot.
        viewModel.onUserIntent(HomeContract.HomeUserIntent.ErrorToastClicked(LocalStatusAlertCode.MAIN_BRUSH_ERROR.code, LocalRobotAlert.Alert.Criticality.ERROR))
        assertEquals(
            HomeContract.HomeBottomSheetState.StepByStepAlert(brushSteps, LocalRobotAlert.Alert.Criticality.ERROR),
            viewModel.stateFlow.value.homeBottomSheetState
        )
        // A map update with the same status doesn't bring a dismissed error back.
        viewModel.onUserIntent(HomeContract.HomeUserIntent.ErrorToastDismissed)
        maps.onCurrentMapStateChanged(CurrentMapState.Available.Error)
        assertEquals(HomeErrorToastState.Hidden, viewModel.stateFlow.value.homeErrorToastState)
    }

    @Test
    fun aStartErrorToastNamesTheBatteryThresholdThenHidesAndNoMapSavedToastCoversTheTooltips() {
        val tooltipsVisible = MutableStateFlow(true)
        // The toast reads the tooltips' state once it has waited its moment
        val tooltipReads = AtomicInteger()
        val viewModel = homeViewModel(flow { tooltipReads.incrementAndGet(); emitAll(tooltipsVisible) })
        manager.selectAppliance("STUB_TUYA_S220")
        viewModel.onUserIntent(HomeContract.HomeUserIntent.ShowStartCleanError(StartRobotRequirementState.NotSatisfied.BatteryLevelTooLow))
        val toast = viewModel.stateFlow.value.homeInfoToastState as HomeInfoToastState.StartCleanError
        val resources = ApplicationProvider.getApplicationContext<Context>().resources
        assertEquals("The battery is too low to start cleaning: charge it above 30%.", toast.message.resolve(resources))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(HomeInfoToastState.Hidden, viewModel.stateFlow.value.homeInfoToastState)

        // The map-saved toast waits a moment, and shows only while no tooltip does.
        viewModel.onUserIntent(HomeContract.HomeUserIntent.MapEditionPostExplorationFinished)
        idleUntil { tooltipReads.get() == 1 }
        assertEquals(HomeInfoToastState.Hidden, viewModel.stateFlow.value.homeInfoToastState)
        tooltipsVisible.value = false
        viewModel.onUserIntent(HomeContract.HomeUserIntent.MapEditionPostExplorationFinished)
        idleUntil { viewModel.stateFlow.value.homeInfoToastState == HomeInfoToastState.MapSaved }
        assertEquals(HomeInfoToastState.MapSaved, viewModel.stateFlow.value.homeInfoToastState)
    }

    @Test
    fun aSchedulesLinkOpensTheMapBasedListForARobotWithMaps() {
        val viewModel = homeViewModel()
        manager.selectAppliance("STUB_TUYA_S220")
        viewModel.onUserIntent(HomeContract.HomeUserIntent.OnNewDeepLinkReceived(Uri.parse("aspitefal://app/dralalor/schedules")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HomeContract.HomeEvent.GoToSchedules(hasPermanentMap = true), viewModel.publicEventFlow.replayCache.last())
    }

    @Test
    fun theSavedTemporaryMapOpensItsEditionAndAFailedSaveShowsItsError() {
        val viewModel = homeViewModel()
        viewModel.onUserIntent(HomeContract.HomeUserIntent.SaveMapClicked)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(7L), savedMaps)
        assertEquals(HomeContract.HomeDialogState.Hidden, viewModel.stateFlow.value.homeDialogState)
        assertEquals(HomeContract.HomeEvent.GoToMapEditionPostExplore, viewModel.publicEventFlow.replayCache.last())

        viewModel.onUserIntent(HomeContract.HomeUserIntent.SaveMapClicked)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(HomeContract.HomeDialogState.SaveMapError, viewModel.stateFlow.value.homeDialogState)
    }

    @Test
    fun aMapPickedForCustomizationIsMadeCurrentBehindTheProgressDialogAndAFailedSwitchShowsTheError() {
        val viewModel = homeViewModel()
        maps.onCurrentMapStateChanged(CurrentMapState.Available.NoMap)
        viewModel.onUserIntent(HomeContract.HomeUserIntent.MapToCustomizeSelected(8L))
        assertEquals(listOf(8L to HomeContract.HomeDialogState.UseMapInProgress), madeCurrent)
        assertEquals(HomeContract.HomeDialogState.Hidden, viewModel.stateFlow.value.homeDialogState)
        assertEquals(HomeContract.HomeEvent.GoToCustomizeMap, viewModel.publicEventFlow.replayCache.last())

        viewModel.onUserIntent(HomeContract.HomeUserIntent.MapToCustomizeSelected(9L))
        assertEquals(HomeContract.HomeDialogState.DefaultError, viewModel.stateFlow.value.homeDialogState)
    }
}
