/*
 * Restricted-area modes, each paired with its integer value.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

enum class RestrictedAreaMode(val value: Int) {
    ALL_FORBIDDEN(0),
    MOP_FORBIDDEN(2)
}
