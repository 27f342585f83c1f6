/*
 * Provides the presenter's stream steps as functions from one stream value to the next, with type
 * picking the step once at construction. The steps read the presenter's API, domain service,
 * reducer and kitchenware keys. They also write its selectedKitchenwareKeys field and its
 * partialStates stream. Step 0 pairs an appliance with its kitchenware, which is the Pair shape
 * step 4 turns into a DataFetchSuccess.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition

import com.zensavo.dralalor.map.permanent.activity.LambdaDispatcher
import com.zensavo.dralalor.user.datasource.DelegatingFunction
import com.zensavo.mod.content.ui.alertstepbystep.ActionMapper
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceSelectionV3ApplianceEditionPresenter.ApplianceEditionPartialState
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.state.ApplianceEditionState
import io.reactivex.Maybe
import io.reactivex.Single

// Presenter stream steps; type selects which step runs.
class ApplianceEditionStateMapper(
    @JvmField val presenter: ApplianceSelectionV3ApplianceEditionPresenter,
    @JvmField val type: Int
) : Function1<Any, Any> {

    /**
     * The casts to generic Pair and List are unchecked. Because of erasure only the outer class is
     * checked here, so a wrong element type surfaces later, where an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any): Any {
        return when (type) {
            0 -> getSelectedKitchenwareList(input as Appliance)
            1 -> mapWithPartialState(input as Pair<ApplianceEditionPartialState, ApplianceEditionState>)
            2 -> setSelectedKitchenwareList(input as List<Kitchenware>)
            3 -> {
                // Step 3 keeps only the pair's second value as the selected keys, ignores the
                // first value and returns Unit.
                presenter.selectedKitchenwareKeys = (input as Pair<*, *>).second as List<String>
                Unit
            }
            4 -> displaySelectedKitchenwareList(input as Pair<Appliance, List<Kitchenware>>)
            else -> getPartialState(input as ApplianceEditionState)
        }
    }

    private fun getPartialState(state: ApplianceEditionState): Maybe<*> {
        val applianceId = state.applianceId
        return if (applianceId != null) {
            presenter.applianceSelectionApi.getAppliance(applianceId)
                .flatMapMaybe(DelegatingFunction(29, ActionMapper(25)))
        } else {
            // Without an appliance id the step completes empty, so nothing is fetched and nothing
            // is emitted downstream.
            Maybe.empty<Any>()
        }
    }

    private fun getSelectedKitchenwareList(appliance: Appliance): Single<*> {
        val applianceGroupId = appliance.applianceGroup?.id
        // With no group id the list is empty. With a group but no cached keys, the full list is
        // fetched and mapped to a List. Otherwise only the cached keys are fetched.
        val single: Single<*> = if (applianceGroupId != null) {
            val kitchenwareKeys = presenter.kitchenwareKeys
            if (kitchenwareKeys == null) {
                presenter.applianceSelectionApi.getKitchenwareList(applianceGroupId, true)
                    .map(ApplianceEditionFunctionAdapter(2, ActionMapper(26)))
            } else {
                presenter.applianceSelectionApi.getKitchenwareListByKeys(applianceGroupId, kitchenwareKeys)
            }
        } else Single.just(emptyList<Kitchenware>())
        // Pairs the appliance with its kitchenware list
        return single.map(ApplianceEditionFunctionAdapter(0, LambdaDispatcher(appliance, 19)))
    }

    /**
     * The reducer receives the partial state first and the previous state second.
     */
    private fun mapWithPartialState(pair: Pair<ApplianceEditionPartialState, ApplianceEditionState>): ApplianceEditionState {
        val (partialState, oldState) = pair
        return presenter.reducer.reduce(partialState, oldState)
    }

    private fun setSelectedKitchenwareList(list: List<Kitchenware>) {
        // Kitchenware without a key is dropped, so three items with one null key give two selected
        // keys.
        presenter.selectedKitchenwareKeys = list.mapNotNull { it.key }
        // The emitted partial state carries the list that was just stored, so the field and the
        // stream hold the same keys.
        presenter.partialStates.onNext(ApplianceEditionPartialState.NewSelectedKitchenwareList(presenter.selectedKitchenwareKeys))
    }

    private fun displaySelectedKitchenwareList(elements: Pair<Appliance, List<Kitchenware>>): ApplianceEditionPartialState.DataFetchSuccess {
        return elements.let {
            // The domain name resource is null when the appliance has no first domain id. The keys
            // are copied into a new ArrayList rather than passed on as the mapped list.
            ApplianceEditionPartialState.DataFetchSuccess(elements.first.thumbs,
                presenter.isEditMode, elements.first.id, elements.first.firstDomainId?.let { presenter.domainService.getDomainById(it).nameResId },
                ArrayList(elements.second.mapNotNull { it.key })
            )
        }
    }
}
