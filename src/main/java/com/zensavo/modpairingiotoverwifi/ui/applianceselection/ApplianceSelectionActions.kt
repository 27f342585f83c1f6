package com.zensavo.modpairingiotoverwifi.ui.applianceselection

import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface

/**
 * The screen's answer to a tap on an appliance card (the member the screen's actions override).
 */
internal interface ApplianceSelectionActions {
    fun onClickAppliance(appliance: ApplianceInterface, emptySlot: Boolean)
}
