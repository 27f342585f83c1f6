/*
 * Bus packet carrying a loosely typed device-state list and its sender's source name.
 */
package com.zensavo.modapplianceselection.integration.autobus

import com.zensavo.autobus.packet.BusPacket

data class ApplianceConnectionStateBusPacket(
    val devicesState: List<Any>,
    val packetSource: String
) : BusPacket
