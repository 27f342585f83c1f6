/*
 * Loads the module version list for a debug screen and holds it as MVI state. On the Start
 * lifecycle event it issues GetData. actionToActionResult calls the use case, maps each entry to a
 * view item and emits a Data result. onActionResult republishes that result as OnNewData, and
 * reduce turns it into a fresh state.
 */
package com.zensavo.dralalor.debug.page.modulesversion

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.debug.page.modulesversion.ModulesVersionDebugContract.ModulesVersionDebugEvent
import com.zensavo.dralalor.debug.page.modulesversion.ModulesVersionDebugContract.ModulesVersionDebugState
import com.zensavo.dralalor.debug.page.modulesversion.ModulesVersionDebugContract.ModulesVersionDebugUserIntent
import com.zensavo.dralalor.debug.page.modulesversion.ModulesVersionDebugViewModel.ModulesVersionDebugAction
import com.zensavo.dralalor.debug.page.modulesversion.ModulesVersionDebugViewModel.ModulesVersionDebugActionResult
import com.zensavo.dralalor.debug.page.modulesversion.ModulesVersionDebugViewModel.ModulesVersionDebugPartialState
import com.zensavo.dralalor.debug.page.modulesversion.data.GetDebugModulesVersionUseCase
import io.reactivex.Observable

class ModulesVersionDebugViewModel(
    private val getDebugModulesVersion: GetDebugModulesVersionUseCase
) : AbsMviViewModel<ModulesVersionDebugUserIntent, ModulesVersionDebugAction, ModulesVersionDebugActionResult,
        ModulesVersionDebugPartialState, ModulesVersionDebugState, ModulesVersionDebugEvent>() {

    /**
     * Starts with no rows, so the screen stays empty until the first Data result is reduced.
     */
    override fun initialState() = ModulesVersionDebugState(emptyList())

    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<ModulesVersionDebugAction> =
        when (lifecycleEvent) {
            // Start is the only event mapped to a load here; any other event gets whatever the
            // base class returns.
            MviLifecycleEvent.Start -> ModulesVersionDebugAction.GetData.toList()
            else -> super.actionsForLifecycleEvent(lifecycleEvent)
        }

    override fun actionToActionResult(action: ModulesVersionDebugAction): Observable<ModulesVersionDebugActionResult> =
        when (action) {
            ModulesVersionDebugAction.GetData -> {
                // The use case runs as soon as this method is called, not on subscription:
                // Observable.just only wraps the finished list, so an exception from the use case
                // leaves this method instead of travelling down the stream.
                val viewItems = getDebugModulesVersion()
                    .map {
                        // Fields are copied one to one, so the view list keeps the use case's size
                        // and order, and an empty result gives an empty list.
                        ModulesVersionDebugState.ModulesVersionDebugItem(
                            moduleName = it.moduleName,
                            version = it.version,
                            commitsDifferenceDescription = it.commitsDifferenceDescription
                        )
                    }
                Observable.just(ModulesVersionDebugActionResult.Data(viewItems))
            }
        }


    override fun onActionResult(actionResult: ModulesVersionDebugActionResult) {
        when (actionResult) {
            is ModulesVersionDebugActionResult.Data -> publishPartialState(ModulesVersionDebugPartialState.OnNewData(actionResult.data))
        }
    }

    /**
     * currentState is ignored, so each OnNewData replaces the whole list instead of merging into
     * it, and the latest load wins.
     */
    override fun reduce(
        currentState: ModulesVersionDebugState,
        partialState: ModulesVersionDebugPartialState
    ): ModulesVersionDebugState =
        when (partialState) {
            is ModulesVersionDebugPartialState.OnNewData -> ModulesVersionDebugState(partialState.data)
        }

    /**
     * actionToActionResult matches these cases with no else branch, so a new subtype needs a new
     * branch there.
     */
    sealed class ModulesVersionDebugAction : MviAction {
        object GetData : ModulesVersionDebugAction()
    }

    sealed class ModulesVersionDebugActionResult : MviActionResult {
        data class Data(val data: List<ModulesVersionDebugState.ModulesVersionDebugItem>) : ModulesVersionDebugActionResult()
    }

    sealed class ModulesVersionDebugPartialState : MviPartialState {
        data class OnNewData(val data: List<ModulesVersionDebugState.ModulesVersionDebugItem>) : ModulesVersionDebugPartialState()
    }
}
