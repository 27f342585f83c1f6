package com.zensavo.dralalor.map.permanent.targetedcleaning

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.targetedcleaning.TargetedCleaningContract.StartCleaningButtonState
import com.zensavo.dralalor.map.permanent.targetedcleaning.TargetedCleaningContract.TargetedCleaningEvent
import com.zensavo.dralalor.map.permanent.targetedcleaning.TargetedCleaningContract.TargetedCleaningUserIntent
import com.zensavo.dralalor.map.permanent.targetedcleaning.usecase.GetHumanReadableCleaningTimeUseCase
import com.zensavo.dralalor.map.permanent.targetedcleaning.usecase.TargetActionCleanUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.dralalor.tutorial.datasource.TutorialAlreadyDisplayedDataSource
import com.zensavo.dralalor.tutorial.stubbymaps.StubbedPermanentMapBuilder
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletablePeek
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TargetedCleaningViewModelTest {

    /** The suggested rooms start selected, a picked room joins them, and the robot cleans the selection. */
    @Test
    fun theSelectedRoomsAreSentToTheRobot() {
        fun room(id: Int) = Room(id, StubbedPermanentMapBuilder.makePolygon(0.1f, 0.3f, 0.1f, 0.3f))
        val map = PolygonGlobalMap("robot-1", mapId = 9L, rooms = mutableListOf(room(2), room(3), room(5)))
        val cleaned = mutableListOf<Pair<Long, List<Int>>>()
        val viewModel = PermanentMapTargetedCleaningViewModel(
            RobotStateManager.instance,
            object : GetAllPermanentMapsUseCase {
                override fun invoke() = mapOf(9L to map)
            },
            object : GetCurrentIotApplianceUseCase {
                override fun invoke() = null
            },
            object : TargetActionCleanUseCase {
                override fun invoke(diagonalLength: Long, rooms: List<Room>, noMop: Boolean) =
                    Completable.fromAction { cleaned += diagonalLength to rooms.map { it.roomId } }.doOnComplete {} as CompletablePeek
            },
            object : GetHumanReadableCleaningTimeUseCase {
                override fun formatCleaningTime(rooms: ArrayList<Room>) = if (rooms.isEmpty()) null else "${rooms.size} min"
            },
            object : TutorialAlreadyDisplayedDataSource {
                override fun isAlreadyDisplayed(type: TutorialType) = true
                override fun markAlreadyDisplayed(type: TutorialType) {}
            },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
            9L,
            listOf(2)
        )
        val events = mutableListOf<MviEvent>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.publicEventFlow.collect { events.add(it) } }

        assertEquals(StartCleaningButtonState.Ready("1 min"), viewModel.stateFlow.value.startCleaningButtonState)
        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        viewModel.onUserIntent(TargetedCleaningUserIntent.RoomSelected(map.rooms[1]))
        assertEquals(true, viewModel.stateFlow.value.startCleaningButtonState.enabled)
        viewModel.onUserIntent(TargetedCleaningUserIntent.ValidButtonClick)
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(9L to listOf(2, 3)), cleaned)
        assertEquals(listOf(true, false, false), map.rooms.map { it.isSelected })
        assertEquals(listOf(TargetedCleaningEvent.LoadMapView(map), TargetedCleaningEvent.ResetPolygonSelectionAndFinish), events)
        scope.cancel()
    }
}
