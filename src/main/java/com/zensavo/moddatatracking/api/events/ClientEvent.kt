package com.zensavo.moddatatracking.api.events

/**
 * Contract for anything passed to tracking: a type string plus string-only parameters, so every
 * value must be converted to text first.
 */
interface ClientEvent {

    /**
     * The event type.
     */
    fun getType(): String

    /**
     * The event parameters.
     */
    fun getParameters(): Map<String, String>
}
