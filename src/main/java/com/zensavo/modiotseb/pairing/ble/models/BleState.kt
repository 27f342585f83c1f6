/*
 * Lists six readiness states in a fixed order, which sets each constant's ordinal.
 */
package com.zensavo.modiotseb.pairing.ble.models

enum class BleState {
    BLUETOOTH_NOT_AVAILABLE,
    LOCATION_PERMISSION_NOT_GRANTED,
    BLUETOOTH_NOT_ENABLED,
    LOCATION_SERVICES_NOT_ENABLED,
    READY,
    RETRIEVING
}
