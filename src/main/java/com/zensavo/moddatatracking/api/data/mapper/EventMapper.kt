/*
 * Converts an in-memory Event into its Realm storage form and reads its stored parameters back.
 * toEventRealm copies the scalar fields, builds nested context, user, sender and flag Realm
 * objects, and stores the parameter list as one JSON string written by Gson. toEventParams parses
 * that string with the List<EventParam> type token, so both directions rely on Gson's default
 * shape for EventParam.
 */
package com.zensavo.moddatatracking.api.data.mapper

import com.google.gson.Gson
import com.zensavo.moddatatracking.api.data.beans.Event
import com.zensavo.moddatatracking.api.data.beans.EventParam
import com.zensavo.moddatatracking.api.data.local.beans.EventContextRealm
import com.zensavo.moddatatracking.api.data.local.beans.EventFlagRealm
import com.zensavo.moddatatracking.api.data.local.beans.EventRealm
import com.zensavo.moddatatracking.api.data.local.beans.EventSenderRealm
import com.zensavo.moddatatracking.api.data.local.beans.EventUserRealm
import io.realm.RealmList

fun Event.toEventRealm(): EventRealm {
    // Only the event id goes through the constructor; every other field is set afterwards.
    val eventRealm = EventRealm(eventId)
    eventRealm.eventDate = eventDate
    eventRealm.eventLibVersion = libVersion
    eventRealm.eventType = eventType
    eventRealm.eventSsid = ssid

    //context
    val eventContextRealm = EventContextRealm()
    val eventContext = context

    eventContextRealm.applicationLangMarket = eventContext.applicationMarket
    eventContextRealm.applicationLang = eventContext.applicationLang
    eventContextRealm.appLocale = eventContext.locale
    eventContextRealm.appModel = eventContext.model
    eventContextRealm.appPlatform = eventContext.platform
    eventContextRealm.appVersion = eventContext.applicationVersion
    eventContextRealm.osVersion = eventContext.osVersion
    eventContextRealm.deviceType = eventContext.deviceType
    eventContextRealm.schemaVersion = eventContext.schemaVersion
    // The spread copies the ids into a new RealmList in the same order, and an empty list gives an
    // empty RealmList.
    eventContextRealm.applianceIdsList = RealmList(*eventContext.applianceIdsList.toTypedArray())
    eventRealm.eventContext = eventContextRealm

    //user
    val eventUser = user
    val eventUserRealm = EventUserRealm()
    eventUserRealm.anonymousId = eventUser.anonymousId
    eventUserRealm.userId = eventUser.userId
    eventUserRealm.rcuId = eventUser.rcuId
    eventRealm.eventUser = eventUserRealm

    //params
    eventRealm.eventParamsJsonFormat = Gson().toJson(eventParams)

    //senders
    eventRealm.setEventSender(RealmList(*senders
            .map {
                // One EventSenderRealm is built per sender, in the original order.
                val eventSenderRealm = EventSenderRealm()
                eventSenderRealm.senderType = it.senderType
                // The sender's sent status is stored as isFlag, which is where the stored "already
                // sent" state for this sender lives.
                eventSenderRealm.isFlag = it.sent
                eventSenderRealm
            }
            .toTypedArray()))

    //flags
    val flag = flags
    val eventFlagRealm = EventFlagRealm()
    eventFlagRealm.isFlagAdvertising = flag.flagAdvertising
    eventFlagRealm.isFlagAudience = flag.flagAudience
    eventFlagRealm.isFlagCustom = flag.flagCustom
    eventRealm.eventFlags = eventFlagRealm

    return eventRealm

}

/**
 * The event's parameters, read back from the JSON they are stored as.
 */
internal fun EventRealm.toEventParams(): List<EventParam> =
    Gson().fromJson(eventParamsJsonFormat, EventMapperParamsTypeToken().type)
