/*
 * Upgrade modes with codes 0, 2 and 3, so value, not ordinal, gives the code.
 */
package com.zensavo.modiottuya.communication.beans

enum class TuyaUpgradeType(val value: Int) {
    NOTIFICATION(0),
    FORCED(2),
    CHECK(3)
}
