// Stand-in for the cloud IoT SDK's BLE mesh controller contract (not published): the members
// BleMeshControllerManager implements and hands on to the proxy's BleMeshController.
package com.calverex.smart.android.blemesh.ble

import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.DeviceBean

interface IBleMeshController {
    fun getMeshGroupDeviceByCategory(category: String?): MutableList<DeviceBean>
    fun getMeshGroupDeviceByCategory(category: String?, groupType: Int): MutableList<DeviceBean>
    fun addBleMeshDataReceiver(receiver: IBleMeshDataReceiver?)
    fun removeBleMeshDataReceiver(receiver: IBleMeshDataReceiver?)
    fun getMeshDeviceList(): MutableList<DeviceBean?>?
    fun getProxyDeviceBean(): DeviceBean?
    fun groupOpt(devId: String?, localIds: MutableList<String?>?, opt: Int, callback: IResultCallback?)
    fun isConnected(): Boolean
    fun multicastDps(localId: String?, dps: String?, callback: IResultCallback?)
    fun publishDps(devId: String?, dps: String?, callback: IResultCallback?)
    fun publishDpsNoAck(devId: String?, dps: String?, callback: IResultCallback?)
    fun queryDps(devId: String?, dps: String?, callback: IResultCallback?)
    fun queryGroupList(devId: String?, callback: IThingResultCallback<MutableList<Int?>?>?)
}
