package com.zensavo.dralalor.map.permanent.mulitmap

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.mulitmap.selection.MultiMapBottomSheetModalContract.MultiMapBottomSheetModalEvent
import com.zensavo.dralalor.map.permanent.mulitmap.selection.MultiMapBottomSheetModalContract.MultiMapBottomSheetModalUserIntent
import com.zensavo.dralalor.map.permanent.mulitmap.selection.MultiMapBottomSheetModalViewModel
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepositoryStubImpl
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCaseImpl
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapPickerTest {

    /** The map sheet lists the current robot's maps, marks the robot's current map, and sends the add-map tap on. */
    @Test
    fun theSheetListsTheRobotsMapsAndMarksTheCurrentOne() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("map-picker-test", Context.MODE_PRIVATE)
        val appliances = IotAppliancesManagerStubImpl()
        val robot = appliances.getCurrentAppliance()!!
        val repository = PermanentGlobalMapRepositoryStubImpl(appliances)
        val currentMaps = CurrentMapsDataManager()
        val sent = mutableListOf<DralalorAnalyticsEvent>()
        val viewModel = MultiMapBottomSheetModalViewModel(
            showCurrentMap = true,
            observePermanentMaps = ObservePermanentMapsUseCaseImpl(repository, ObserveCurrentIotApplianceUseCaseImpl(appliances)),
            currentMapsDataSource = currentMaps,
            analyticsDelegate = object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) { sent += event }
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
            dispatcherProvider = object : DispatcherProvider {
                override val ioDispatcher = Dispatchers.Unconfined
            }
        )
        val events = mutableListOf<MultiMapBottomSheetModalEvent>()
        val collector = CoroutineScope(Dispatchers.Unconfined).apply { launch { viewModel.publicEventFlow.collect { events += it } } }

        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        val secondMap = PermanentGlobalMapRepositoryStubImpl.createStubMap(2L, robot.assetId, "First Floor")
        currentMaps.onCurrentMapStateChanged(CurrentMapState.Available.Saved(secondMap, LocalCleaningGridAvailability.Unavailable, LocalRobotPositionAvailability.Unavailable))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Ground Floor", "First Floor"), viewModel.stateFlow.value.maps.map { it.mapName })
        assertEquals(2L, viewModel.stateFlow.value.selectedMapId)

        viewModel.onUserIntent(MultiMapBottomSheetModalUserIntent.AddMapClicked)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(MultiMapBottomSheetModalEvent.GoToAddMap), events)
        assertEquals(listOf(DralalorBtiEvent.MapSelector.AddMap), sent)
        collector.cancel()
    }

    /** The last known maps (the map rows' and the map picker's) are the current robot's, as copies; none without a robot. */
    @Test
    fun theLastKnownMapsAreTheCurrentRobotsOnes() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("map-picker-test", Context.MODE_PRIVATE)
        val appliances = IotAppliancesManagerStubImpl()
        val robot = appliances.getCurrentAppliance()!!
        val repository = PermanentGlobalMapRepositoryStubImpl(appliances)

        val maps = GetLastKnownPermanentMapsUseCaseImpl(repository, object : GetCurrentIotApplianceUseCase { override fun invoke() = robot })()
        assertEquals(listOf("Ground Floor", "First Floor"), maps?.map { it.mapName })
        assertNull(GetLastKnownPermanentMapsUseCaseImpl(repository, object : GetCurrentIotApplianceUseCase { override fun invoke() = null })())
    }
}
