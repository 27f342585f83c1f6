/*
 * Pairs a service id with a list of devices and their connection states, and the list stays null
 * until it is assigned.
 */
package com.calverex.smart.android.device.deviceservice.bean

class ServiceResponse {
    /**
     * 服务id
     */
    var service: String = ""
    /**
     * 设备列表
     */
    var servers: List<ConnectStatus>? = null

    override fun toString(): String {
        return "ServiceResponse(service='$service', servers=$servers)"
    }

}
