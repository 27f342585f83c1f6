/*
 * Names the known subscribe states. Status text that matches none of them maps to UNKNOWN.
 */
package com.zensavo.modiotseb.pairing.applianceconnection.service.beans

internal enum class SubscribeStatus {
    UNKNOWN,
    INTERNAL_READY,
    ACKNOWLEDGED,
    ACKNOWLEDGED_CHANGED,
    COMPLETED,
    FINALIZED;

    companion object
}
