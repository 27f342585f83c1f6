// Stand-in for the cloud IoT SDK's device service beans (not published): the request envelope and the answers the device service
// manager sends and parses, as plain fastjson beans.
package com.calverex.smart.android.device.deviceservice.bean

class ReqData<T> {
    var reqType: String? = null
    var data: T? = null

    override fun toString() = "ReqData(reqType=$reqType, data=$data)"
}

class ServiceConfirmAck {
    var token: String? = null
    var service: String? = null
}

class ServiceDiscovery(var service: String? = null)

class SupportServices {
    var client: List<String>? = null
    var server: List<String>? = null
}
