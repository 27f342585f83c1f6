package com.zensavo.dralalor.cleaninghistory

import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.cleaninghistory.detail.CleaningHistoryDetailContract.CleaningHistoryDetailState.MapState
import com.zensavo.dralalor.cleaninghistory.detail.CleaningHistoryDetailViewModel
import com.zensavo.dralalor.cleaninghistory.detail.usecase.GetCleaningHistoryDetailByIdUseCase
import com.zensavo.dralalor.map.permanent.model.task.CleaningTaskType
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CleaningHistoryDetailViewModelTest {

    /** A history entry on a saved map is shown on that map with its cleaned area and its source. */
    @Test
    fun aHistoryEntryIsShownOnItsSavedMap() {
        val entry = LocalCleaningHistoryDetail(
            cleanEndTimeInMillis = 1_700_000_000_000L,
            cleanDurationInMin = 42L,
            cleaningAreaSurfaceInSquareMeter = 37.8f,
            localRobotStatus = LocalRobotStatus("robot-1", RobotStatusMode.DOCKED),
            mapData = LocalCleaningHistoryDetail.MapData.WithMapId(7L, emptyList()),
            type = CleaningTaskType.values().first(),
            source = LocalCleaningHistoryDetail.CleaningSource.SCHEDULED,
            isCurrent = false
        )
        val kitchenMap = PolygonGlobalMap("robot-1", mapId = 7L, mapName = "Ground floor")
        val viewModel = CleaningHistoryDetailViewModel(
            "history-1",
            object : GetCleaningHistoryDetailByIdUseCase {
                override fun getCleaningHistoryDetailById(historyDetailId: String) =
                    entry.takeIf { historyDetailId == "history-1" }
            },
            object : ObservePermanentMapsUseCase {
                override fun invoke() = flowOf(listOf(PolygonGlobalMap("robot-1", mapId = 3L), kitchenMap))
            },
            object : DispatcherProvider {
                override val ioDispatcher = Dispatchers.Unconfined
            }
        )

        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)

        val state = viewModel.stateFlow.value
        assertEquals(MapState.Loaded(entry, kitchenMap, null, emptyList()), state.mapState)
        // The entry holds minutes; the shown duration reads seconds
        assertEquals("42 minutes", state.cleanDuration)
        assertEquals("37 m\u00b2", state.cleanArea)
        assertEquals(LocalCleaningHistoryDetail.CleaningSource.SCHEDULED, state.cleaningSourceState)
    }
}
