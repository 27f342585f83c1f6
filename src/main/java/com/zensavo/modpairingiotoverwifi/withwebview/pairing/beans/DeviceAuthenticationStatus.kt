/*
 * Authentication states that a device status string can map onto.
 */
package com.zensavo.modpairingiotoverwifi.withwebview.pairing.beans

enum class DeviceAuthenticationStatus {
    UNKNOWN,
    ACKNOWLEDGED,
    ACKNOWLEDGED_CHANGED,
    COMPLETED,
    FINALIZED;

    companion object
}
