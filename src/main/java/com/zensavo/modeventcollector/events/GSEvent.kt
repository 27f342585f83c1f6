package com.zensavo.modeventcollector.events

/**
 * Interface for the event
 */
interface GSEvent {
    /**
     * get the [GSEvent] type
     */
    val type: String
    /**
     * get the [GSEvent] parameters
     */
    val parameters: Map<String, Any?>
    /**
     * have the event engine destination
     */
    fun getDestination(): String
}
