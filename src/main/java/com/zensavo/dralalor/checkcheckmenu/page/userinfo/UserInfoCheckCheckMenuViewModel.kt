/*
 * Loads the user-info entries when the screen starts and turns them into display rows. A Start
 * lifecycle event yields the GetData action, and actionToActionResult runs the use case and
 * gathers its entries into one Data result. onActionResult forwards that result as an OnNewData
 * partial state. reduce then builds a new state from it, with one item per entry.
 */
package com.zensavo.dralalor.checkcheckmenu.page.userinfo

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.UserInfoCheckCheckMenuContract.UserInfoCheckCheckMenuEvent
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.UserInfoCheckCheckMenuContract.UserInfoCheckCheckMenuState
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.UserInfoCheckCheckMenuContract.UserInfoCheckCheckMenuUserIntent
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.data.GetCheckCheckMenuUserInfoUseCase
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.data.GetCheckCheckMenuUserInfoUseCase.UserInfoType

import io.reactivex.Observable
import io.reactivex.rxkotlin.toObservable

class UserInfoCheckCheckMenuViewModel(private val getCheckCheckMenuUserInfo: GetCheckCheckMenuUserInfoUseCase) :
    AbsMviViewModel<UserInfoCheckCheckMenuUserIntent, UserInfoCheckCheckMenuViewModel.UserInfoCheckCheckMenuAction, UserInfoCheckCheckMenuViewModel.UserInfoCheckCheckMenuActionResult, UserInfoCheckCheckMenuViewModel.UserInfoCheckCheckMenuPartialState, UserInfoCheckCheckMenuState, UserInfoCheckCheckMenuEvent>(false) {

    sealed class UserInfoCheckCheckMenuAction : MviAction {
        data object GetData : UserInfoCheckCheckMenuAction()
    }

    sealed class UserInfoCheckCheckMenuActionResult : MviActionResult {
        data class Data(val data: List<CheckCheckMenuInfo<UserInfoType>>) : UserInfoCheckCheckMenuActionResult()
    }

    sealed class UserInfoCheckCheckMenuPartialState : MviPartialState {
        data class OnNewData(val data: List<CheckCheckMenuInfo<UserInfoType>>) : UserInfoCheckCheckMenuPartialState()
    }

    /**
     * The list stays empty until the first load's partial state is reduced.
     */
    override fun initialState() = UserInfoCheckCheckMenuState(emptyList())

    /**
     * Every Start event asks for a fresh load. All other lifecycle events ask for nothing.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<UserInfoCheckCheckMenuAction> = when (lifecycleEvent) {
        MviLifecycleEvent.Start -> listOf(UserInfoCheckCheckMenuAction.GetData)
        else -> emptyList()
    }

    override fun actionToActionResult(action: UserInfoCheckCheckMenuAction): Observable<UserInfoCheckCheckMenuActionResult> = when (action) {
        // toList waits for the use case's Observable to complete, then merges every list it
        // emitted into one. A source that never completes produces no Data. For example, one
        // emission of [Email, IotLogin] gives a single Data with two entries.
        UserInfoCheckCheckMenuAction.GetData -> getCheckCheckMenuUserInfo()
                .flatMap { it.toObservable() }
                .map { info -> info }
                .toList()
                .map<UserInfoCheckCheckMenuActionResult> { UserInfoCheckCheckMenuActionResult.Data(it) }
                .toObservable()
    }

    /**
     * The new state is built only from the partial state, so currentState is ignored and earlier
     * items are replaced rather than merged.
     */
    override fun reduce(currentState: UserInfoCheckCheckMenuState, partialState: UserInfoCheckCheckMenuPartialState) = when (partialState) {
        is UserInfoCheckCheckMenuPartialState.OnNewData -> UserInfoCheckCheckMenuState(partialState.data.map {
            // The row label is the enum constant's name, and a null value is shown as the text
            // NONE. For example, a missing mail preference becomes the row Email / NONE.
            UserInfoCheckCheckMenuState.UserInfoCheckCheckMenuItem(it.type.name, it.value ?: "NONE")
        })
    }

    override fun onActionResult(actionResult: UserInfoCheckCheckMenuActionResult) = when (actionResult) {
        is UserInfoCheckCheckMenuActionResult.Data -> publishPartialState(UserInfoCheckCheckMenuPartialState.OnNewData(actionResult.data))
    }
}
