package com.zensavo.modpairingiotoverwifi.ui.productconnection

import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface

/**
 * A null appliance throws before selection is attempted.
 */
internal suspend fun ProductConnectionViewModel.selectAppliance(appliance: ApplianceInterface?) =
    applianceSelection.selectAppliance(appliance!!, true)
