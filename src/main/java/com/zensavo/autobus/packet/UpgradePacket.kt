/*
 * Bus packet flagging an optional or mandatory upgrade, with its source.
 */
package com.zensavo.autobus.packet

data class UpgradePacket(
    val shouldUpgrade: Boolean,
    val mustUpgrade: Boolean,
    val packetSource: String
) : BusPacket
