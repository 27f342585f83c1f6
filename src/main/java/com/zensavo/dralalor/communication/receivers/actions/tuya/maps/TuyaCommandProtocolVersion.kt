/*
 * Command protocol versions, each carrying a two-character string value; the companion object is
 * empty.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

enum class TuyaCommandProtocolVersion constructor(val value: String) {
    V1("01"),
    V2("02");

    companion object
}
