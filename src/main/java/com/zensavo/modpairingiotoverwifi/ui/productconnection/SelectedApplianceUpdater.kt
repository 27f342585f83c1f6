/*
 * Returns the currently selected appliance, and throws when the view model has no
 * applianceSelection.
 */
package com.zensavo.modpairingiotoverwifi.ui.productconnection

internal suspend fun ProductConnectionViewModel.updateSelectedAppliance() =
    applianceSelection!!.getSelectedAppliance()
