package com.zensavo.modpairingiotcore.event

/**
 * Step of the account pairing that failed, sent as "error_type" of a pairing error event.
 */
enum class PairingErrorType(val value: String) {
    PUBLISH_TOPIC("PUBLISH_TOPIC"),
    SUBSCRIBE_TO_TOPIC("SUBSCRIBE_TO_TOPIC"),
    TOPIC_STATUS("TOPIC_STATUS"),
    WEB_VIEW("WEB_VIEW")
}
