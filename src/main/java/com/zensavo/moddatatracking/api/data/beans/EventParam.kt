package com.zensavo.moddatatracking.api.data.beans

/**
 * One parameter of an event; sent as "key": value inside the event's params object.
 */
data class EventParam(val key: String, val value: Any)
