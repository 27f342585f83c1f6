// Stand-in for the cloud IoT SDK's device response listener (not published): a device's answer on the LAN request channel.
package com.calverex.sdk.device

interface DeviceResponseListener {
    fun onResponse(devId: String, data: String)
}
