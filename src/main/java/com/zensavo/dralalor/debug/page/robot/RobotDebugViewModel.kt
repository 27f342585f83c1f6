/*
 * Loads robot details when the page starts and turns them into display rows. A Start lifecycle
 * event becomes a GetData action. actionToActionResult runs the use case and wraps the mapped rows
 * in a Data result, onActionResult forwards them as an OnNewData partial state, and reduce
 * replaces the whole state with those rows. Failures never reach the view as errors; they are
 * logged and shown as a single error row.
 */
package com.zensavo.dralalor.debug.page.robot

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.debug.page.robot.RobotDebugContract.RobotDebugEvent
import com.zensavo.dralalor.debug.page.robot.RobotDebugContract.RobotDebugState
import com.zensavo.dralalor.debug.page.robot.RobotDebugContract.RobotDebugUserIntent
import com.zensavo.dralalor.debug.page.robot.RobotDebugViewModel.RobotDebugAction
import com.zensavo.dralalor.debug.page.robot.RobotDebugViewModel.RobotDebugActionResult
import com.zensavo.dralalor.debug.page.robot.RobotDebugViewModel.RobotDebugPartialState
import com.zensavo.dralalor.debug.page.robot.data.GetDebugRobotUseCase
import io.reactivex.Observable
import timber.log.Timber

class RobotDebugViewModel(private val getDebugRobot: GetDebugRobotUseCase) :
    AbsMviViewModel<RobotDebugUserIntent, RobotDebugAction, RobotDebugActionResult, RobotDebugPartialState, RobotDebugState, RobotDebugEvent>() {

    override fun initialState(): RobotDebugState {
        return RobotDebugState(listOf())
    }

    /**
     * Only Start triggers a load, so the data is fetched again each time the page receives Start;
     * every other lifecycle event yields no actions.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<RobotDebugAction> {
        return when (lifecycleEvent) {
            MviLifecycleEvent.Start -> RobotDebugAction.GetData.toList()
            else -> listOf() // DO NOTHING
        }
    }

    override fun actionToActionResult(action: RobotDebugAction): Observable<RobotDebugActionResult> {
        return when (action) {
            // A null value becomes the subtitle ERROR, so RobotType.IpAddress with no value
            // renders as the row ("IP address", "ERROR"). Any upstream error is logged with Timber
            // and replaced by one fatal error row, after which the stream completes.
            RobotDebugAction.GetData -> getDebugRobot()
                .map { list -> list.map { RobotDebugState.RobotDebugItem(it.type.toTitle(), it.value ?: "ERROR") } }
                .doOnError { Timber.e(it) }
                .onErrorReturnItem(
                    listOf(
                        RobotDebugState.RobotDebugItem("FATAL ERROR occurred when trying to fetch the robot data", "ERROR")
                    )
                )
                .map { RobotDebugActionResult.Data(it) }
        }
    }

    override fun onActionResult(actionResult: RobotDebugActionResult) {
        return when (actionResult) {
            is RobotDebugActionResult.Data -> publishPartialState(RobotDebugPartialState.OnNewData(actionResult.data))
        }
    }

    override fun reduce(
        currentState: RobotDebugState,
        partialState: RobotDebugPartialState
    ): RobotDebugState {
        // The current state is ignored: each OnNewData replaces the rows entirely rather than
        // appending to them.
        return when (partialState) {
            is RobotDebugPartialState.OnNewData -> RobotDebugState(partialState.data)
        }
    }

    /**
     * Because this when is used as a value, it must cover every RobotType, so adding a type
     * requires a new title here.
     */
    private fun GetDebugRobotUseCase.RobotType.toTitle(): String =
        when (this) {
            GetDebugRobotUseCase.RobotType.RobotId -> "Robot ID"
            GetDebugRobotUseCase.RobotType.IpAddress -> "IP address"
            GetDebugRobotUseCase.RobotType.MacAddress -> "MAC address"
            GetDebugRobotUseCase.RobotType.CurrentFirmware -> "Current firmware"
            GetDebugRobotUseCase.RobotType.Nickname -> "Nickname"
            GetDebugRobotUseCase.RobotType.HomeWifiSsid -> "Home WiFi SSID"
            GetDebugRobotUseCase.RobotType.Timezone -> "Timezone"
        }

    sealed class RobotDebugAction : MviAction {
        object GetData : RobotDebugAction()
    }

    sealed class RobotDebugActionResult : MviActionResult {
        data class Data(val data: List<RobotDebugState.RobotDebugItem>) : RobotDebugActionResult()
    }

    sealed class RobotDebugPartialState : MviPartialState {
        data class OnNewData(val data: List<RobotDebugState.RobotDebugItem>) : RobotDebugPartialState()
    }

}
