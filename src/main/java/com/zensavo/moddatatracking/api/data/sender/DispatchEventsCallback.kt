/*
 * Reports one sender's outcome back to the dispatcher. Each handler logs the outcome. onResponse
 * and onError also pass it to fenlaVelApi with the sender's name. onSuccess marks this sender's
 * entries as sent on the returned events and persists that. All three end with finishSender for
 * the whole original batch, so the dispatcher can drop this sender from its running set.
 */
package com.zensavo.moddatatracking.api.data.sender

import com.zensavo.moddatatracking.api.data.SendEventCallback
import com.zensavo.moddatatracking.api.data.beans.Event
import com.zensavo.moddatatracking.api.utils.FenlaVelLogger
import retrofit2.Response

/**
 * Sender callback used to set events as "sent" for a sender and to tell the dispatcher when the sender is done
 */
class DispatchEventsCallback internal constructor(private val senderType: Sender.Type,
                                      private val dispatcher: EventDispatcherImpl,
                                      private val sendEventCallback: SendEventCallback,
                                      private val events: ArrayList<Event>) : Sender.SenderCallback<List<Event>> {

    fun onResponse(response: Response<*>) {
        FenlaVelLogger.api {
            "$senderType response"
        }

        dispatcher.fenlaVelApi.onSenderResponse(response, senderType.name)
        // Without this call the sender would stay running, and the batch would never reach
        // removal.
        dispatcher.finishSender(senderType, events, sendEventCallback)
    }

    fun onSuccess(result: ArrayList<Event>, response: Response<*>) {
        FenlaVelLogger.api {
            "Events successfully sent for sender = [$senderType]"
        }

        // Set sender as sent
        result.forEach { it.senders.filter { it.senderType === senderType }.forEach { it.sent = true } }

        // The sent flags are saved before finishSender, which may trigger removal of the batch.
        sendEventCallback.repository.eventLocalDataSource.setEventsSent(result)
        dispatcher.finishSender(senderType, events, sendEventCallback)
    }

    fun onError(t: Throwable) {
        FenlaVelLogger.api(t) {
            "Fail to send events to sender = [$senderType]"
        }
        dispatcher.fenlaVelApi.onSenderError(t, senderType.name)
        dispatcher.finishSender(senderType, events, sendEventCallback)
    }

}
