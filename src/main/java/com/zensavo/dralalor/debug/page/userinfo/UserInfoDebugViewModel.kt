/*
 * Drives a debug screen that lists user info values as titled rows, built on the MVI base class.
 * On the Start lifecycle event a single GetData action is issued. That action calls the use case,
 * turns each returned entry into an item with a readable title, and emits the whole list as one
 * Data result. The result is republished as an OnNewData partial state, and reduce swaps in a new
 * state holding just that list, so each load replaces the rows instead of adding to them.
 */
package com.zensavo.dralalor.debug.page.userinfo

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.debug.page.userinfo.UserInfoDebugContract.UserInfoDebugEvent
import com.zensavo.dralalor.debug.page.userinfo.UserInfoDebugContract.UserInfoDebugState
import com.zensavo.dralalor.debug.page.userinfo.UserInfoDebugContract.UserInfoDebugUserIntent
import com.zensavo.dralalor.debug.page.userinfo.data.GetDebugUserInfoUseCase
import com.zensavo.dralalor.debug.page.userinfo.data.GetDebugUserInfoUseCase.UserInfoType
import io.reactivex.Observable
import io.reactivex.rxkotlin.toObservable

class UserInfoDebugViewModel(private val getDebugUserInfo: GetDebugUserInfoUseCase) :
    AbsMviViewModel<UserInfoDebugUserIntent,
            UserInfoDebugViewModel.UserInfoDebugAction,
            UserInfoDebugViewModel.UserInfoDebugActionResult,
            UserInfoDebugViewModel.UserInfoDebugPartialState,
            UserInfoDebugState,
            UserInfoDebugEvent>() {

    /**
     * The screen starts with no rows until the first GetData result arrives.
     */
    override fun initialState(): UserInfoDebugState {
        return UserInfoDebugState(emptyList())
    }

    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<UserInfoDebugAction> {
        return when (lifecycleEvent) {
            // Only Start maps to a load; every other lifecycle event produces no action.
            MviLifecycleEvent.Start -> listOf(UserInfoDebugAction.GetData)
            else -> emptyList()
        }
    }

    override fun actionToActionResult(action: UserInfoDebugAction): Observable<UserInfoDebugActionResult> {
        return when (action) {
            UserInfoDebugAction.GetData -> {
                // Each emitted list is flattened into single entries, mapped to items in the same
                // order, and gathered back by toList, which emits only when the source completes;
                // for example [Email "x", IotLogin null] becomes ("Email address", "x") and ("IoT
                // login", "NONE").
                getDebugUserInfo()
                        .flatMap { it.toObservable() }
                        .map { info ->
                            UserInfoDebugState.UserInfoDebugItem(
                                    toTitle(info.type),
                                    info.value ?: "NONE"
                            )
                        }
                        .toList()
                        .map<UserInfoDebugActionResult> { UserInfoDebugActionResult.Data(it) }
                        .toObservable()
            }
        }
    }

    override fun onActionResult(actionResult: UserInfoDebugActionResult) {
        when (actionResult) {
            is UserInfoDebugActionResult.Data -> {
                publishPartialState(UserInfoDebugPartialState.OnNewData(actionResult.data))
            }
        }
    }

    override fun reduce(currentState: UserInfoDebugState, partialState: UserInfoDebugPartialState): UserInfoDebugState {
        // The current state is ignored: the new state holds only the latest list.
        return when (partialState) {
            is UserInfoDebugPartialState.OnNewData -> UserInfoDebugState(partialState.data)
        }
    }

    private fun toTitle(type: UserInfoType): String {
        // The when over the enum has no else branch, so adding a UserInfoType fails to compile
        // until a title is given here.
        return when (type) {
            UserInfoType.Email -> "Email address"
            UserInfoType.IotLogin -> "IoT login"
        }
    }

    sealed class UserInfoDebugAction : MviAction {
        object GetData : UserInfoDebugAction()
    }

    sealed class UserInfoDebugActionResult : MviActionResult {
        data class Data(val data: List<UserInfoDebugState.UserInfoDebugItem>) : UserInfoDebugActionResult()
    }

    sealed class UserInfoDebugPartialState : MviPartialState {
        data class OnNewData(val data: List<UserInfoDebugState.UserInfoDebugItem>) : UserInfoDebugPartialState()
    }
}
