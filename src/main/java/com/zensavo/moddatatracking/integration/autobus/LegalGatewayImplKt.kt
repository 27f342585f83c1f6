/*
 * Tag naming the legal gateway on the bus, and TrackerPacket's default source.
 */
@file:JvmName("LegalGatewayImplKt")

package com.zensavo.moddatatracking.integration.autobus

internal const val SOURCE = "MOD-LegalFenlaVel"
