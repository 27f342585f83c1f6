package com.zensavo.modapplianceselection.ui.screens.selectionv3

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.toUserKitchenware
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.ui.screens.selectionv3.ApplianceSelectionV3Presenter.InternalAction
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import io.reactivex.Completable
import io.reactivex.CompletableSource
import timber.log.Timber

class PresenterFunction(
    val presenter: ApplianceSelectionV3Presenter,
    val kind: Int
) : Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any): Any =
        if (kind == 0) {
            // Kind 0 expects a finished appliance selection packet and returns a single of the new
            // user appliance id.
            val selectedAppliance = value as ApplianceSelectionV3NavigationPacket.Action.SelectionDone.Appliance

            val appliance = UserAppliance()
            appliance.setApplianceId(selectedAppliance.id)
            appliance.setSelectedCapacity(selectedAppliance.capacity)
            appliance.setNickname(selectedAppliance.nickname)

            // The kitchenware list is built before saving, from the id the new user appliance
            // holds at this point.
            val userKitchenwareList = selectedAppliance.selectedKitchenwareList.map { kitchenware ->
                kitchenware.toUserKitchenware(appliance.getId())
            }

            val saveUserApplianceCompletable: Completable = presenter.applianceSelectionApi.saveUserAppliance(appliance)

            // Errors from fetching the appliance or saving kitchenware are logged and swallowed,
            // so they never stop the id from being emitted.
            val updatedAction = presenter.applianceSelectionApi.getAppliance(appliance.getApplianceId())
                .flatMapCompletable(
                    DelegatingFunction<CompletableSource>(
                        3,
                        KitchenwareFetchFunction(
                            presenter,
                            appliance.getId(),
                            1
                        )
                    )
                ).andThen(
                    presenter.applianceSelectionApi.saveUserKitchenwareList(userKitchenwareList)
                )
                .doOnError { Timber.e(it) }
                .onErrorComplete()

            // The user appliance is saved first; if that save fails the single fails and the error
            // is not swallowed.
            saveUserApplianceCompletable.andThen(updatedAction)
                .toSingleDefault(appliance.getId())
        } else if (kind != 1) {
            // Any kind other than 0, 1 or 2 ignores the value and loads the user appliances.
            if (kind != 2) {
                presenter.applianceSelectionApi.getUserAppliances()
            } else {
                val userKitchenwareList = value as List<Nothing>
                presenter.applianceSelectionApi.saveUserKitchenwareList(userKitchenwareList)
            }
        } else {
            // Kind 1 runs on the main thread and always returns Unit; Nothing leads to no view
            // call.
            val internalAction = value as InternalAction
            when (internalAction) {
                InternalAction.Nothing -> Unit
                is InternalAction.NewUserAppliancesCreated ->
                    presenter.view.returnSelectedUserAppliances(internalAction.userApplianceIds)
                is InternalAction.NewAppliancesSelection ->
                    presenter.view.returnSelectedAppliances(internalAction.selectedAppliances)
            }

            Unit
        }
}
