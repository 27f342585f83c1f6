/*
 * Lets a Kotlin function object be passed where RxJava expects an io.reactivex Function, such as a
 * map or flatMap step. The type fixed at construction picks both the class the wrapped function is
 * cast to and the class its result is cast to, and apply does no other work. Each type must be
 * paired with a function of the matching class. A mismatch is not caught when the adapter is
 * built; it throws ClassCastException on the first apply. In the state mapper below, type 0 wraps
 * a LambdaDispatcher so that a kitchenware list becomes a Pair, and type 2 wraps an ActionMapper
 * whose result must be a List.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition

import com.zensavo.dralalor.map.permanent.activity.LambdaDispatcher
import com.zensavo.mod.content.ui.alertstepbystep.ActionMapper
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceSelectionV3ApplianceEditionPresenter.ApplianceEditionPartialState
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.state.ApplianceEditionState
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.ApplianceSelectionV3CategoryPresenter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.CategoryPresenterFunction
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ApplianceSelectionV3OrchestratorContract
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryViewModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.SummaryResultMapperFunction
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.SummaryViewModelFunction
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.model.SummaryAppliance
import com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist.KitchenwareUpdateFunction
import io.reactivex.MaybeSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import app.lambdas.ApplianceBatchFunction

// Adapts a Kotlin function to an RxJava Function; type selects the wrapped function and its result type.
class ApplianceEditionFunctionAdapter(
    @JvmField val type: Int,
    @JvmField val function: Function1<*, *>
) : Function<Any, Any> {

    /**
     * The result is whatever the wrapped function returns, checked only by the cast. A null result
     * fails every non-null cast here and throws instead of being emitted.
     */
    override fun apply(t: Any): Any {
        return when (type) {
            0 -> (function as LambdaDispatcher).invoke(t) as Pair<*, *>
            // Adapter types 1, 3, 4 and 5 accept a state mapper only when that mapper's own step
            // returns the matching class. Mapper step 1 returns ApplianceEditionState, step 0 a
            // Single, step 4 a DataFetchSuccess partial state and the last step a Maybe.
            1 -> (function as ApplianceEditionStateMapper).invoke(t) as ApplianceEditionState
            2 -> (function as ActionMapper).invoke(t) as List<*>
            3 -> (function as ApplianceEditionStateMapper).invoke(t) as SingleSource<*>
            4 -> (function as ApplianceEditionStateMapper).invoke(t) as ApplianceEditionPartialState
            5 -> (function as ApplianceEditionStateMapper).invoke(t) as MaybeSource<*>
            6 -> (function as CategoryPresenterFunction).invoke(t) as ApplianceSelectionV3CategoryPresenter.PartialState.DataFetchSuccess
            7 -> (function as LambdaDispatcher).invoke(t) as ApplianceSelectionV3OrchestratorContract.Presenter.Action
            8 -> (function as SummaryViewModelFunction).invoke(t) as ObservableSource<*>
            // Types 9 and 27 share the same cast to SingleSource, so either may be chosen for an
            // ApplianceEditionLambda.
            9 -> (function as ApplianceEditionLambda).invoke(t) as SingleSource<*>
            // Types 10 and 12 make identical calls and casts, as do types 11 and 14, 15 and 16,
            // and 8 and 22, so each of these pairs behaves the same.
            10 -> (function as ActionMapper).invoke(t) as ApplianceSelectionV3SummaryViewModel.ApplianceSelectionV3SummaryActionResult
            11 -> (function as SummaryViewModelFunction).invoke(t) as List<*>
            12 -> (function as ActionMapper).invoke(t) as ApplianceSelectionV3SummaryViewModel.ApplianceSelectionV3SummaryActionResult
            13 -> (function as ApplianceBatchFunction).invoke(t) as List<*>
            14 -> (function as SummaryViewModelFunction).invoke(t) as List<*>
            15 -> (function as SummaryViewModelFunction).invoke(t) as SingleSource<*>
            16 -> (function as SummaryViewModelFunction).invoke(t) as SingleSource<*>
            17 -> (function as SummaryViewModelFunction).invoke(t) as SummaryAppliance
            18 -> (function as LambdaDispatcher).invoke(t) as Triple<*, *, *>
            19 -> (function as LambdaDispatcher).invoke(t) as Pair<*, *>
            20 -> (function as SummaryResultMapperFunction).invoke(t) as ApplianceSelectionV3SummaryViewModel.ApplianceSelectionV3SummaryActionResult
            // Type 21 runs the function only for its effect and drops its return value, so that
            // value is never checked. It always emits the shared LoadBrand.Empty result.
            21 -> {
                (function as SummaryResultMapperFunction).invoke(t)
                ApplianceSelectionV3SummaryViewModel.ApplianceSelectionV3SummaryActionResult.LoadBrand.Empty
            }
            22 -> (function as SummaryViewModelFunction).invoke(t) as ObservableSource<*>
            23 -> (function as SummaryResultMapperFunction).invoke(t) as List<*>
            24 -> (function as KitchenwareUpdateFunction).invoke(t) as SingleSource<*>
            25 -> (function as ApplianceBatchFunction).invoke(t) as Int
            26 -> (function as ApplianceBatchFunction).invoke(t) as Pair<*, *>
            27 -> (function as ApplianceEditionLambda).invoke(t) as SingleSource<*>
            28 -> (function as KitchenwareUpdateFunction).invoke(t) as MaybeSource<*>
            else -> (function as ApplianceBatchFunction).invoke(t) as Pair<*, *>
        }
    }
}
