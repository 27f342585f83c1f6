package com.zensavo.dralalor.map.permanent.mutlifloor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogContract.MultiFloorBottomSheetDialogFloorItem.Floor
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogContract.MultiFloorBottomSheetDialogFloorItem.ManageFloors
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogContract.MultiFloorBottomSheetDialogUserIntent
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogViewModel
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.usecase.GetAllPermanentMapsUseCaseImpl
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.usecase.UpdateSelectedPermanentMapUseCaseImpl
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FloorSelectionTest {

    private fun room() = Room(1, Polygon.Builder().addVertex(MapPoint(0f, 0f)).addVertex(MapPoint(2f, 0f)).addVertex(MapPoint(2f, 2f)).build())

    /** The floor sheet lists the robot's maps by floor name, then the manage entry; a tap on a floor makes it current. */
    @Test
    fun theSheetListsTheFloorsAndATapSelectsOne() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("floor-test", Context.MODE_PRIVATE)
        val maps = PermanentMapDataManager()
        maps.onMapGetAllMapsResult(listOf(
            PermanentGlobalMap(mapId = 1L, rooms = mutableListOf(room()), isCurrent = true, floorName = "Ground floor"),
            PermanentGlobalMap(mapId = 2L, rooms = mutableListOf(room()), floorName = "Upstairs")
        ))
        val buttons = mutableListOf<String>()
        val viewModel = MultiFloorBottomSheetDialogViewModel(
            GetAllPermanentMapsUseCaseImpl(maps),
            UpdateSelectedPermanentMapUseCaseImpl(maps),
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) { buttons += paramAction }
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            }
        )

        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        assertEquals(listOf(Floor(1L, "Ground floor"), Floor(2L, "Upstairs"), ManageFloors), viewModel.stateFlow.value.floors)

        viewModel.onUserIntent(MultiFloorBottomSheetDialogUserIntent.FloorClick(2L, "Upstairs"))
        assertEquals(2L, maps.currentMapId)
        viewModel.onUserIntent(MultiFloorBottomSheetDialogUserIntent.ManageFloorsClick)
        assertEquals(listOf("multi_floor_management_from_home"), buttons)
    }
}
