/*
 * Maps four pairing-code statuses to numeric codes, rising by ten from 3000 to 3030.
 */
package com.zensavo.modiotseb.pairing.ble.models

enum class DeviceCodeStatus(val status: Int) {
    NO_PAIRING_STARTED(3000),
    PAIRING_ON_GOING(3010),
    CODE_RECEIVED(3020),
    CODE_WRONG_FORMAT(3030);

    companion object
}
