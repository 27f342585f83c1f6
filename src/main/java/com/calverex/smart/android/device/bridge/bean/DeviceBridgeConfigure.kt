/*
 * Serializable bridge configuration with a required resCode; its toString labels hide and follow
 * as isHide and isFollow and omits passwd.
 */
package com.calverex.smart.android.device.bridge.bean

import java.io.Serializable

class DeviceBridgeConfigure(
    var resCode: Int,
    var ssid: String? = null,
    var passwd: String? = null,
    var hide: Int = 0,
    var follow: Int = 0,
) : Serializable {
    override fun toString(): String {
        return "DeviceBridgeConfigure(resCode=$resCode, " +
                "ssid=$ssid, isHide=$hide, isFollow=$follow)"
    }
}
