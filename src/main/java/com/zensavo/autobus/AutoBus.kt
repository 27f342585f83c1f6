/*
 * Routes BusPacket events through one relay to listeners filtered by class. Each packet that is
 * not an IdentityPacket is kept as the latest sticky value for its class. Publishing an
 * IdentityPacket re-emits the stored packets for its input types to all current listeners of those
 * types, after the identity packet itself.
 */
package com.zensavo.autobus

import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.IdentityPacket
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ConcurrentHashMap

import timber.log.Timber

class AutoBus : IAutoBus<BusPacket> {

    /**
     * Serialized so that publish can be called from several threads at once.
     */
    private val eventRelay: Relay<Any> = PublishRelay.create<Any>().toSerialized()
    val stickyEvents = ConcurrentHashMap<Class<*>, BusPacket>()

    override fun publish(event: BusPacket) {
        Timber.d("Publish %s", event::class.java.simpleName)
        eventRelay.accept(event)

        when (event) {
            // Replay the last sticky packet of every requested input type
            is IdentityPacket ->
                event.inputTypes
                    .filter {
                        stickyEvents.containsKey(it)
                    }
                    .forEach {
                        eventRelay.accept(stickyEvents[it]!!)
                    }
            else -> stickyEvents[event::class.java] = event
        }
    }

    override fun listen(eventClass: Class<*>): Observable<*> {
        Timber.d("New listener for %s", eventClass.simpleName)
        // Delivery moves to the io scheduler, so subscribers never run on the publishing thread.
        return eventRelay.ofType(eventClass).observeOn(Schedulers.io())
    }
}
