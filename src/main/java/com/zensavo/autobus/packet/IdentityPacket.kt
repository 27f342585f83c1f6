package com.zensavo.autobus.packet

/**
 * data class representing the input and output types of your registered identity implementation.
 */
data class IdentityPacket(
    val inputTypes: List<Class<*>>,
    val outTypes: MutableList<Any>,
    val packetSource: String
) : BusPacket
