/*
 * Enum of timeouts, each naming a device status that was not received in time, with its integer
 * code.
 */
package com.zensavo.modiotseb.pairing.ble.error

/**
 * Codes run from 0x00 to 0x03 and match each entry's ordinal.
 */
enum class DeviceStatusTimeout(val code: Int, val description: String) {
    WIFI_NTP_PING_OK(0x00, "didn't receive device status \"WIFI_NTP_PING_OK\" in time"),
    CONNECTED_BROKER(0x01, "didn't receive device status \"PAIRING_CONNECTED_BROKER\" in time"),
    PHASE2_OK(0x02, "didn't receive device status \"PAIRING_PHASE2_OK\" in time"),
    ABORT_PAIRING(0x03, "didn't receive device status \"ABORT_PAIRING_DONE\" in time")

}
