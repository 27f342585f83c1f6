package com.zensavo.modpairingiotoverwifi.ui.productconnection

import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface

/**
 * A null appliance, or no selection (the flow calls it only when the app gives one), throws before selection is attempted.
 */
internal suspend fun ProductConnectionViewModel.selectAppliance(appliance: ApplianceInterface?) =
    applianceSelection!!.selectAppliance(appliance!!, true)
