/*
 * Carries an OkHttpClient instance on the bus, with a default source.
 */
package com.zensavo.autobus.packet

import okhttp3.OkHttpClient

data class NetworkPacket(
    val httpClient: OkHttpClient,
    val packetSource: String = "AppConfigurationApi"
) : BusPacket
