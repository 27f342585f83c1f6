/*
 * Gathers the module's Rx callbacks into one Function1 whose caseIndex picks the body.
 * ApplianceSelectionApiImpl supplies the repositories, the kitchenware cache and the resource
 * lock. Cases feed one another: case 2 fans out through case 9 for each appliance group and yields
 * a pair in the shape case 3 consumes, and case 5 maps each user appliance through case 8. Inputs
 * arrive untyped and are cast per case, so the wrong shape raises ClassCastException, which Rx
 * reports as an error when the call runs inside an operator.
 */
package com.zensavo.modapplianceselection.api

import com.zensavo.dralalor.communication.receivers.actions.branerex.ActionLambda
import com.zensavo.dralalor.user.datasource.DelegatingFunction
import com.zensavo.mod.content.ui.alertstepbystep.ActionMapper
import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepository
import com.zensavo.modapplianceselection.api.data.selection.FullQualifiedUserAppliance
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.gateway.OwnedApplianceRemote

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.rxkotlin.toObservable

import org.koin.core.component.get

class ApplianceSelectionLambda(
    val impl: ApplianceSelectionApiImpl,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    /**
     * Returns Any, so a wrapping MappingFunction casts the result back to what the calling
     * operator needs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any =
        when (caseIndex) {
            0 -> {
                // An empty list yields an empty list, and duplicate applianceIds are looked up
                // once each. flatMapSingle emits in completion order, so the result may not follow
                // the input order.
                val userAppliances = input as List<UserAppliance>
                val applianceIds = userAppliances.map { it.applianceId }
                val appliances = Observable.fromIterable(applianceIds)
                    .flatMapSingle(
                        MappingFunction<Any?, SingleSource<Any?>>(1) { applianceId ->
                            impl.getApplianceById(applianceId as String)
                        }
                    )
                    .toList()
                impl.resourceLock.withLock(appliances)
            }

            // Cases 1 and 6 are identical: each resolves one user appliance to its catalogue
            // entry.
            1 -> {
                val userAppliance = input as UserAppliance
                impl.getApplianceById(userAppliance.applianceId)
            }

            2 -> {
                // Ignores the owned appliances' own content beyond the ActionMapper steps. Each
                // element reaching case 9 is an appliance group id, and SelectionMapper case 0
                // flattens the per-group lists. For example, [[k1, k2], [k3]] becomes the pair
                // ([k1, k2, k3], userKitchenware).
                val userKitchenware = input as List<*>
                impl.getOwnedAppliancesSingle()
                    .map(MappingFunction<Any?, List<Any?>>(10, ActionMapper(3)))
                    .flatMapObservable(MappingFunction<Any?, ObservableSource<Any?>>(11, ActionMapper(4)))
                    .flatMapSingle(MappingFunction<Any?, SingleSource<Any?>>(12, ApplianceSelectionLambda(impl, 9)))
                    .toList()
                    .map(MappingFunction<Any?, Pair<Any?, Any?>>(14, SelectionMapper(userKitchenware, 0)))
            }

            3 -> {
                // First is the catalogue kitchenware and second the user's, matching the order
                // SelectionMapper case 0 builds. The case returns Unit so it can serve as a map
                // step.
                val (kitchenware, userKitchenware) = input as Pair<*, *>
                impl.kitchenwareCache.update(kitchenware as List<*>, userKitchenware as List<*>)
                Unit
            }

            // The input is ignored.
            4 -> impl.syncKitchenwareLocalWithRemote()

            5 -> {
                // An empty list yields an empty list of FullQualifiedUserAppliance.
                val userAppliances = input as List<UserAppliance>
                userAppliances.toObservable()
                    .flatMapSingle(MappingFunction<Any?, SingleSource<Any?>>(9, ApplianceSelectionLambda(impl, 8)))
                    .toList()
            }

            6 -> {
                val userAppliance = input as UserAppliance
                impl.getApplianceById(userAppliance.applianceId)
            }

            7 -> {
                val ownedApplianceDescription = input as OwnedApplianceRemote
                // Reads the repository straight from Koin instead of going through
                // impl.getApplianceById.
                impl.get<ApplianceRepository>().getApplianceById(ownedApplianceDescription.applianceId)
            }

            8 -> {
                val userAppliance = input as UserAppliance
                impl.getApplianceById(userAppliance.applianceId)
                    .map(MappingFunction<Any?, FullQualifiedUserAppliance>(15, SelectionMapper(userAppliance, 1)))
            }

            9 -> {
                val applianceGroupId = input as String
                impl.getKitchenwares(applianceGroupId)
            }

            10 -> {
                val userApplianceId = input as String
                val repository = impl.getUserKitchenwareRepository()
                // Passes null for withPreviouslyUsed, then hands the result and the same
                // userApplianceId to the follow-up Completable.
                repository.getUserKitchenwares(userApplianceId, null)
                    .flatMapCompletable(DelegatingFunction(17, ActionLambda(22, repository, userApplianceId)))
            }

            11 -> {
                // Case 11 and the fallback both push true into lockState and ignore the input.
                impl.resourceLock.lockState.onNext(true)
                Unit
            }

            else -> {
                impl.resourceLock.lockState.onNext(true)
                Unit
            }
        }
}
