/*
 * Pairs an Appliance with the user's own record of it: a required userApplianceId plus an optional
 * product id, selected capacity and nickname.
 */
package com.zensavo.modapplianceselection.ui.screens.ownedappliance.model

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.gateway.OwnedApplianceCapacity

data class OwnedAppliance(
    val appliance: Appliance,
    val userApplianceId: String,
    val productId: String?,
    val selectedCapacity: OwnedApplianceCapacity?,
    val nickname: String?
)
