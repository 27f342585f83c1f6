/*
 * Mutable bridge settings whose ssid and passwd default to empty strings and whose enable, hide
 * and follow flags default to 0.
 */
package com.calverex.smart.android.device.bridge.bean

class BridgeConfigureInfo(
    var ssid: String = "",
    var passwd: String? = "",
    var enable: Int = 0,
    var hide: Int = 0,
    var follow: Int = 0,
) {
    override fun toString(): String {
        return "BridgeConfigureInfo(ssid='$ssid', passwd=$passwd, " +
                "enable=$enable, hide=$hide, follow=$follow)"
    }
}
