/*
 * Carries a service id with its subscription list of servers and its share list of clients, and as
 * a data class its equality and copy come from these three fields.
 */
package com.calverex.smart.android.device.deviceservice.bean

data class ServiceSync(
    /**
     * 服务id
     */
    var service: String = "",
    /**
     * 订阅列表
     */
    var servers: List<String>? = null,
    /**
     * 分享列表
     */
    var clients: List<String>? = null
) {
    override fun toString(): String {
        return "ServiceSync(service='$service', servers=$servers, clients=$clients)"
    }
}
