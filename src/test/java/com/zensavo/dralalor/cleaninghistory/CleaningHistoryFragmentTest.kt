package com.zensavo.dralalor.cleaninghistory

import com.zensavo.dralalor.idleUntil
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalStatusAlertCode
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.cleaninghistory.list.HistoryListViewHolder
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.databinding.ItemHistoryListBinding
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.polygon.component.AbsCleaningGridComponent
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.tutorial.stubbymaps.StubbedPermanentMapBuilder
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CleaningHistoryFragmentTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Opens the history screen on one run that ended with [alert]; gives the fragment's view. */
    private fun historyWithOneRun(alert: LocalRobotAlert): View {
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("history-screen-test", Context.MODE_PRIVATE)
        val run = LocalCleaningHistoryDetail(
            2_000L, 45L, 31f, LocalRobotStatus("robot-1", RobotStatusMode.DOCKED).apply { this.alert = alert },
            LocalCleaningHistoryDetail.MapData.NoMapData, CleaningTaskType.values().first(),
            LocalCleaningHistoryDetail.CleaningSource.USER, false
        )
        val appliance = AspiIotAppliance("robot-1", "RG7", "p1", "g1", "1", "RVC", emptyList(), "Robot", 0L, emptyList())
        startKoin { modules(module {
            single {
                CleaningHistoryViewModel(
                    object : WaitForRobotReadyUseCase { override fun invoke() = Completable.complete() },
                    object : GetCleaningHistoryUseCase { override fun getCleaningHistory(iotAppliance: AspiIotAppliance) = flowOf(listOf(run)) },
                    object : GetCurrentIotApplianceUseCase { override fun invoke() = appliance },
                    object : GetCleaningStatisticsUseCase {
                        override suspend fun getCleaningStatistics(appliance: AspiIotAppliance) = LocalRobotStatistics(12345f, 59.9f, 80f, 1)
                    },
                    object : AnalyticsDelegate {
                        override fun sendEvent(event: DralalorAnalyticsEvent) {}
                        override fun sendButtonTouchInside(paramAction: String) {}
                        override fun sendPageLoad(sectionLabel: String, elementType: String) {}
                    },
                    object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined }
                )
            }
        }) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CleaningHistoryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleUntil { fragment.view?.findViewById<RecyclerView>(R.id.rv_history)?.adapter?.itemCount == 1 }
        return fragment.requireView()
    }

    /** A history that loaded shows its runs, not the retry button that only a failed load needs. */
    @Test
    fun aLoadedHistoryShowsItsRunsWithoutTheRetryButton() {
        val view = historyWithOneRun(LocalRobotAlert.NoAlert)

        assertEquals(1, view.findViewById<RecyclerView>(R.id.rv_history).adapter?.itemCount)
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_history_retry_loading).visibility)
    }

    /** A run stopped by an error whose history text is also its alert text reads that text whole (no unfilled %1$s). */
    @Test
    fun aRunStoppedByAWheelMotorErrorReadsItsMessageWithoutAPlaceholder() {
        val view = historyWithOneRun(LocalRobotAlert.Alert(LocalStatusAlertCode.WHEEL_MOTOR_ERROR))
        val list = view.findViewById<RecyclerView>(R.id.rv_history)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val error = list.getChildAt(0).findViewById<TextView>(R.id.tv_item_history_first_error).text.toString()
        assertTrue(error, error.startsWith(context.getString(R.string.activity_error_generic_wheel_motor_error).substringBefore('%')))
        assertFalse(error, error.contains("%"))
    }

    /** A recycled cell that showed a run's cleaning grid shows no grid for a later run that has none. */
    @Test
    fun aRecycledCellDropsTheCleaningGridOfTheRunItShowedBefore() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val binding = ItemHistoryListBinding.inflate(LayoutInflater.from(activity))
        val cell = HistoryListViewHolder(binding, true)
        fun run(grid: LocalCleaningGrid?) = LocalCleaningHistoryDetail(
            2_000L, 45L, 31f, LocalRobotStatus("robot-1", RobotStatusMode.DOCKED),
            LocalCleaningHistoryDetail.MapData.WithGlobalMap(PolygonGlobalMap("robot-1", 4L, rooms = mutableListOf(Room(3, StubbedPermanentMapBuilder.makePolygon(0.1f, 0.3f, 0.1f, 0.3f)))), grid),
            CleaningTaskType.values().first(), LocalCleaningHistoryDetail.CleaningSource.USER, false
        )
        val grid = LocalCleaningGrid(4L, 1f, MapPoint(0f, 0f), listOf(MapPoint(0f, 0f)), 0L, LocalCleaningGrid.CleaningGridPointShape.SQUARE)
        val map = (binding.flItemHistoryFirstResultMap.getChildAt(0) as PolygonMapViewContainer).polygonMapView
        val listener = ClickableViewHolder.OnItemClickListener { }

        cell.bind(run(grid), listener)
        cell.bind(run(grid), listener)
        assertEquals(3, map.drawingInterfaces.count { it is AbsCleaningGridComponent })
        cell.bind(run(null), listener)
        assertEquals(0, map.drawingInterfaces.count { it is AbsCleaningGridComponent })
    }
}
