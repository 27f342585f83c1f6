/*
 * Carries out presenter work chosen by kind. Kind 0 saves one selected appliance as a
 * UserAppliance, then its kitchenware, and emits the new id. Kind 1 passes an InternalAction to
 * the view. Kind 2 replaces user kitchenware. Any other kind ignores the value and fetches the
 * user appliances.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3

import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.ui.screens.selectionv3.ApplianceSelectionV3Presenter.InternalAction
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import io.reactivex.Completable
import io.reactivex.CompletableSource
import timber.log.Timber

internal class PresenterFunction(
    val presenter: ApplianceSelectionV3Presenter,
    val kind: Int
) : Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any): Any =
        if (kind == 0) {
            val selectedAppliance = value as ApplianceSelectionV3NavigationPacket.Action.SelectionDone.Appliance

            val appliance = UserAppliance()
            appliance.applianceId = selectedAppliance.id
            appliance.selectedCapacity = selectedAppliance.capacity
            appliance.nickname = selectedAppliance.nickname

            // Building this Completable does not run the save; andThen below subscribes it first.
            val saveUserApplianceCompletable: Completable = presenter.applianceSelectionApi.saveUserAppliance(appliance)

            // The appliance group's in-pack kitchenware and the selected kitchenware keys are saved
            // for the new user appliance. Errors from fetching the appliance or saving kitchenware
            // are logged and swallowed, so they never stop the id from being emitted.
            val updatedAction = presenter.applianceSelectionApi.getAppliance(appliance.applianceId)
                .flatMapCompletable {
                    // KitchenwareFetchFunction reads appliance.id only once the fetched appliance
                    // arrives.
                    KitchenwareFetchFunction(
                        presenter,
                        appliance.id,
                        1,
                        selectedAppliance.selectedKitchenwareList
                    )(it) as CompletableSource
                }
                .doOnError { Timber.e(it) }
                .onErrorComplete()

            // The save runs before the kitchenware step. A failed save is not swallowed here, so
            // the Single errors. toSingleDefault reads appliance.id when this chain is built, not
            // when it completes.
            saveUserApplianceCompletable.andThen(updatedAction)
                .toSingleDefault(appliance.id)
        } else if (kind != 1) {
            if (kind != 2) {
                // The value is ignored on this path.
                presenter.applianceSelectionApi.getUserAppliances()
            } else {
                val userKitchenwareList = value as List<UserKitchenware>
                // All items are assumed to share the first item's user appliance id. An empty list
                // makes no call and completes.
                userKitchenwareList.firstOrNull()?.let {
                    presenter.applianceSelectionApi.replaceUserKitchenwares(it.userApplianceId, userKitchenwareList)
                } ?: Completable.complete()
            }
        } else {
            val internalAction = value as InternalAction
            when (internalAction) {
                // Nothing leaves the view untouched.
                InternalAction.Nothing -> Unit
                is InternalAction.NewUserAppliancesCreated ->
                    presenter.view.returnSelectedUserAppliances(internalAction.userApplianceIds)
                is InternalAction.NewAppliancesSelection ->
                    presenter.view.returnSelectedAppliances(internalAction.selectedAppliances)
            }

            // Unit is returned so that every path yields a value.
            Unit
        }
}
