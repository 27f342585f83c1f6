package com.zensavo.modpairingiotcore.event

/**
 * Type of a pairing analytics event, sent as its key.
 */
enum class EventType(val key: String) {
    DISPLAY_ELEMENT("DISPLAY_ELEMENT")
}
