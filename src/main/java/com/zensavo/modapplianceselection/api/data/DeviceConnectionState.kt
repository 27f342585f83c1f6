/*
 * Four connection states a device can report, from connecting to not associated.
 */
package com.zensavo.modapplianceselection.api.data

enum class DeviceConnectionState {
    CONNECTING, CONNECTED, DISCONNECTED, NOT_ASSOCIATED
}
