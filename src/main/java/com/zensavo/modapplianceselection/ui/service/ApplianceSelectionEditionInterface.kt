package com.zensavo.modapplianceselection.ui.service

interface ApplianceSelectionEditionInterface {

    abstract class EditionType {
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

}
