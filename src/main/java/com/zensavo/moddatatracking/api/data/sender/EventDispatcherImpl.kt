package com.zensavo.moddatatracking.api.data.sender

import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.data.RemoveEventsTask
import com.zensavo.moddatatracking.api.data.SendEventCallback
import com.zensavo.moddatatracking.api.data.beans.Event
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * Event dispatcher will send events to the different senders provided by [SenderProviderImpl]
 */
internal class EventDispatcherImpl(private val senderProvider: SenderProviderImpl, val fenlaVelApi: FenlaVelApi) : EventDispatcher {

    /**
     * Concurrent map because sender callbacks may finish on other threads; one entry per sender
     * type still running.
     */
    private val runningSenders = ConcurrentHashMap<Sender.Type, Sender>()

    /**
     * Sends the events to every sender that one of them still waits for; with none left, the
     * events go straight to removal.
     */
    fun send(events: ArrayList<Event>, callback: SendEventCallback) {
        val types = events.flatMap { event -> event.senders.filter { !it.sent }.map { it.senderType } }.distinct()
        if (types.isEmpty()) {
            callback.repository.eventLocalDataSource.removeEvents(events, RemoveEventsTask(events, callback.repository))
            return
        }
        types.forEach { runningSenders[it] = senderProvider.createSender(it) }
        types.forEach { type ->
            val toSend = ArrayList(events.filter { event -> event.senders.any { it.senderType == type && !it.sent } })
            runningSenders[type]?.send(DispatchEventsCallback(type, this, callback, events), toSend)
        }
    }

    /**
     * Removing an absent type has no effect, so a sender reporting twice does not stop the others.
     */
    fun finishSender(senderType: Sender.Type, events: ArrayList<Event>, callback: SendEventCallback) {
        val allDone = synchronized(runningSenders) {
            runningSenders.remove(senderType)
            runningSenders.isEmpty()
        }

        // Every sender is done: the dispatched events are removed from local storage
        if (allDone) {
            // Only the last sender to finish reaches this, so local removal runs once per
            // dispatch.
            val removeEventsCallback = RemoveEventsTask(events, callback.repository)

            callback.repository.eventLocalDataSource.removeEvents(events, removeEventsCallback)
        }
    }
}
