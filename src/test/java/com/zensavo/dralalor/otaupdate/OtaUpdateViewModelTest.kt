package com.zensavo.dralalor.otaupdate

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.communication.rx.IotRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.otaupdate.GetAvailableOtaUpdatePriorityUseCase
import com.zensavo.dralalor.iot.otaupdate.ObserveOtaUpdateStatusUseCase
import com.zensavo.dralalor.iot.otaupdate.OtaUpdateRequestedLocalDataSource
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.otaupdate.OtaUpdateContract.OtaUpdateState
import com.zensavo.dralalor.otaupdate.OtaUpdateContract.OtaUpdateUserIntent
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.utils.usecase.GetRobotNameUseCase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OtaUpdateViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val robotState = RobotStateManager()
    private val updateStatus = PublishSubject.create<SharedOtaUpdatingStatus>()
    private var offeredPriority: SharedOtaUpdatePriority? = SharedOtaUpdatePriority.OPTIONAL
    private val buttons = mutableListOf<String>()
    private val store = OtaUpdateRequestedLocalDataSource()
    private val appliance = AspiIotAppliance("robot-1", "Robot", "p1", "g1", "1", "robot", emptyList(), "Robot", 0L, emptyList())

    private val viewModel by lazy {
        OtaUpdateViewModel(
            robotState,
            object : GetRobotNameUseCase { override fun invoke() = "Robot" },
            store,
            IotRxActionsDispatcher(IotActionsDispatcher(context), IotActionsResultReceiver(context, null)),
            object : GetAvailableOtaUpdatePriorityUseCase {
                override fun invoke() = Maybe.defer { offeredPriority?.let { Maybe.just(it) } ?: Maybe.empty() }
            },
            object : ObserveOtaUpdateStatusUseCase { override fun invoke() = updateStatus },
            object : GetCurrentIotApplianceUseCase { override fun invoke() = appliance },
            object : WaitForRobotReadyUseCase { override fun invoke() = Completable.complete() },
            object : AnalyticsDelegate {
                override fun sendEvent(event: DralalorAnalyticsEvent) {}
                override fun sendButtonTouchInside(paramAction: String) { buttons.add(paramAction) }
                override fun sendPageLoad(sectionLabel: String, elementType: String) {}
            }
        )
    }

    private fun status(battery: Int) = LocalRobotStatus("robot-1", RobotStatusMode.DOCKED)
        .copy(batteryLevel = battery, chargingState = LocalBatteryStatus.CHARGING)

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /** An offered update shows its requirements, then the progress, then the end of the update. */
    @Test
    fun anUpdateGoesFromRequirementsToProgressToFinished() {
        robotState.setRobotStatus(status(battery = 20))
        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        updateStatus.onNext(SharedOtaUpdatingStatus.NotStarted)

        val requirements = viewModel.stateFlow.value as OtaUpdateState.Requirements
        assertEquals(true, requirements.isUpdateSkippable)
        assertEquals(listOf(true, false), requirements.requirements.map { it.isValid })
        assertEquals(false, requirements.isStartButtonEnabled)
        // Both requirements name the robot
        val resources = ApplicationProvider.getApplicationContext<Context>().resources
        assertEquals(listOf(true, true), requirements.requirements.map { it.text.resolve(resources).contains(": Robot") })

        robotState.setRobotStatus(status(battery = 80))
        assertEquals(true, (viewModel.stateFlow.value as OtaUpdateState.Requirements).isStartButtonEnabled)

        updateStatus.onNext(SharedOtaUpdatingStatus.Updating(SharedOtaUpdatePriority.MANDATORY, 40))
        assertEquals(OtaUpdateState.Progression.InProgress(isUpdateSkippable = false, updateProgression = 40), viewModel.stateFlow.value)

        offeredPriority = null
        updateStatus.onNext(SharedOtaUpdatingStatus.Done)
        assertEquals(OtaUpdateState.Progression.Finished, viewModel.stateFlow.value)
    }

    /** Putting an optional update off stores the request for the appliance and closes the sheet. */
    @Test
    fun puttingTheUpdateOffStoresTheRequestAndCloses() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        Realm.init(ApplicationProvider.getApplicationContext())
        robotState.setRobotStatus(status(battery = 80))
        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        updateStatus.onNext(SharedOtaUpdatingStatus.NotStarted)

        viewModel.onUserIntent(OtaUpdateUserIntent.ClickOnCancelUpdate)

        assertEquals(OtaUpdateState.Closed, viewModel.stateFlow.value)
        assertNotNull(store.getRequestedOtaUpdate("robot-1").blockingGet())
        assertEquals(listOf("refuse_button"), buttons)
    }
}
