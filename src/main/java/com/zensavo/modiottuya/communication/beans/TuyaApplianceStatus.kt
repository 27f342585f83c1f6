/*
 * Connection state of an appliance: online, offline or not known.
 */
package com.zensavo.modiottuya.communication.beans

enum class TuyaApplianceStatus {
    ONLINE,
    OFFLINE,
    UNKNOWN
}
