/*
 * Carries an anonymous user id and its source on the bus.
 */
package com.zensavo.autobus.packet

data class MonetizationPacket(
    val anonymousUserId: String,
    val packetSource: String
) : BusPacket
