/*
 * Implements the steps that load the summary's appliance list, using the state and services of an
 * ApplianceSelectionV3SummaryViewModel, with caseIndex picking the step. The fallback branch is
 * the entry point. For each selected appliance it chains steps 3, 4 and 5, then joins the results
 * with the device and owned-appliance lists. Step 1 merges that pair into one sorted list, and
 * step 0 turns it into the final Observable. Step 2 stands apart and registers product domains
 * with the view model's domainService.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.summary

import com.zensavo.dralalor.map.permanent.activity.LambdaDispatcher
import com.zensavo.mod.content.ui.alertstepbystep.ActionMapper
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.EnumKitchenwareType
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.gateway.ProductDomain
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceEditionFunctionAdapter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceEditionLambda
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryViewModel.ApplianceSelectionV3SummaryActionResult
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.model.SummaryAppliance

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

/**
 * Steps of the summary's appliance loading on [viewModel]; [caseIndex] selects the step.
 */
class SummaryViewModelFunction(val viewModel: ApplianceSelectionV3SummaryViewModel, val caseIndex: Int) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        when(caseIndex) {
            0 -> {
                val appliances = input as List<SummaryAppliance>

                // Reads only the first domains emission, or false if the stream completes without
                // one. That value is mapped through the appliance edition adapters before being
                // combined with the LoadProduct result below.
                return with(viewModel) {
                    applianceSelectionGateway
                        .observeDomains()
                        .first(false)
                        .flatMap(ApplianceEditionFunctionAdapter(9, ApplianceEditionLambda(7, this, appliances)))
                        .map(ApplianceEditionFunctionAdapter(10, ActionMapper(29)))
                        .toObservable()
                        .P(appliances.filterNot { it.id == selectionKey }.let {
                            // The list without the selection's own entry becomes LoadProduct.Empty
                            // when nothing is left, otherwise LoadProduct.Set with the remaining
                            // items.
                            if (it.isEmpty()) ApplianceSelectionV3SummaryActionResult.LoadProduct.Empty else ApplianceSelectionV3SummaryActionResult.LoadProduct.Set(it)
                        })
                }
            }
            1 -> {
                val summaryAppliances = input as Pair<List<SummaryAppliance>, List<SummaryAppliance>?>

                return viewModel.run {
                        // The second list must be non-null, or !! throws. It loses the
                        // selectionKey entry and gains the first list, then is filtered again
                        // because the first list may hold that entry too. Duplicates are dropped
                        // by equals, and the result is sorted with ApplianceListComparator. For
                        // example, second [A, B] and first [B, K], with K as the selectionKey,
                        // give [A, B, B, K], then [A, B, B], then [A, B] before sorting.
                        summaryAppliances.second!!.filterNot { it.id == selectionKey }
                            .toMutableList()
                            .apply{addAll(summaryAppliances.first)}
                                .filterNot { it.id == selectionKey }
                                .distinct()
                                .sortedWith(ApplianceSelectionV3SummaryViewModel.ApplianceListComparator)
                }
            }
            2 -> {
                val productDomainList = input as List<ProductDomain>
                // Adds each domain to domainService and returns, in input order, what each add
                // call gives back.
                return productDomainList.map { viewModel.domainService.add(it) }
            }
            3 ->{
                val summaryAppliance = input as SummaryAppliance
                // Fetches the full Appliance for the summary entry's id. Step 4 then expects a
                // Pair of that entry and the appliance as its input.
                return with(viewModel) {
                    applianceSelectionApi.getApplianceSingle(summaryAppliance.id)
                        .map(ApplianceEditionFunctionAdapter(19, LambdaDispatcher(summaryAppliance, 24)))
                }
            }
            4 ->{
                val pair = input as Pair<SummaryAppliance, Appliance>
                return with(viewModel) {
                    // The appliance must carry a group with a non-null id, otherwise !! throws
                    // NullPointerException. The kitchenware list is requested for that group.
                    applianceSelectionApi.getKitchenwareList(pair.second.applianceGroup?.id!!)
                        .map(ApplianceEditionFunctionAdapter(18, LambdaDispatcher(pair, 23)))
                }
            }
            5 -> {
                val (summaryAppliance, appliance, selectedKitchen) = input as Triple<SummaryAppliance, Appliance, List<Kitchenware>>
                // Copies the summary entry with an adjusted kitchenware count. Thumbs come from
                // the first media item, or are null when there is none.
                return summaryAppliance.let {
                    it.copy(
                        selectedKitchenwareCount = when (selectedKitchen.isNotEmpty()) {
                            true -> when (it.selectedKitchenwareCount != null) {
                                // Subtracts the kitchenware of this appliance's group that is
                                // non-selectable and of type IN_PACK, never going below zero. For
                                // example, a count of 3 with two such items gives 1, and a count
                                // of 1 with two such items gives 0.
                                true -> it.selectedKitchenwareCount!!.minus(selectedKitchen.filter { kitchenware ->
                                    appliance.applianceGroup?.id == kitchenware.applianceGroupId &&
                                            kitchenware.isSelectable == false &&
                                            kitchenware.isType(EnumKitchenwareType.IN_PACK)
                                }.size).coerceAtLeast(0)

                                false -> null
                            }

                            // An empty kitchenware list, like a null count above, leaves the count
                            // null.
                            false -> null
                        }, thumbs = appliance.medias?.firstOrNull()?.thumbs
                    )
                }
            }
            else -> {
                val devicesState = input as List<*>
                // Each of the three API lists falls back to an empty list on error, and so does
                // the whole zip, so a failing device or ownership call never fails this join.
                // userApplianceZipper combines those lists with devicesState, and zipWith pairs
                // its result, as the second element, with the loaded summaries.
                return viewModel.run {
                    // Steps 3, 4 and 5 run in turn for each selected appliance. flatMapSingle may
                    // emit results out of order, and the sort in step 1 sets the final order.
                    Observable.fromIterable(selectedAppliances)
                        .flatMapSingle(ApplianceEditionFunctionAdapter(15, SummaryViewModelFunction(this, 3)))
                        .flatMapSingle(ApplianceEditionFunctionAdapter(16, SummaryViewModelFunction(this, 4)))
                        .map(ApplianceEditionFunctionAdapter(17, SummaryViewModelFunction(this, 5)))
                        .toList()

                        .zipWith(
                            Single.zip(
                                    applianceSelectionApi.devicesSingle
                                        .onErrorReturnItem(emptyList()),
                                        applianceSelectionApi.pairedDevicesSingle
                                        .onErrorReturnItem(emptyList()),
                                        applianceSelectionApi.ownedAppliancesSingle
                                        .onErrorReturnItem(emptyList()),
                                        userApplianceZipper(this, devicesState)
                                )
                                .onErrorReturnItem(emptyList())
                        )
                        .map(ApplianceEditionFunctionAdapter(11, SummaryViewModelFunction(this, 1)))

                        .flatMapObservable(ApplianceEditionFunctionAdapter(8, SummaryViewModelFunction(this, 0)))
                }
            }
        }
    }
}
