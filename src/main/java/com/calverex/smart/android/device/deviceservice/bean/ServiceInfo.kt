/*
 * Describes one service binding: the service, its gateway ip, and its client and server ids, plus
 * token and permit values that stay null until set.
 */
package com.calverex.smart.android.device.deviceservice.bean

class ServiceInfo(
    /**
     * service 服务定义
     */
    var service: String = "",

    /**
     * 服务详细描述
     */
    var desc: Any? = null,

    /**
     * 服务提供的网关的ip
     */
    var ip: String = "",

    /**
     * client 服务调用方id
     */
    var client: String = "",

    /**
     * server 服务提供方id
     */
    var server: String = "",

    var token: String? = null,

    var permit: Boolean? = null
) {
    override fun toString(): String {
        // The text form leaves out token and permit, and a null desc prints as 'null' inside the
        // quotes.
        return "ServiceInfo(service='$service', desc='$desc', ip='$ip', client='$client', server='$server')"
    }
}
