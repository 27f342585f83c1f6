/*
 * Two places to save a map, each with a two-character code.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

internal enum class TuyaMapSaveMode(val mode: String) {
    Locally("00"),
    OnCloud("01");
}
