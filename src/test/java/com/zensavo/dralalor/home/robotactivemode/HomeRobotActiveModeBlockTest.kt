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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home's active-mode block: the robot's mode and its map's state give the label shown. */
@RunWith(RobolectricTestRunner::class)
class HomeRobotActiveModeBlockTest {

    /** The appliances' robot configs read the stub-robot preference. */
    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("active-mode-block-test", Context.MODE_PRIVATE)
    }

    private fun blockViewModel(
        robotState: RobotStateManager,
        maps: CurrentMapsDataManager,
        applianceId: String,
        manager: IotAppliancesManagerStubImpl = IotAppliancesManagerStubImpl(),
    ): HomeRobotActiveModeBlockViewModel {
        manager.selectAppliance(applianceId)
        return HomeRobotActiveModeBlockViewModel(
            robotState,
            maps,
            ObserveCurrentIotApplianceUseCaseImpl(manager),
            object : IsQuickMappingAvailableUseCase {
                override suspend fun isQuickMappingAvailable(appliance: AspiIotAppliance) = true
            },
            object : DispatcherProvider {
                override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
            },
        ).also { it.onLifecycleEvent(MviLifecycleEvent.Create) }
    }

    @Test
    fun theRobotModeAndMapStateGiveTheLabel() {
        val robotState = RobotStateManager()
        val maps = CurrentMapsDataManager()
        val viewModel = blockViewModel(robotState, maps, "STUB_BRANEREX_S70")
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
    fun aRobotWithoutMapsShowsItsModeThoughNoMapStateComes() {
        val robotState = RobotStateManager()
        val viewModel = blockViewModel(robotState, CurrentMapsDataManager(), "STUB_SEB_S40")

        // Sent home, the robot's block says it is going back to its base.
        robotState.setRobotStatus(LocalRobotStatus("STUB_SEB_S40", RobotStatusMode.DOCKING))
        val docking = (viewModel.stateFlow.value.robotActiveModeLabelsState as RobotActiveModeLabelsState.Visible).robotActiveMode
        assertEquals(RobotShape.S40, (docking as RobotActiveMode.Docking.ToCharge).stringResourcesProvider.robotShape)
    }

    @Test
    fun theCleaningStatisticsShowOnlyDuringTheCleaningSession() {
        val robotState = RobotStateManager()
        val maps = CurrentMapsDataManager()
        val viewModel = blockViewModel(robotState, maps, "STUB_TUYA_S220")
        maps.onCurrentMapStateChanged(CurrentMapState.Available.NoMap)
        val cleaning = LocalRobotStatus("STUB_TUYA_S220", RobotStatusMode.CLEANING)
        robotState.setRobotStatus(cleaning)
        robotState.setCleaningHistoryDetail(LocalCleaningHistoryDetail(0L, 5L, 12f, cleaning,
            LocalCleaningHistoryDetail.MapData.NoMapData, CleaningTaskType.CLEAN_ALL, LocalCleaningHistoryDetail.CleaningSource.USER, true))
        assertEquals(CleaningStatisticsState.Visible.CleanedSurface(12), viewModel.stateFlow.value.cleaningStatisticsState)

        // Going back to its base the robot has left the session: its last task's surface is no longer shown.
        robotState.setRobotStatus(LocalRobotStatus("STUB_TUYA_S220", RobotStatusMode.DOCKING))
        assertEquals(CleaningStatisticsState.Hidden, viewModel.stateFlow.value.cleaningStatisticsState)
    }

    @Test
    fun theCleaningStatisticsFollowTheRobotSwitchedTo() {
        val robotState = RobotStateManager()
        val maps = CurrentMapsDataManager()
        val manager = IotAppliancesManagerStubImpl()
        val viewModel = blockViewModel(robotState, maps, "STUB_TUYA_S220", manager)
        maps.onCurrentMapStateChanged(CurrentMapState.Available.NoMap)
        val cleaning = LocalRobotStatus("STUB_TUYA_S220", RobotStatusMode.CLEANING)
        robotState.setRobotStatus(cleaning)
        robotState.setCleaningHistoryDetail(LocalCleaningHistoryDetail(0L, 5L, 12f, cleaning,
            LocalCleaningHistoryDetail.MapData.NoMapData, CleaningTaskType.CLEAN_ALL, LocalCleaningHistoryDetail.CleaningSource.USER, true))
        assertEquals(CleaningStatisticsState.Visible.CleanedSurface(12), viewModel.stateFlow.value.cleaningStatisticsState)

        // The other robot's family shows no cleaned surface: the block reads the robot now selected.
        manager.selectAppliance("STUB_BRANEREX_S70")
        assertEquals(CleaningStatisticsState.Hidden, viewModel.stateFlow.value.cleaningStatisticsState)
    }

    @Test
    fun aCleaningRunShowsItsRemainingTimeInWholeMinutes() {
        val robotState = RobotStateManager()
        val viewModel = blockViewModel(robotState, CurrentMapsDataManager(), "STUB_BRANEREX_S70")
        robotState.setRobotStatus(LocalRobotStatus("STUB_BRANEREX_S70", RobotStatusMode.CLEANING))
        // A room still to clean, estimated at 150 seconds.
        val room = Room(1, StubbedPermanentMapBuilder.makePolygon(0.1f, 0.3f, 0.1f, 0.3f), statistics = MapStatistics(10f, 1, 150, 0, Calendar.getInstance()))
        robotState.setCleaningHistoryDetail(LocalCleaningHistoryDetail(0L, 0L, 0f, LocalRobotStatus("STUB_BRANEREX_S70", RobotStatusMode.CLEANING),
            LocalCleaningHistoryDetail.MapData.WithMapId(3, listOf(RoomTask(room, RoomTaskState.ToClean))),
            CleaningTaskType.CLEAN_MAP, LocalCleaningHistoryDetail.CleaningSource.USER, true))
        assertEquals(CleaningStatisticsState.Visible.RemainingTime("2 minutes"), viewModel.stateFlow.value.cleaningStatisticsState)
    }
}
