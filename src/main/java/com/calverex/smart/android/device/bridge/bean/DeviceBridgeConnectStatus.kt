/*
 * Pairs a devId and resCode with a station list; toString prints each entry through that entry's
 * own toString.
 */
package com.calverex.smart.android.device.bridge.bean

class DeviceBridgeConnectStatus(var devId: String?, var resCode: Int, var staList: List<DeviceBridgeConnectInfo>?) {
    override fun toString(): String {
        return "DeviceBridgeConnectStatus(devId=$devId, " +
                "resCode=$resCode, " +
                "staList=$staList)"
    }
}
