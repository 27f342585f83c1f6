package com.zensavo.dralalor.home.homecurrentmap

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract.HomeCurrentMapState
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract.RobotPositionState
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroResultReceiver
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.map.common.component.MapRobotLiveComponent
import com.zensavo.dralalor.map.common.model.LocalRobotPosition
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCaseImpl
import com.zensavo.dralalor.recognizedobjectsdetail.model.RecognizedObjectPreferenceItem
import com.zensavo.dralalor.recognizedobjectsdetail.usecase.ObserveRecognizedObjectPreferencesUseCase
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modcore.coroutines.DispatcherProvider
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home's current map: the selected robot's map state becomes the map shown. */
@RunWith(RobolectricTestRunner::class)
class HomeCurrentMapTest {

    @Test
    fun theRobotMapStateBecomesTheShownMap() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val maps = CurrentMapsDataManager()
        val manager = IotAppliancesManagerStubImpl()
        manager.selectAppliance("STUB_BRANEREX_S70")
        val viewModel = HomeCurrentMapViewModel(
            object : DispatcherProvider {
                override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
            },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            },
            maps,
            RobotStateManager(),
            ObserveCurrentIotApplianceUseCaseImpl(manager),
            object : ObserveRecognizedObjectPreferencesUseCase {
                override fun invoke(): Observable<ArrayList<RecognizedObjectPreferenceItem>> = Observable.just(arrayListOf())
            },
            GyroMapActionsRxDispatcher(GyroMapActionsDispatcher(context), GyroResultReceiver(context)),
        )
        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        assertEquals(HomeCurrentMapState.Loading, viewModel.stateFlow.value)

        // A map being explored: the rooms found so far with the robot on them.
        val exploring = PolygonGlobalMap("STUB_BRANEREX_S70", mapId = 3)
        val position = LocalRobotPosition(3, MapPoint(1f, 2f), 0f, 0)
        maps.onCurrentMapStateChanged(
            CurrentMapState.Available.Unsaved.Constructing.Polygon(exploring, LocalRobotPositionAvailability.Available(position))
        )
        val shown = shownWithin { viewModel.stateFlow.value as? HomeCurrentMapState.Polygon.ObstacleOnly }
        assertEquals(exploring, shown.polygonGlobalMap)
        assertEquals(RobotPositionState.Visible(MapRobotLiveComponent.RobotPositionStatus.CLEANING, position), shown.robotPositionState)

        val pixelized = PixelizedGlobalMap("STUB_BRANEREX_S70", mapId = 4)
        maps.onCurrentMapStateChanged(CurrentMapState.Available.Unsaved.Constructing.Pixelized(pixelized))
        assertEquals(pixelized, shownWithin { viewModel.stateFlow.value as? HomeCurrentMapState.Pixelized }.pixelizedGlobalMap)

        // A map of another robot is not shown: the block waits for its own.
        maps.onCurrentMapStateChanged(CurrentMapState.Available.Unsaved.Constructing.Pixelized(PixelizedGlobalMap("STUB_TUYA_S220")))
        assertEquals(HomeCurrentMapState.Loading, shownWithin { viewModel.stateFlow.value.takeIf { it == HomeCurrentMapState.Loading } })
    }

    // The map results are paced (one a second at most): wait for the expected one.
    private fun <T> shownWithin(read: () -> T?): T {
        repeat(50) {
            read()?.let { return it }
            Thread.sleep(100)
        }
        return read() ?: error("not shown in time")
    }
}
