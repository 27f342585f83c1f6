/*
 * Lists the actions the edition screen can send: object cases carry no data, and data-class cases
 * carry the nickname text, the field's focus or the kitchenware keys.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.userintent

sealed class ApplianceEditionUserIntent {

    object PageResumed : ApplianceEditionUserIntent()

    /**
     * Carries only the focus change of the nickname field, not its text.
     */
    data class EditApplianceNickname(val hasFocus: Boolean) : ApplianceEditionUserIntent()

    data class UpdateApplianceNickname(val applianceNickname: String) : ApplianceEditionUserIntent()

    data class ContinueClick(val applianceNickname: String) : ApplianceEditionUserIntent()

    object AddKitchenwareClick : ApplianceEditionUserIntent()

    object CancelAddProductClick : ApplianceEditionUserIntent()

    /**
     * The key list is untyped, like the state's currentlySelectedKitchenwareKeys.
     */
    data class NewSelectedKitchenwareKeys(val selectedKitchenwareKeys: List<*>) : ApplianceEditionUserIntent()

    object GoToManualClick : ApplianceEditionUserIntent()
}
