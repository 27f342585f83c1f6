package com.zensavo.dralalor.map.permanent.mulitmap

import android.os.Looper
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.MultiMapListViewModel
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.UpdateSelectedPermanentMapUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase
import com.zensavo.dralalor.mapexploration.strings.usecase.GetExplorationFlowStringsUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The maps list hides its add-map button while the robot cleans. */
@RunWith(RobolectricTestRunner::class)
class MultiMapListTest {

    @Test
    fun theAddMapButtonHidesWhileTheRobotCleans() {
        val robotState = RobotStateManager()
        val viewModel = MultiMapListViewModel(
            object : GetAllPermanentMapsUseCase { override fun invoke() = emptyMap<Long, Nothing>() },
            object : GetCurrentMapStateUseCase { override suspend fun getCurrentMapState() = CurrentMapState.Unavailable },
            object : GetExplorationFlowStringsUseCase { override suspend fun invoke() = throw UnsupportedOperationException() },
            object : UpdateSelectedPermanentMapUseCase { override suspend fun invoke(nextCurrentMapId: Long) {} },
            null,
            robotState,
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
        )
        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)

        robotState.setRobotStatus(LocalRobotStatus("robot-1", RobotStatusMode.CLEANING))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewModel.stateFlow.value.isAddMapButtonVisible)

        robotState.setRobotStatus(LocalRobotStatus("robot-1", RobotStatusMode.DOCKED))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.stateFlow.value.isAddMapButtonVisible)
    }
}
