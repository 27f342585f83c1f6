package com.zensavo.modapplianceselection.ui.screens.selectionv3

import com.zensavo.mod.content.ui.alertstepbystep.ActionMapper
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modcore.extension.rx.filterToSingleList
import com.zensavo.modcore.extension.rx.mapFlatToList
import io.reactivex.Completable
import io.reactivex.CompletableSource

class KitchenwareFetchFunction(
    val presenter: ApplianceSelectionV3Presenter,
    val userApplianceId: String?,
    val kind: Int
) : Function1<Any, Any> {

    /**
     * Kind 0 takes a list of appliance ids; any other kind takes an appliance and saves its
     * group's kitchenware.
     */
    override fun invoke(value: Any): Any =
        if (kind != 0) {
            val appliance = value as Appliance
            val applianceGroupId = appliance.applianceGroup?.id
            // An appliance with no group has no kitchenware to fetch, so the step completes at
            // once.
            if (applianceGroupId != null) {
                presenter.applianceSelectionApi
                    .getKitchenwareList(applianceGroupId, false)
                    .filterToSingleList(ActionMapper(19))
                    .mapFlatToList(SelectionMapFunction(userApplianceId, 1))
                    .flatMapCompletable(DelegatingFunction<CompletableSource>(7, PresenterFunction(presenter, 2)))
            } else {
                // Completing here keeps the following kitchenware save in the presenter chain
                // running.
                Completable.complete()
            }
        } else {
            val allApplianceIds = value as List<*>
            // The loading state map is first narrowed to the given user appliance id when that id
            // is not null.
            presenter.gateway.loadingStateSubject.y()
                .map(DelegatingFunction<Map<*, *>>(5, SelectionMapFunction(userApplianceId, 0)))
                .map(DelegatingFunction<Collection<*>>(6, ActionMapper(18)))
                .filterToSingleList(SelectionMapFunction(allApplianceIds, 2))
        }
}
