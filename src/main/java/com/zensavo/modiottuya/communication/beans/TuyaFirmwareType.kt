/*
 * Firmware channels, each carrying its integer code; codes skip 2, 7, 8.
 */
package com.zensavo.modiottuya.communication.beans

enum class TuyaFirmwareType(val value: Int) {
    MAIN_WIFI(0),
    BLUETOOTH(1),
    GPRS(3),
    ZIGBEE(4),
    MHZ_433(5),
    NB_IOT(6),
    MCU(9)
}
