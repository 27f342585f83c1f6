package com.zensavo.dralalor.cleaninghistory

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.cleaninghistory.CleaningHistoryContract.CleaningHistoryState
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningHistoryUseCase
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningStatisticsUseCase
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.map.permanent.model.task.CleaningTaskType
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import io.reactivex.Completable
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CleaningHistoryViewModelTest {

    private fun run(end: Long, minutes: Long, area: Float) = LocalCleaningHistoryDetail(
        end, minutes, area, LocalRobotStatus("robot-1", RobotStatusMode.DOCKED),
        LocalCleaningHistoryDetail.MapData.NoMapData, CleaningTaskType.values().first(),
        LocalCleaningHistoryDetail.CleaningSource.USER, false
    )

    /** The history lists real runs newest first, and the statistics are shown in km, hours and runs. */
    @Test
    fun historyKeepsRealRunsNewestFirstAndStatisticsAreFormatted() {
        Locale.setDefault(Locale.US)
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("history-test", Context.MODE_PRIVATE)
        val older = run(end = 1_000L, minutes = 30L, area = 20f)
        val newer = run(end = 2_000L, minutes = 45L, area = 31f)
        val appliance = AspiIotAppliance("robot-1", "RG7", "p1", "g1", "1", "RVC", emptyList(), "Robot", 0L, emptyList())
        val events = mutableListOf<DralalorAnalyticsEvent>()
        val viewModel = CleaningHistoryViewModel(
            object : WaitForRobotReadyUseCase { override fun invoke() = Completable.complete() },
            object : GetCleaningHistoryUseCase {
                override fun getCleaningHistory(iotAppliance: AspiIotAppliance) =
                    flowOf(listOf(older, run(end = 3_000L, minutes = 0L, area = 12f), newer, run(end = 4_000L, minutes = 5L, area = 1f)))
            },
            object : GetCurrentIotApplianceUseCase { override fun invoke() = appliance },
            object : GetCleaningStatisticsUseCase {
                override suspend fun getCleaningStatistics(appliance: AspiIotAppliance) = LocalRobotStatistics(12345f, 59.9f, 80f, 7)
            },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) { events.add(event) }
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
            object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined }
        )

        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)

        val state = viewModel.stateFlow.value
        assertEquals(CleaningHistoryState.HistoryState.Valid(listOf(newer, older)), state.historyState)
        assertEquals(CleaningHistoryState.StatisticsState.Valid("12.3", "59", "7"), state.statisticsState)
        assertEquals(1, events.size)
    }
}
