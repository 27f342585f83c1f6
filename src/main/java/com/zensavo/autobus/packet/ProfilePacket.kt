/*
 * Carries profile service settings on the bus: base URLs, market, language, client id, brand,
 * profile perimeter, API version and key.
 */
package com.zensavo.autobus.packet

data class ProfilePacket(
    val rcuBaseUrl: String,
    val rcuMarket: String,
    val rcuLanguage: String,
    val rcuClientId: String,
    val rcuBrand: String,
    val dcpProfilePerimeter: String,
    val salesForceApiVersion: String,
    val apimKey: String,
    val apimBaseUrl: String,
    val packetSource: String
) : BusPacket
