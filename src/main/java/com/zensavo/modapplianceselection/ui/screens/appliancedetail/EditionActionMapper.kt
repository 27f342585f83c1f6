/*
 * Drives the confirm-then-act step of the appliance detail edition flow. Type 0 receives the
 * edition type and, unless it is NONE, waits on the alert Single held in value. It then hands the
 * answer to a type 1 instance whose value is that edition type. Type 1 turns a YES answer into a
 * change action, or a delete chain that unpairs, removes the appliance and reports
 * DeletionSuccess. Any other answer ends as DeletionFailure. Both types return a Single of
 * EditionAction, so the result plugs into flatMap through DelegatingFunction.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail

import androidx.fragment.app.FragmentActivity

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.ui.service.ApplianceSelectionEditionInterface
import com.zensavo.modcore.ui.alert.RxAlertState

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleSubscribeOn

/**
 * Lambdas turning an edition request into an [ApplianceDetailViewModel.EditionAction]; [type] selects which one [invoke] runs.
 */
internal class EditionActionMapper(
    val value: Any?,
    val viewModel: ApplianceDetailViewModel,
    val activity: FragmentActivity,
    val type: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // The value field holds the alert Single for type 0 but the EditionType for type 1, so
        // each instance must be built with the value its type expects.
        when (type) {
            0 -> {
                val editionType = input as EditionType
                // NONE returns at once, so the alert Single is never subscribed when there is
                // nothing to edit.
                if (editionType === EditionType.NONE) {
                    return Single.just(ApplianceDetailViewModel.EditionAction.NoneAction)
                }
                // Once the alert is answered, runs the action linked to the edition type
                @Suppress("UNCHECKED_CAST")
                val alertState = value as SingleSubscribeOn<RxAlertState>
                return alertState.flatMap<ApplianceDetailViewModel.EditionAction>(
                    DelegatingFunction(4, EditionActionMapper(editionType, viewModel, activity, 1))
                )
            }
            else -> {
                val rxAlertState = input as RxAlertState
                // Any answer other than YES gives DeletionFailure, even when the pending edition
                // was a change.
                if (rxAlertState != RxAlertState.YES) {
                    return Single.just(ApplianceDetailViewModel.EditionAction.DeleteAction.DeletionFailure)
                }
                val editionType = value as EditionType
                val userApplianceId = viewModel.userApplianceId
                return when (editionType) {
                    // CHANGE loads the user appliance, then the Appliance it points to. It maps
                    // that through the final branch of ApplianceDetailActionFunction into
                    // ChangeActionV3 or UnknownAction.
                    EditionType.CHANGE -> viewModel.applianceSelectionApi.getUserAppliance(userApplianceId)
                        .flatMap<Appliance>(DelegatingFunction(12, ApplianceDetailActionFunction(viewModel, 10)))
                        .map<ApplianceDetailViewModel.EditionAction>(DelegatingFunction(14, ApplianceDetailActionFunction(viewModel, 11)))
                    EditionType.DELETE -> {
                        // Without an edition interface, the flow acts as if unpairing returned
                        // OWNED_APPLIANCE and still deletes the appliance.
                        val editionInterface = viewModel.environmentUiDataSource.selectionEditionInterface
                        val redirection: Single<ApplianceSelectionEditionInterface.ProductChangePostRedirection> =
                            if (editionInterface != null) {
                                editionInterface.unpairAppliance(activity, userApplianceId, viewModel.domainKey)
                            } else {
                                Single.just(ApplianceSelectionEditionInterface.ProductChangePostRedirection.OWNED_APPLIANCE)
                            }
                        // isEditingSubject is set on subscribe and cleared on both success and error,
                        // so the flag never stays set after the chain ends.
                        redirection
                            .flatMap<ApplianceSelectionEditionInterface.ProductChangePostRedirection>(
                                DelegatingFunction(9, ApplianceDetailActionFunction(viewModel, 5))
                            )
                            .doOnSubscribe(FunctionConsumer(2, ApplianceDetailActionFunction(viewModel, 6)))
                            .doOnSuccess(FunctionConsumer(3, ApplianceDetailActionFunction(viewModel, 7)))
                            .doOnError(FunctionConsumer(4, ApplianceDetailActionFunction(viewModel, 8)))
                            .map<ApplianceDetailViewModel.EditionAction.DeleteAction.DeletionSuccess>(
                                DelegatingFunction(8, ApplianceDetailMapper(9))
                            )
                    }
                    else -> Single.just(ApplianceDetailViewModel.EditionAction.NoneAction)
                }
            }
        }
    }
}
