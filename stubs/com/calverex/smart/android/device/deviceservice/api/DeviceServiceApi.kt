// Stand-in for the cloud IoT SDK's device service API (not published): the manager contract ThingDeviceServiceManager implements and
// the listener it reports to.
package com.calverex.smart.android.device.deviceservice.api

import com.calverex.smart.android.device.deviceservice.bean.ServiceCancel
import com.calverex.smart.android.device.deviceservice.bean.ServiceInfo
import com.calverex.smart.android.device.deviceservice.bean.ServiceResponse
import com.calverex.smart.android.device.deviceservice.bean.SupportServices
import com.calverex.smart.sdk.api.IResultCallback

interface DeviceServiceListener {
    fun onDiscovered(info: ServiceInfo)
    fun onSyncResponse(devId: String, response: ServiceResponse)
    fun onConfirmed(info: ServiceInfo, permit: Boolean)
    fun onCanceled(cancel: ServiceCancel)
}

interface IDeviceServiceManager {
    fun addDeviceServiceListener(listener: DeviceServiceListener)
    fun removeDeviceServiceListener(listener: DeviceServiceListener)
    fun serviceSync(devId: String, serviceName: String, serverDeviceIds: List<String>, callback: IResultCallback)
    fun serviceConfirm(serviceInfo: ServiceInfo, permit: Boolean, callback: IResultCallback)
    fun serviceCancel(serviceCancel: ServiceCancel, callback: IResultCallback)
    fun serviceDiscovery(devId: String, service: String, callback: IResultCallback)
    fun getSupportServices(devId: String): SupportServices?
    fun getClientDevices(service: String): List<String>
    fun getServerDevices(service: String): List<String>
}
