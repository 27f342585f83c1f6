/*
 * Carries the host's selection setup over the bus; the selection gateway copies the draft flag,
 * the default appliance map and the owned appliances into its subjects.
 */
package com.zensavo.modapplianceselection.integration.autobus

import com.zensavo.autobus.packet.BusPacket
import com.zensavo.modapplianceselection.api.environment.model.DefaultAppliance
import com.zensavo.modapplianceselection.api.gateway.OwnedApplianceRemote
import com.zensavo.modapplianceselection.api.gateway.ProductDomain

data class ApplianceSelectionPacket(
    val hasDraft: Boolean,
    val applianceMap: Map<String, DefaultAppliance>,
    val isMultiProductEnabled: Boolean,
    val appliances: List<OwnedApplianceRemote>,
    val filters: List<ProductDomain>,
    val source: String

) : BusPacket
