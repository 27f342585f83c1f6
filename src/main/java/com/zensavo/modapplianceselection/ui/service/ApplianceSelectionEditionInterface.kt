package com.zensavo.modapplianceselection.ui.service

import android.app.Activity
import io.reactivex.Single

interface ApplianceSelectionEditionInterface {

    sealed class EditionType {
        /**
        When the user add a new product
         */
        class AdditionType : EditionType()

        /**
        When the user change the current appliance for another one
         */
        class ChangeType(
            formerUserApplianceId: String,
            newUserApplianceId: String
        ) : EditionType()

        /**
        When the user just delete an appliance
         */
        class DeletionType : EditionType()
    }

    /**
     * When Adding or Changing an appliance, which screen is shown:
     *  - OWNED_APPLIANCE when the OwnedAppliance screen should be shown
     *  - QUIT we give the control back to the app
     */
    enum class ProductChangePostRedirection {
        OWNED_APPLIANCE,
        QUIT
    }

    /**
     * Which screen follows an appliance added, changed or deleted.
     */
    fun resolveRedirection(editionType: EditionType): Single<ProductChangePostRedirection>

    /**
     * Unpairs the connected appliance [applianceId] the user appliance [userApplianceId] stands for.
     */
    fun unpairAppliance(activity: Activity, userApplianceId: String, applianceId: String?): Single<ProductChangePostRedirection>
}
