package com.zensavo.moddatatracking.integration.autobus

import com.zensavo.autobus.packet.BusPacket

/**
 * Defaults its source to the legal module's tag, since LegalGatewayImpl is what publishes it.
 * [payload] is the tracked event a packet may carry, for the user tracker event dispatcher; the
 * consent packets carry none.
 */
data class TrackerPacket(val advertising: Boolean, val custom: Boolean, val audience: Boolean, val packetSource: String = SOURCE, val payload: Any? = null) : BusPacket
