package com.zensavo.dralalor.home.homeloaded

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.home.homeloaded.HomeLoadedContract.HomeLoadedTopViewState
import com.zensavo.dralalor.home.station.usecase.IsStationCommandAvailableUseCase
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroResultReceiver
import com.zensavo.dralalor.iot.seb.gyro.communication.helper.GyroMapPreferencesDataSource
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.usecase.ObserveCurrentMapStateUseCase
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The loaded home: the robot's status and the selected robot decide the top view and the map and station buttons. */
@RunWith(RobolectricTestRunner::class)
class HomeLoadedViewModelTest {

    @Test
    fun theRobotStatusDecidesTheTopViewAndTheButtons() {
        val robotState = RobotStateManager()
        // The robot's gyro map was found usable before: the top view shows the map at once.
        val viewModel = homeLoadedViewModel(robotState, mutableSetOf("STUB_BRANEREX_S70"), flowOf(CurrentMapState.Unavailable))
        assertEquals(HomeLoadedTopViewState.WithRobotImage, viewModel.stateFlow.value.homeLoadedTopViewState)
        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        viewModel.onLifecycleEvent(MviLifecycleEvent.Start)
        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)

        robotState.setRobotStatus(LocalRobotStatus("STUB_BRANEREX_S70", RobotStatusMode.DOCKED).copy(currentGyroMapId = "7"))
        val state = viewModel.stateFlow.value
        assertEquals(HomeLoadedTopViewState.WithMap, state.homeLoadedTopViewState)
        assertEquals(true, state.isStationControlVisible)
        assertEquals(true, state.isGoToCustomizeMapVisible)

        // A status without a map hides the customize button.
        robotState.setRobotStatus(LocalRobotStatus("STUB_BRANEREX_S70", RobotStatusMode.DOCKED))
        assertEquals(false, viewModel.stateFlow.value.isGoToCustomizeMapVisible)

        // The station button hides while the robot cleans.
        robotState.setRobotStatus(LocalRobotStatus("STUB_BRANEREX_S70", RobotStatusMode.CLEANING))
        assertEquals(false, viewModel.stateFlow.value.isStationControlVisible)
    }

    @Test
    fun aDockedRobotWithASavedMapShowsItsMapOnTheHome() {
        val robotState = RobotStateManager()
        val savedMap = CurrentMapState.Available.Saved(
            PolygonGlobalMap("STUB_BRANEREX_S70", 7L), LocalCleaningGridAvailability.Unavailable, LocalRobotPositionAvailability.Unavailable,
        )
        val viewModel = homeLoadedViewModel(robotState, mutableSetOf(), flowOf(savedMap))
        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)

        robotState.setRobotStatus(LocalRobotStatus("STUB_BRANEREX_S70", RobotStatusMode.DOCKED))
        assertEquals(HomeLoadedTopViewState.WithMap, viewModel.stateFlow.value.homeLoadedTopViewState)
    }

    @Test
    fun aRobotWithoutMapsShowsItsGyroMapWhileItCleans() {
        val robotState = RobotStateManager()
        // a SEB robot: no map of its own, so its family sends no map state
        val viewModel = homeLoadedViewModel(robotState, mutableSetOf(), emptyFlow(), "STUB_SEB_S40")
        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)

        robotState.setRobotStatus(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.CLEANING).copy(currentGyroMapId = "7"))
        assertEquals(HomeLoadedTopViewState.WithMap, viewModel.stateFlow.value.homeLoadedTopViewState)
        robotState.setRobotStatus(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.DOCKED))
        assertEquals(HomeLoadedTopViewState.WithRobotImage, viewModel.stateFlow.value.homeLoadedTopViewState)
    }

    @Test
    fun aRobotWithoutMapsWhoseStatusNamesNoGyroMapShowsItsPictureWhileItCleans() {
        val robotState = RobotStateManager()
        val viewModel = homeLoadedViewModel(robotState, mutableSetOf(), emptyFlow(), "STUB_SEB_S40")
        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)

        robotState.setRobotStatus(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.CLEANING))
        assertEquals(HomeLoadedTopViewState.WithRobotImage, viewModel.stateFlow.value.homeLoadedTopViewState)
    }

    private fun homeLoadedViewModel(
        robotState: RobotStateManager, compatible: MutableSet<String>, mapStates: Flow<CurrentMapState>, robot: String = "STUB_BRANEREX_S70",
    ): HomeLoadedViewModel {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("robot-tests", Context.MODE_PRIVATE)
        val manager = IotAppliancesManagerStubImpl()
        manager.selectAppliance(robot)
        return HomeLoadedViewModel(
            robotState,
            object : IsStationCommandAvailableUseCase {
                override suspend fun isStationCommandAvailable() = true
            },
            ObserveCurrentIotApplianceUseCaseImpl(manager),
            object : ObservePermanentMapsUseCase {
                override fun invoke() = flowOf(emptyList<PolygonGlobalMap>())
            },
            object : ObserveCurrentMapStateUseCase {
                override fun invoke() = mapStates
            },
            object : DispatcherProvider {
                override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
            },
            object : GyroMapPreferencesDataSource {
                override fun setCompatible(iotApplianceId: String) { compatible += iotApplianceId }
                override fun isCompatible(iotApplianceId: String?) = iotApplianceId in compatible
            },
            GyroMapActionsRxDispatcher(GyroMapActionsDispatcher(context), GyroResultReceiver(context)),
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
        )
    }
}
