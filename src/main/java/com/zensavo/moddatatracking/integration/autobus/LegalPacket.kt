/*
 * Bus packet from which LegalGatewayImpl takes the legal web view's URL and version.
 */
package com.zensavo.moddatatracking.integration.autobus

import com.zensavo.autobus.packet.BusPacket

data class LegalPacket(val legalBaseUrl: String, val legalWebViewVersion: String, val packetSource: String = "AppConfigurationApi") : BusPacket
