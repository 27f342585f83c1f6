package com.zensavo.modapplianceselection.integration.autobus

import com.zensavo.autobus.packet.BusPacket

/**
 * Carries the configuration and domain data this module receives over the bus.
 */
data class ApplianceSelectionPacket(
    val draftAppliancesAreAllowed: Boolean,
    val defaultUserAppliances: Map<String, RecipeResult>,
    val isMultiApplianceEnabled: Boolean,
    val ownedAppliances: List<GSTokenCapability>,
    val productDomains: List<GSDomain>,
    override val packetSource: String

) : BusPacket
