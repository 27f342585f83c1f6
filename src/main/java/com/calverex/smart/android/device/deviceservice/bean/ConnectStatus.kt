/*
 * Holds one device's connection state, with status mapped to and from the JSON key "stat" by
 * fastjson.
 */
package com.calverex.smart.android.device.deviceservice.bean

import com.alibaba.fastjson.annotation.JSONField

class ConnectStatus {
    /**
     * 设备id
     */
    var devId: String = ""

    /**
     * 状态
     */
    @JSONField(name = "stat")
    var status: Int = 0

    override fun toString(): String {
        return "ConnectStatus(devId='$devId', status=$status)"
    }
}
