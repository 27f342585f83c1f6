package com.zensavo.modeventcollector.events

/**
 * Default implementation of the [GSEvent].
 * Here are the tracked events data.
 * Contains methods related to the event behavior
 */
abstract class GSEventImpl(
    override val type: String,
    private val destination: String,
) : GSEvent {
    /**
     * The event parameters
     */
    override val parameters = hashMapOf<String, Any?>()

    /**
     * The event destination
     */
    override fun getDestination(): String = destination

    /**
     * Empty companion object, present so that extension functions can be declared on
     * GSEventImpl.Companion.
     */
    companion object
}
