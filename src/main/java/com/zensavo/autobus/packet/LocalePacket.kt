/*
 * Carries language, region and market settings plus their source on the bus.
 */
package com.zensavo.autobus.packet

data class LocalePacket(
    val lang: String,
    val region: String,
    val market: String,
    val packetSource: String
) : BusPacket
