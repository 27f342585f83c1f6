/*
 * Plain mutable holder naming a service and its client and server ids, each string defaulting to
 * empty rather than null.
 */
package com.calverex.smart.android.device.deviceservice.bean

class ServiceCancel {
    /**
     * 服务id
     */
    var service: String = ""
    /**
     * clientId
     */
    var client: String = ""
    /**
     * serverId
     */
    var server: String = ""

    override fun toString(): String {
        return "ServiceCancel(service='$service', client='$client', server='$server')"
    }

}
