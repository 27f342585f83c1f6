package com.zensavo.modapplianceselection.ui.screens.appliancedetail

import android.app.Activity

import com.zensavo.modapplianceselection.ui.service.ApplianceSelectionEditionInterface

import io.reactivex.Single

/**
 * kind picks the behaviour. With 0 the owner must be an ApplianceDetailFragment, and with any
 * other value an ApplianceDetailViewModel. A wrong owner throws a cast exception.
 */
class ApplianceEditionFunction(
    private val owner: Any,
    private val kind: Int
) : Function2<Any?, Any?, Any> {
    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            // Edition finished (success or error): close the fragment's dialog
            0 -> {
                val redirection = first as ApplianceSelectionEditionInterface.ProductChangePostRedirection?
                return (owner as ApplianceDetailFragment).progressDialog?.dismiss() ?: Unit
            }
            // New user appliance chosen: run the edition interface, then continue with the new id
            else -> {
                // In this branch the first argument must be a non-null String and the second an
                // Activity.
                val newUserApplianceId = first as String
                val activity = second as Activity
                return with(owner as ApplianceDetailViewModel) {
                    val editionInterface = environmentUiDataSource.selectionEditionInterface
                    // Without an edition interface, unpairing is skipped and the flow goes on as
                    // if the appliance is owned.
                    val single = if (editionInterface != null) {
                        editionInterface.unpairAppliance(activity, userApplianceId, domainKey)
                    } else {
                        Single.just(ApplianceSelectionEditionInterface.ProductChangePostRedirection.OWNED_APPLIANCE)
                    }
                    // The former user appliance is deleted, then the redirection of the change is
                    // resolved; without an edition interface it is OWNED_APPLIANCE.
                    single.flatMap<ApplianceSelectionEditionInterface.ProductChangePostRedirection> {
                        applianceSelectionApi.deleteUserAppliance(userApplianceId)
                            .andThen(
                                editionInterface?.resolveRedirection(
                                    ApplianceSelectionEditionInterface.EditionType.ChangeType(userApplianceId, newUserApplianceId)
                                ) ?: Single.just(ApplianceSelectionEditionInterface.ProductChangePostRedirection.OWNED_APPLIANCE)
                            )
                    }
                }
            }
        }
    }
}
