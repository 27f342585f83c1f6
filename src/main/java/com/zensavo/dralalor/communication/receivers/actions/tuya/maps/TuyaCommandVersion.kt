/*
 * Command versions, each pairing a header and a version string with a lengthEncodingSize.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

enum class TuyaCommandVersion constructor(val header: String, val version: String, val lengthEncodingSize: Int) {
    V1("aa", "00", 1),
    V2("aa", "01", 4),
    V3("ab", "00", 4),
    V4("ab", "01", 4)
}
