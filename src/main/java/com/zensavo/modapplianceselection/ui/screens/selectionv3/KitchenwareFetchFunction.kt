/*
 * Fetches data for one user appliance in two modes chosen by kind. A nonzero kind takes an
 * Appliance, fetches the kitchenware of its group, turns the kept items into UserKitchenware for
 * userApplianceId and replaces them through PresenterFunction kind 2, which yields a Completable.
 * Kind 0 takes a list of appliance ids and yields the default appliances whose ids are in it.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.EnumKitchenwareType
import com.zensavo.modapplianceselection.api.environment.model.DefaultAppliance
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modcore.extension.rx.filterToSingleList
import com.zensavo.modcore.extension.rx.mapFlatToList
import io.reactivex.Completable
import io.reactivex.CompletableSource

internal class KitchenwareFetchFunction(
    val presenter: ApplianceSelectionV3Presenter,
    val userApplianceId: String?,
    val kind: Int,
    val selectedKitchenwareKeys: List<String> = emptyList()
) : Function1<Any, Any> {

    override fun invoke(value: Any): Any =
        if (kind != 0) {
            val appliance = value as Appliance
            val applianceGroupId = appliance.applianceGroup?.getId()
            // An appliance with no group id has no kitchenware to look up, so the result completes
            // at once.
            if (applianceGroupId != null) {
                presenter.applianceSelectionApi
                    .getKitchenwareList(applianceGroupId, false)
                    .filterToSingleList { it.key != null && (it.isType(EnumKitchenwareType.IN_PACK) || it.key in selectedKitchenwareKeys) }
                    .mapFlatToList { SelectionMapFunction(userApplianceId, 1)(it) }
                    .flatMapCompletable { PresenterFunction(presenter, 2)(it) as CompletableSource }
            } else {
                Completable.complete()
            }
        } else {
            // The value is read only for membership tests, so its element type is left unchecked.
            val allApplianceIds = value as List<*>
            // The default appliances map is first narrowed to the given user appliance id when that id
            // is not null.
            presenter.gateway.defaultAppliances.firstOrError()
                .map { (SelectionMapFunction(userApplianceId, 0)(it) as Map<*, *>).values.map { appliance -> appliance as DefaultAppliance } }
                .filterToSingleList { SelectionMapFunction(allApplianceIds, 2)(it) as Boolean }
        }
}
