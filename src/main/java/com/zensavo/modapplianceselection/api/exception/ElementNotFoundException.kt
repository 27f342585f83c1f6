package com.zensavo.modapplianceselection.api.exception

/**
 * An exception describing an element that was not found.
 */
class ElementNotFoundException : Exception {
    /**
     * Instantiate a new ElementNotFoundException based on a message.
     *
     * @param message the message
     */
    constructor(message: String) : super(message) {}
}
