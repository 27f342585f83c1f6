package com.zensavo.dralalor.maintenance

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.communication.receivers.actions.stub.StubMaintenanceActionsReceiver
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.iot.config.RobotConfigImpl
import com.zensavo.dralalor.maintenance.communication.MaintenanceActionsDispatcher
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.datasource.usecasesrepository.MaintenanceAccessoryStatesRepositoryImpl
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailContract.MaintenanceDetailDialogState
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailContract.MaintenanceDetailEvent
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailContract.MaintenanceDetailUserIntent
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailViewModel
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState
import com.zensavo.dralalor.maintenance.rxreceiver.MaintenanceActionsRxDispatcher
import com.zensavo.dralalor.maintenance.usecase.GetBrandAccessoriesUrlUseCase
import com.zensavo.dralalor.maintenance.usecase.GetKitchenwareFromAccessoryTypeUseCase
import com.zensavo.dralalor.maintenance.usecase.ObserveAccessoriesNeedingMaintenanceCountUseCaseImpl
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceAccessoryStateUseCaseImpl
import com.zensavo.dralalor.maintenance.usecase.SetAccessoryLastCleaningTimeUseCaseImpl
import com.zensavo.dralalor.maintenance.usecase.SetAccessoryLastReplacementTimeUseCaseImpl
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.modcore.service.core.brand.GSBrandService
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDoOnError
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MaintenanceResetTest {

    /**
     * The stub robot reports the brush past its lifetime: the brush's detail screen opens on its
     * replacement tab, and "replaced" resets the brush on the robot, then closes the screen.
     */
    @Test
    fun theDetailShowsTheBrushToReplaceAndItsResetReachesTheRobot() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val robot = StubMaintenanceActionsReceiver(context).apply { subscribe() }
        val repository = MaintenanceAccessoryStatesRepositoryImpl(
            MaintenanceActionsRxDispatcher(context, MaintenanceActionsDispatcher(context))
        )
        val viewModel = MaintenanceDetailViewModel(
            MaintenanceType.BRUSH,
            RobotConfigImpl("app-1", "robot", setOf(RobotClassification.AC_ROBOT_SHAPE_S60)),
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GSBrandService::class.java)) { _, _, _ -> null } as GSBrandService,
            object : GetCurrentIotApplianceUseCase { override fun invoke() = null },
            ObserveMaintenanceAccessoryStateUseCaseImpl(repository),
            SetAccessoryLastCleaningTimeUseCaseImpl(repository),
            SetAccessoryLastReplacementTimeUseCaseImpl(repository),
            object : GetKitchenwareFromAccessoryTypeUseCase { override fun fetchKitchenware(type: MaintenanceType) = Maybe.empty<Kitchenware>() },
            object : GetBrandAccessoriesUrlUseCase {
                override fun fetchAccessoriesUrl(url: String?) = SingleDoOnError(Single.just(url.orEmpty())) {}
            },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) {}
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            }
        )

        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.stateFlow.value
        assertEquals(MaintenanceAccessoryState.REPLACEMENT_REQUIRED, state.accessoryState)
        assertTrue(state.replacementTabState!!.isSelected)

        val events = mutableListOf<MviEvent>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.publicEventFlow.collect { events.add(it) } }
        viewModel.onUserIntent(MaintenanceDetailUserIntent.ButtonClicked.AccessoryReplaced)
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        // The robot leaves LocalBroadcastManager, which outlives the test.
        robot.unregister()

        // The screen closes with the "replaced" answer once the robot has reset the brush.
        assertEquals(listOf<MviEvent>(MaintenanceDetailEvent.FinishWithAccessoryReplacedResult), events)
        assertEquals(MaintenanceDetailDialogState.None, viewModel.stateFlow.value.dialogState)
    }

    /** The board tab's badge: the stub robot's brush to replace and filters to clean make 2. */
    @Test
    fun theBoardBadgeCountsTheAccessoriesNeedingMaintenance() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val robot = StubMaintenanceActionsReceiver(context).apply { subscribe() }
        val count = ObserveAccessoriesNeedingMaintenanceCountUseCaseImpl(MaintenanceAccessoryStatesRepositoryImpl(
            MaintenanceActionsRxDispatcher(context, MaintenanceActionsDispatcher(context))
        )).observeNeedingMaintenanceCount(true).test()
        shadowOf(Looper.getMainLooper()).idle()
        count.dispose()
        robot.unregister()

        assertEquals(listOf<Any?>(2), count.values())
    }
}
