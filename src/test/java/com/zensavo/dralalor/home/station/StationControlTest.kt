package com.zensavo.dralalor.home.station

import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.LocalStationMode
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract.StationControlBottomSheetModalState.ActionState
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract.StationControlBottomSheetModalState.ActionState.ButtonState
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract.StationControlBottomSheetModalState.DialogState
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract.StationControlBottomSheetModalUserIntent.ActionCardClicked
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalContract.StationControlBottomSheetModalUserIntent.ConfirmationDialogButtonClicked
import com.zensavo.dralalor.home.station.composable.DialogStateIntentMapper
import com.zensavo.dralalor.home.station.usecase.cleanmop.SendStartCleanMopStationCommandUseCase
import com.zensavo.dralalor.home.station.usecase.drymop.GetMopDryingDurationFromStationUseCase
import com.zensavo.dralalor.home.station.usecase.drymop.SendStartDryingMopStationCommandUseCase
import com.zensavo.dralalor.home.station.usecase.drymop.SendStopDryingMopStationCommandUseCase
import com.zensavo.dralalor.home.station.usecase.emptydustbox.SendStartEmptyDustBoxStationCommandUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StationControlTest {

    private val commands = mutableListOf<String>()
    private val events = mutableListOf<DralalorAnalyticsEvent>()
    private val robotState = RobotStateManager()

    private val viewModel = StationControlBottomSheetModalViewModel(
        robotState,
        object : SendStartCleanMopStationCommandUseCase {
            override suspend fun sendStartCleanMopStationCommand() { commands += "clean mop" }
        },
        object : SendStartDryingMopStationCommandUseCase {
            override suspend fun sendStartDryingMopStationCommand() { commands += "dry mop" }
        },
        object : SendStopDryingMopStationCommandUseCase {
            override suspend fun sendStopDryingMopStationCommand() { commands += "stop drying" }
        },
        object : SendStartEmptyDustBoxStationCommandUseCase {
            override suspend fun startEmptyDustBoxStationCommand() { commands += "empty dust box" }
        },
        object : GetMopDryingDurationFromStationUseCase {
            override fun invoke(): Int? = 3
        },
        object : DispatcherProvider {
            override val ioDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
        },
        object : AnalyticsDelegate {
            override fun sendEvent(event: DralalorAnalyticsEvent) { events += event }
            override fun sendButtonTouchInside(paramAction: String) {}
            override fun sendPageLoad(sectionLabel: String, elementType: String) {}
        },
    ).apply { onLifecycleEvent(MviLifecycleEvent.Create) }

    @Test
    fun theCardsFollowTheStationAndOnlyAConfirmedCommandIsSent() {
        assertEquals(ActionState(enabled = false, buttonState = ButtonState.START), viewModel.stateFlow.value.dryMopActionState)
        val docked = LocalRobotStatus("robot-1", RobotStatusMode.DOCKED).copy(chargingState = LocalBatteryStatus.CHARGING, isMopDetected = true)

        // The station washing the mop takes no other job; away from its dock the mop isn't dried, nor washed without a mop.
        robotState.setRobotStatus(docked.copy(stationMode = LocalStationMode.MOP_CLEANING))
        assertEquals(ActionState(enabled = true, buttonState = ButtonState.IN_PROGRESS), viewModel.stateFlow.value.cleanMopActionState)
        assertEquals(ActionState(enabled = false, buttonState = ButtonState.START), viewModel.stateFlow.value.dryMopActionState)
        assertEquals(ActionState(enabled = false, buttonState = ButtonState.START), viewModel.stateFlow.value.emptyDustBoxActionState)
        robotState.setRobotStatus(LocalRobotStatus("robot-1", RobotStatusMode.CLEANING))
        assertEquals(ActionState(enabled = false, buttonState = ButtonState.START), viewModel.stateFlow.value.cleanMopActionState)
        assertEquals(ActionState(enabled = false, buttonState = ButtonState.START), viewModel.stateFlow.value.dryMopActionState)
        assertEquals(ActionState(enabled = true, buttonState = ButtonState.START), viewModel.stateFlow.value.emptyDustBoxActionState)

        viewModel.onUserIntent(ActionCardClicked.StartEmptyDustBox)
        assertEquals(DialogState.StartEmptyDustBox(isRobotCleaning = true), viewModel.stateFlow.value.dialogState)
        viewModel.onUserIntent(ConfirmationDialogButtonClicked.StartEmptyDustBox.Cancel)
        robotState.setRobotStatus(docked.copy(stationMode = LocalStationMode.MOP_DRYING))
        assertEquals(ActionState(enabled = true, buttonState = ButtonState.STOP), viewModel.stateFlow.value.dryMopActionState)
        viewModel.onUserIntent(ActionCardClicked.StopDryMop)
        viewModel.onUserIntent(ConfirmationDialogButtonClicked.DryMop.Stop.Confirm)
        assertEquals(listOf("stop drying"), commands)
        assertEquals(DialogState.None, viewModel.stateFlow.value.dialogState)
        assertEquals(DralalorBtiEvent.StationControl.ConfirmationDialog.StopDryMop.Confirm, events.last())
    }

    @Test
    fun theSheetsDialogButtonsAnswerTheDialogShown() {
        viewModel.onUserIntent(ActionCardClicked.StartDryMop)
        DialogStateIntentMapper(viewModel, 1).invoke(viewModel.stateFlow.value.dialogState)
        assertEquals(DialogState.None, viewModel.stateFlow.value.dialogState)
        viewModel.onUserIntent(ActionCardClicked.StartCleanMop)
        DialogStateIntentMapper(viewModel, 0).invoke(viewModel.stateFlow.value.dialogState)
        assertEquals(listOf("clean mop"), commands)
    }
}
