/*
 * Carries the app version name, version code and package name as a bus packet.
 */
package com.zensavo.autobus.packet

data class AppInfoPacket(
    val appVersion: String,
    val packageName: String,
    val appVersionCode: Int,
    val packetSource: String = "DralalorApplication"
) : BusPacket
