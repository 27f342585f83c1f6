package com.zensavo.moddatatracking.api.data.sender

import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.data.RemoveEventsCallback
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
     * Removing an absent type has no effect, so a sender reporting twice does not stop the others.
     */
    fun finishSender(senderType: Sender.Type, events: ArrayList<Event>, callback: SendEventCallback) {
        runningSenders.remove(senderType)

        // Every sender is done: the dispatched events are removed from local storage
        if (runningSenders.isEmpty()) {
            // Only the last sender to finish reaches this, so local removal runs once per
            // dispatch.
            val removeEventsCallback = RemoveEventsCallback(events, callback.repository)

            callback.repository.eventLocalDataSource.removeEvents(events, removeEventsCallback)
        }
    }
}
