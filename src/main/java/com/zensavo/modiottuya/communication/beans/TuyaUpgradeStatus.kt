/*
 * Firmware upgrade states, each with an integer code from 0 to 2.
 */
package com.zensavo.modiottuya.communication.beans

enum class TuyaUpgradeStatus(val value: Int) {
    NO_UPDATE_AVAILABLE(0),
    UPDATE_AVAILABLE(1),
    UPDATING(2)
}
