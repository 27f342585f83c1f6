/*
 * Describes one connected station by mac, ip and rssi, with rssi held as a string.
 */
package com.calverex.smart.android.device.bridge.bean

class DeviceBridgeConnectInfo(var mac: String? = null, var ip: String?, var rssi: String?) {
    override fun toString(): String {
        return "DeviceBridgeConnectInfo(" +
                " mac=$mac, ip=$ip, rssi=$rssi)"
    }
}
