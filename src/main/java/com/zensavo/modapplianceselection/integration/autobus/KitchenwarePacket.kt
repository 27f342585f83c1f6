/*
 * Published by the selection gateway to share all kitchenware keys for the user's appliances
 * together with the owned appliances.
 */
package com.zensavo.modapplianceselection.integration.autobus

import com.zensavo.autobus.packet.BusPacket
import com.zensavo.modapplianceselection.api.gateway.OwnedApplianceRemote

data class KitchenwarePacket(
    val allKitchenwareByUserAppliances: List<String>,
    val userKitchenware: List<OwnedApplianceRemote>,
    val packetSource: String
) : BusPacket
