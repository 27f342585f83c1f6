/*
 * Turns the asynchronous query result for stored events into send work. onChange copies the
 * records out of Realm, keeps at most EVENT_BATCH_SIZE of them and maps each one to an Event bean.
 * An empty list, or fewer than MIN_EVENTS_TO_SEND events while batching is off, ends the check by
 * clearing the repository's in-progress flag. Any other list goes to the repository's sendEvent.
 */
package com.zensavo.moddatatracking.api.data.local

import com.zensavo.moddatatracking.api.data.CheckEventToSendTask
import com.zensavo.moddatatracking.api.data.beans.Event
import com.zensavo.moddatatracking.api.data.beans.EventContext
import com.zensavo.moddatatracking.api.data.beans.EventFlags
import com.zensavo.moddatatracking.api.data.beans.EventUser
import com.zensavo.moddatatracking.api.data.local.beans.EventRealm
import com.zensavo.moddatatracking.api.data.mapper.toEventParams
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults

internal class PendingEventsListener(private val realm: Realm, private val checkEventToSend: CheckEventToSendTask, private val results: RealmResults<*>) : RealmChangeListener<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun onChange(newValue: Any) {
        var events = realm.copyFromRealm(newValue as RealmResults<EventRealm>)

        // Keeps the first 30 records in query order; with 45 stored events, 15 wait for a later
        // pass.
        if (events.size > EVENT_BATCH_SIZE) {
            events = events.subList(0, EVENT_BATCH_SIZE)
        }

        val eventList: List<Event> = events.map {
            val eventParams = it.toEventParams()
            // A record without user or context data throws here, so both must be set when the
            // event is stored.
            val eventUser = it.eventUser!!
            val eventUserBean = EventUser(eventUser.userId,
                    eventUser.anonymousId,
                    eventUser.rcuId)

            val eventContext = it.eventContext!!
            val eventContextBean = EventContext(eventContext.appVersion,
                    eventContext.appLocale,
                    eventContext.applicationLang,
                    eventContext.applicationLangMarket,
                    eventContext.appModel,
                    eventContext.osVersion,
                    eventContext.appPlatform,
                    eventContext.deviceType,
                    eventContext.applianceIdsList,
                    eventContext.schemaVersion)

            val eventFlags = it.eventFlags
            // Missing flags map to all false.
            val eventFlagsBean = EventFlags(eventFlags?.isFlagAudience ?: false, eventFlags?.isFlagCustom ?: false, eventFlags?.isFlagAdvertising ?: false)

            Event(it.eventId,
                    it.eventType,
                    it.eventDate,
                    it.eventLibVersion,
                    it.eventSsid,
                    eventContextBean,
                    eventFlagsBean,
                    eventUserBean,
                    eventParams,
                    it.eventSender)
        }

        eventList.checkEventToSend()
        // Detaching after the first call means later database changes do not start another send
        // for this fetch.
        results.removeAllChangeListeners()
    }

    private fun List<Event>.checkEventToSend() {
        if (isEmpty()) {
            checkEventToSend.repository.setCheckInProgress(false)
            return
        }

        // With batching off, 9 pending events wait and 10 are sent; with batching on, any
        // non-empty list is sent.
        if (!checkEventToSend.repository.fenlaVelApi.moduleConfig.batchEnabled
                && this.size < MIN_EVENTS_TO_SEND) {
            checkEventToSend.repository.setCheckInProgress(false)
            return
        }

        checkEventToSend.repository.sendEvent(this)
    }
}
