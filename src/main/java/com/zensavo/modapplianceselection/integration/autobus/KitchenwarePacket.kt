package com.zensavo.modapplianceselection.integration.autobus

import com.zensavo.autobus.packet.BusPacket

/**
 * Published by updateKitchenwares, holding both the full kitchenware list and the user's
 * kitchenware list.
 */
data class KitchenwarePacket(
    val allKitchenwareByUserAppliances: List<GSKitchenware>,
    val userKitchenware: List<GSKitchenware>,
    override val packetSource: String
) : BusPacket
