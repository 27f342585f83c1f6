/*
 * Bridge state with a required enable flag and optional ssid and passwd; toString leaves out
 * passwd.
 */
package com.calverex.smart.android.device.bridge.bean

class DeviceBridgeInfo(
    var enable: Int,
    var ssid: String? = null,
    var passwd: String? = null,
    var hide: Int = 0,
    var follow: Int = 0,
) {
    override fun toString(): String {
        return "DeviceBridgeInfo(enable=$enable, ssid=$ssid, isHide=" +
                "$hide, isFollow=$follow)"
    }
}
