/*
 * Carries access, refresh and OpenID tokens plus their source on the bus.
 */
package com.zensavo.autobus.packet

data class AuthPacket(
    val accessToken: String,
    val refreshToken: String,
    val openIdToken: String,
    val packetSource: String
) : BusPacket
