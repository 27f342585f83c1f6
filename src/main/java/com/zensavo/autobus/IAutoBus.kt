/*
 * Declares the bus contract: publishing packets and listening for events by class.
 */
package com.zensavo.autobus

import com.zensavo.autobus.packet.BusPacket

import io.reactivex.Observable

interface IAutoBus<out T> {
    fun publish(event: BusPacket)
    fun listen(eventClass: Class<*>): Observable<*>
}
