/*
 * Saves the user's selected appliances and then, for each appliance, stores the filtered
 * kitchenware of its group as user kitchenware, with all I/O going through
 * useCase.applianceSelectionApi. Any kind other than 0 and 1 is the entry point. It saves the
 * list, reloads appliances, and passes each appliance that has an id to a kind 0 instance. Kind 0
 * fetches the group's kitchenware, filters it, converts each item with KeyMatchFunction kind 0,
 * and hands the list to a kind 1 instance for saving. Every nested step is wrapped in
 * IndexedFunction with the kind that matches its result type.
 */
package app.lambdas

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.selection.userappliance.SelectDefaultAppliancesUseCase
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import com.zensavo.modcore.extension.rx.filterToSingleList
import com.zensavo.modcore.extension.rx.mapFlatToList
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class SelectDefaultAppliancesFunction(useCase: SelectDefaultAppliancesUseCase, kind: Int) :
    Function1<Any?, Any?> {
    private val useCase: SelectDefaultAppliancesUseCase
    private val kind: Int

    init {
        this.useCase = useCase
        this.kind = kind
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val appliance = value as Appliance
                val applianceId = appliance.id
                val applianceGroupId = appliance.applianceGroup?.id

                // Without a group id, no kitchenware is fetched and the id is emitted directly.
                // Callers in this file pass only appliances with a non-null id, so they reach the
                // else branch only when the group id is missing.
                return if (applianceId != null && applianceGroupId != null) {
                    useCase.applianceSelectionApi
                        .getKitchenwareList(applianceGroupId)
                        .filterToSingleList(DispatchLambda(4))
                        .mapFlatToList(KeyMatchFunction(applianceId, 0))
                        .flatMapCompletable(
                            IndexedFunction(3, SelectDefaultAppliancesFunction(useCase, 1))
                                as Function<Any?, CompletableSource>
                        )
                        .toSingle { applianceId }
                } else {
                    Single.just(applianceId)
                }
            }
            1 -> {
                val userKitchenwares = value as List<UserKitchenware>
                // Returns the save's CompletableSource as is; IndexedFunction kind 3 asserts that
                // type.
                return useCase.applianceSelectionApi.saveUserKitchenwares(userKitchenwares)
            }
            else -> {
                val newUserAppliances = value as List<UserAppliance>
                // Appliances are read only after the save, and each one that has an id is run
                // through kind 0 in turn; toList collects the per-appliance results before the
                // final map.
                return useCase.applianceSelectionApi.saveUserAppliances(newUserAppliances)
                    .j(useCase.applianceSelectionApi.getAppliances())
                    .flatMapObservable(
                        IndexedFunction(0, DispatchLambda(2)) as Function<Any?, ObservableSource<Any?>>
                    )
                    .filter { (it as Appliance).id != null }
                    .flatMapSingle(
                        IndexedFunction(1, SelectDefaultAppliancesFunction(useCase, 0))
                            as Function<Any?, SingleSource<Any?>>
                    )
                    .toList()
                    .map(IndexedFunction(2, DispatchLambda(3)))
            }
        }
    }
}
