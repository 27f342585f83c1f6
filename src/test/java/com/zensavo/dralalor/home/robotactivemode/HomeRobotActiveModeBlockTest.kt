package com.zensavo.dralalor.home.robotactivemode

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockContract.CleaningStatisticsState
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockContract.RobotActiveMode
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockContract.RobotActiveModeLabelsState
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotShape
import com.zensavo.dralalor.iot.config.repository.usecase.IsQuickMappingAvailableUseCase
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.model.task.CleaningTaskType
import com.zensavo.dralalor.map.permanent.model.task.RoomTask
import com.zensavo.dralalor.map.permanent.model.task.RoomTaskState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.MapStatistics
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.tutorial.stubbymaps.StubbedPermanentMapBuilder
import com.zensavo.modcore.coroutines.DispatcherProvider
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home's active-mode block: the robot's mode and its map's state give the label shown. */
@RunWith(RobolectricTestRunner::class)
class HomeRobotActiveModeBlockTest {

    private fun block(robotState: RobotStateManager, maps: CurrentMapsDataManager): HomeRobotActiveModeBlockViewModel {
        // The robot configs read the app's preferences.
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("robot-tests", Context.MODE_PRIVATE)
        val manager = IotAppliancesManagerStubImpl()
        manager.selectAppliance("STUB_BRANEREX_S70")
        val viewModel = HomeRobotActiveModeBlockViewModel(
            robotState,
            maps,
            ObserveCurrentIotApplianceUseCaseImpl(manager),
            object : IsQuickMappingAvailableUseCase {
                override suspend fun isQuickMappingAvailable(appliance: AspiIotAppliance) = true
            },
            object : DispatcherProvider {
                override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
            },
        )
        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        return viewModel
    }

    @Test
    fun theRobotModeAndMapStateGiveTheLabel() {
        val robotState = RobotStateManager()
        val maps = CurrentMapsDataManager()
        val viewModel = block(robotState, maps)
        fun label() = viewModel.stateFlow.value.robotActiveModeLabelsState

        maps.onCurrentMapStateChanged(CurrentMapState.Available.NoMap)
        robotState.setRobotStatus(LocalRobotStatus("STUB_BRANEREX_S70", RobotStatusMode.CLEANING))
        assertEquals(RobotActiveModeLabelsState.Visible(RobotActiveMode.Cleaning.InProgress), label())

        // Docking names the robot's shape, for the base or station wording.
        robotState.setRobotStatus(LocalRobotStatus("STUB_BRANEREX_S70", RobotStatusMode.DOCKING))
        val docking = (label() as RobotActiveModeLabelsState.Visible).robotActiveMode
        assertEquals(RobotShape.S70, (docking as RobotActiveMode.Docking.ToCharge).stringResourcesProvider.robotShape)

        // An error while no map is saved yet is an exploration error when quick mapping is on; with no map at all, a cleaning error.
        maps.onCurrentMapStateChanged(CurrentMapState.WaitingNew)
        robotState.setRobotStatus(LocalRobotStatus("STUB_BRANEREX_S70", RobotStatusMode.ERROR))
        assertEquals(RobotActiveModeLabelsState.Visible(RobotActiveMode.Exploration.Error), label())
        maps.onCurrentMapStateChanged(CurrentMapState.Available.NoMap)
        assertEquals(RobotActiveModeLabelsState.Visible(RobotActiveMode.Cleaning.Error), label())

        robotState.setRobotStatus(LocalRobotStatus("STUB_BRANEREX_S70", RobotStatusMode.STOPPED))
        assertEquals(RobotActiveModeLabelsState.Hidden, label())
    }

    @Test
    fun aCleaningRunShowsItsRemainingTimeInWholeMinutes() {
        val robotState = RobotStateManager()
        val viewModel = block(robotState, CurrentMapsDataManager())
        // A room still to clean, estimated at 150 seconds.
        val room = Room(1, StubbedPermanentMapBuilder.makePolygon(0.1f, 0.3f, 0.1f, 0.3f), statistics = MapStatistics(10f, 1, 150, 0, Calendar.getInstance()))
        robotState.setCleaningHistoryDetail(LocalCleaningHistoryDetail(0L, 0L, 0f, LocalRobotStatus("STUB_BRANEREX_S70", RobotStatusMode.CLEANING),
            LocalCleaningHistoryDetail.MapData.WithMapId(3, listOf(RoomTask(room, RoomTaskState.ToClean))),
            CleaningTaskType.CLEAN_MAP, LocalCleaningHistoryDetail.CleaningSource.USER, true))
        assertEquals(CleaningStatisticsState.Visible.RemainingTime("2 minutes"), viewModel.stateFlow.value.cleaningStatisticsState)
    }
}
