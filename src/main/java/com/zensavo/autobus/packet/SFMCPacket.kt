/*
 * Carries whether an initialization succeeded, as a bus packet with a default source.
 */
package com.zensavo.autobus.packet

data class SFMCPacket(
    val initSuccess: Boolean,
    val packetSource: String = "InitSfmcUseCaseImpl"
) : BusPacket
