// Stand-in for the cloud IoT SDK's BleMeshController (not published): the link to a BLE mesh through one proxy
// node. A device link is not rebuilt here: the proxy never connects, so each command answers through its
// callback's error; receivers are kept.
package com.calverex.sdk.ble.core.blemesh

import android.bluetooth.BluetoothDevice
import com.calverex.smart.android.blemesh.ble.IBleMeshDataReceiver
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.bean.BleMeshBean
import com.calverex.smart.sdk.bean.DeviceBean
import java.util.concurrent.CopyOnWriteArraySet

class BleMeshController(
    private val proxyDevice: DeviceBean,
    private val bluetoothDevice: BluetoothDevice?,
    private val bleMeshBean: BleMeshBean?
) {
    private val receivers = CopyOnWriteArraySet<IBleMeshDataReceiver>()

    fun setProxy(callback: IThingResultCallback<Int?>?) = callback?.onError(NO_LINK_CODE, NO_LINK_MESSAGE)

    fun delProxy(callback: IThingResultCallback<Int?>?) = callback?.onError(NO_LINK_CODE, NO_LINK_MESSAGE)

    fun isConnected(): Boolean = false

    fun getProxyDeviceBean(): DeviceBean = proxyDevice

    fun getMeshDeviceList(): MutableList<DeviceBean?> = mutableListOf()

    fun addBleMeshDataReceiver(receiver: IBleMeshDataReceiver?) { receiver?.let { receivers.add(it) } }

    fun removeBleMeshDataReceiver(receiver: IBleMeshDataReceiver?) { receiver?.let { receivers.remove(it) } }

    fun groupOpt(devId: String?, localIds: MutableList<String?>?, opt: Int, callback: IResultCallback?) = fail(callback)
    fun multicastDps(localId: String?, dps: String?, callback: IResultCallback?) = fail(callback)
    fun publishDps(devId: String?, dps: String?, callback: IResultCallback?) = fail(callback)
    fun publishDpsNoAck(devId: String?, dps: String?, callback: IResultCallback?) = fail(callback)
    fun queryDps(devId: String?, dps: String?, callback: IResultCallback?) = fail(callback)
    fun updateNetKey(devId: String?, netKey: String?, callback: IResultCallback?) = fail(callback)

    fun queryGroupList(devId: String?, callback: IThingResultCallback<MutableList<Int?>?>?) =
        callback?.onError(NO_LINK_CODE, NO_LINK_MESSAGE)

    private fun fail(callback: IResultCallback?) = callback?.onError(NO_LINK_CODE, NO_LINK_MESSAGE)

    companion object {
        const val NO_LINK_CODE = "220"
        const val NO_LINK_MESSAGE = "BLE_MESH_ERROR_CODE_NO_PROXY"
    }
}
