/*
 * Builds the list of module names and versions for a check menu page through an MVI view model. On
 * the Start lifecycle event, the GetData action becomes a Data result: the view model calls the
 * injected use case and copies each entry into a state item. That result is published as an
 * OnNewData partial state, and reduce makes it the new item list. Other lifecycle events trigger
 * nothing, and the state starts with no items.
 */
package com.zensavo.dralalor.checkcheckmenu.page.modulesversion

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.checkcheckmenu.page.modulesversion.ModulesVersionCheckCheckMenuContract.ModulesVersionCheckCheckMenuEvent
import com.zensavo.dralalor.checkcheckmenu.page.modulesversion.ModulesVersionCheckCheckMenuContract.ModulesVersionCheckCheckMenuState
import com.zensavo.dralalor.checkcheckmenu.page.modulesversion.ModulesVersionCheckCheckMenuContract.ModulesVersionCheckCheckMenuState.ModulesVersionCheckCheckMenuItem
import com.zensavo.dralalor.checkcheckmenu.page.modulesversion.ModulesVersionCheckCheckMenuContract.ModulesVersionCheckCheckMenuUserIntent
import com.zensavo.dralalor.checkcheckmenu.page.modulesversion.data.GetCheckCheckMenuModulesVersionUseCase

import io.reactivex.Observable

/**
 * The use case is the only data source, and it is called synchronously each time GetData is turned
 * into a result.
 */
class ModulesVersionCheckCheckMenuViewModel constructor(
    val getCheckCheckMenuModulesVersion: GetCheckCheckMenuModulesVersionUseCase
) : AbsMviViewModel<
        ModulesVersionCheckCheckMenuUserIntent,
        ModulesVersionCheckCheckMenuViewModel.ModulesVersionCheckCheckMenuAction,
        ModulesVersionCheckCheckMenuViewModel.ModulesVersionCheckCheckMenuActionResult,
        ModulesVersionCheckCheckMenuViewModel.ModulesVersionCheckCheckMenuPartialState,
        ModulesVersionCheckCheckMenuState,
        ModulesVersionCheckCheckMenuEvent>(false) {

    override fun initialState(): ModulesVersionCheckCheckMenuState = ModulesVersionCheckCheckMenuState(items = emptyList())

    override fun onActionResult(actionResult: ModulesVersionCheckCheckMenuActionResult) {
        when (actionResult) {
            is ModulesVersionCheckCheckMenuActionResult.Data -> {
                publishPartialState(ModulesVersionCheckCheckMenuPartialState.OnNewData(data = actionResult.data))
            }
        }
    }

    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<ModulesVersionCheckCheckMenuAction> {
        return when (lifecycleEvent) {
            // Only Start maps to GetData; every other event yields an empty list.
            MviLifecycleEvent.Start -> listOf(ModulesVersionCheckCheckMenuAction.GetData)
            else -> emptyList()
        }
    }

    override fun actionToActionResult(action: ModulesVersionCheckCheckMenuAction): Observable<ModulesVersionCheckCheckMenuActionResult> =
        when (action) {
            // Observable.just takes a value that is already built, so the use case runs when this
            // method is called, not on subscription. Any exception it throws escapes here instead
            // of reaching subscribers.
            ModulesVersionCheckCheckMenuAction.GetData -> Observable.just<ModulesVersionCheckCheckMenuActionResult>(
                ModulesVersionCheckCheckMenuActionResult.Data(
                    data = ArrayList(
                        getCheckCheckMenuModulesVersion().map {
                            // Fields are copied one to one, and a null
                            // commitsDifferenceDescription stays null.
                            ModulesVersionCheckCheckMenuItem(
                                moduleName = it.moduleName,
                                version = it.version,
                                commitsDifferenceDescription = it.commitsDifferenceDescription
                            )
                        }
                    )
                )
            )
        }

    /**
     * The current state is ignored: each OnNewData replaces the whole item list instead of merging
     * with it.
     */
    override fun reduce(
        currentState: ModulesVersionCheckCheckMenuState,
        partialState: ModulesVersionCheckCheckMenuPartialState
    ): ModulesVersionCheckCheckMenuState = when (partialState) {
        is ModulesVersionCheckCheckMenuPartialState.OnNewData -> ModulesVersionCheckCheckMenuState(items = partialState.data)
    }

    /**
     * Each sealed hierarchy has a single subtype. Because actionToActionResult and reduce use when
     * as an expression without else, adding a subtype requires a new branch there.
     */
    sealed class ModulesVersionCheckCheckMenuAction : MviAction {
        object GetData : ModulesVersionCheckCheckMenuAction()
    }

    sealed class ModulesVersionCheckCheckMenuActionResult : MviActionResult {
        data class Data(val data: ArrayList<ModulesVersionCheckCheckMenuItem>) : ModulesVersionCheckCheckMenuActionResult()
    }

    sealed class ModulesVersionCheckCheckMenuPartialState : MviPartialState {
        data class OnNewData(val data: ArrayList<ModulesVersionCheckCheckMenuItem>) : ModulesVersionCheckCheckMenuPartialState()
    }
}
