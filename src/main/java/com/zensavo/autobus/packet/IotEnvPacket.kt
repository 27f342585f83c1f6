/*
 * Carries an environment URL on the bus, with a default source.
 */
package com.zensavo.autobus.packet

data class IotEnvPacket(
    val envUrl: String,
    val packetSource: String = "AppConfigurationApi"
) : BusPacket
