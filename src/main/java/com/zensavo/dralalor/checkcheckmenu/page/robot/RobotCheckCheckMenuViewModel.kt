/*
 * Loads the robot rows for the menu page through the MVI pipeline. A Start lifecycle event yields
 * a GetData action. actionToActionResult runs the robot use case and turns its infos into items
 * wrapped in Data. onActionResult publishes them as OnNewData, and reduce swaps them into the
 * state. The state starts with an empty list.
 */
package com.zensavo.dralalor.checkcheckmenu.page.robot

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.checkcheckmenu.page.robot.data.GetCheckCheckMenuRobotUseCase
import io.reactivex.Observable
import timber.log.Timber

class RobotCheckCheckMenuViewModel(
    getCheckCheckMenuRobot: GetCheckCheckMenuRobotUseCase
) :
    AbsMviViewModel<
        RobotCheckCheckMenuContract.RobotCheckCheckMenuUserIntent,
        RobotCheckCheckMenuViewModel.RobotCheckCheckMenuAction,
        RobotCheckCheckMenuViewModel.RobotCheckCheckMenuActionResult,
        RobotCheckCheckMenuViewModel.RobotCheckCheckMenuPartialState,
        RobotCheckCheckMenuContract.RobotCheckCheckMenuState,
        RobotCheckCheckMenuContract.RobotCheckCheckMenuEvent
        >(false) {
    private val robotUseCase = getCheckCheckMenuRobot

    // The page renders no rows until the first Data result arrives.
    override fun initialState(): RobotCheckCheckMenuContract.RobotCheckCheckMenuState =
        RobotCheckCheckMenuContract.RobotCheckCheckMenuState(emptyList())

    override fun actionToActionResult(action: RobotCheckCheckMenuAction): Observable<RobotCheckCheckMenuActionResult> =
        when (action) {
            // On success this yields one item per robot row, titled with its type; a row with no
            // value reads "NONE", and the switch-robot row's empty subtitle makes it clickable in
            // the fragment. Any error is logged and replaced by a single item whose subtitle is
            // "ERROR", so it is not clickable. The action stream therefore never ends in an error.
            RobotCheckCheckMenuAction.GetData -> robotUseCase()
                .map { infos ->
                    infos.map {
                        RobotCheckCheckMenuContract.RobotCheckCheckMenuState.RobotCheckCheckMenuItem(
                            title = it.type.name,
                            subtitle = it.value ?: "NONE"
                        )
                    }
                }
                .doOnError {
                    Timber.e(it)
                }
                .onErrorReturnItem(
                    listOf(
                        RobotCheckCheckMenuContract.RobotCheckCheckMenuState.RobotCheckCheckMenuItem(
                            title = "FATAL ERROR occurred when trying to fetch the robot data",
                            subtitle = "ERROR"
                        )
                    )
                )
                .map {
                    // Wraps either the mapped rows or the single error row, so every emission
                    // reaches onActionResult in the same shape.
                    RobotCheckCheckMenuActionResult.Data(
                        it
                    )
                }
        }

    // Data is the only result type, and each one is forwarded unchanged as an OnNewData partial
    // state.
    override fun onActionResult(result: RobotCheckCheckMenuActionResult) {
        when (result) {
            is RobotCheckCheckMenuActionResult.Data -> {
                publishPartialState(
                    RobotCheckCheckMenuPartialState.OnNewData(
                        data = result.data
                    )
                )
            }
        }
    }

    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<RobotCheckCheckMenuAction> =
        when (lifecycleEvent) {
            // Each Start event yields one GetData action, and every other lifecycle event yields
            // none.
            MviLifecycleEvent.Start -> listOf(RobotCheckCheckMenuAction.GetData)
            else -> emptyList()
        }

    override fun reduce(
        currentState: RobotCheckCheckMenuContract.RobotCheckCheckMenuState,
        partialState: RobotCheckCheckMenuPartialState
    ): RobotCheckCheckMenuContract.RobotCheckCheckMenuState =
        when (partialState) {
            is RobotCheckCheckMenuPartialState.OnNewData -> {
                // The current state is ignored. The new list replaces the old rows wholesale, so
                // an empty result clears the page.
                RobotCheckCheckMenuContract.RobotCheckCheckMenuState(
                    items = partialState.data
                )
            }
        }

    // Each sealed hierarchy here has exactly one subclass. The expression whens in
    // actionToActionResult and reduce need no else branch, so adding a subclass requires a new
    // branch in them.
    sealed class RobotCheckCheckMenuAction : MviAction {
        object GetData : RobotCheckCheckMenuAction()
    }

    sealed class RobotCheckCheckMenuActionResult : MviActionResult {
        data class Data(
            val data: List<RobotCheckCheckMenuContract.RobotCheckCheckMenuState.RobotCheckCheckMenuItem>
        ) : RobotCheckCheckMenuActionResult()
    }

    sealed class RobotCheckCheckMenuPartialState : MviPartialState {
        data class OnNewData(
            val data: List<RobotCheckCheckMenuContract.RobotCheckCheckMenuState.RobotCheckCheckMenuItem>
        ) : RobotCheckCheckMenuPartialState()
    }
}
