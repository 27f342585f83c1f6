/*
 * Bus packet carrying a star-projected list of user appliances and a source string.
 */
package com.zensavo.modapplianceselection.integration.autobus

import com.zensavo.autobus.packet.BusPacket

data class UserAppliancePacket(
    val userAppliance: List<*>,
    val packetSource: String
) : BusPacket
