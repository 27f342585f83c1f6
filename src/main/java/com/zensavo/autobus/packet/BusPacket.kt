/*
 * Marker interface for values that can be published on the bus.
 */
package com.zensavo.autobus.packet

interface BusPacket
