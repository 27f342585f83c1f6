package com.zensavo.moddatatracking.api.data.sender

import com.zensavo.moddatatracking.api.data.beans.Event
import java.util.ArrayList

/**
 * The interface used for different sender
 */
interface Sender {

    /**
     * Send given events
     */
    fun send(callback: DispatchEventsCallback, events: ArrayList<Event>)

    /**
     * One value per backend; the name is what the API listener receives.
     */
    enum class Type {
        SEBANA, KIBANA
    }

    interface SenderCallback<in T> {
    }
}
