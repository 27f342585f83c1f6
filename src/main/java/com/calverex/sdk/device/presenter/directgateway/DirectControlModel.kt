/*
 * Helpers on the companion object decide whether a device, a gateway or a sub-device's parent
 * gateway can be reached over local Bluetooth, and send a scene trigger as transparent data. The
 * checks read device beans from DeviceInfoManager. The gateway and sub-device checks require two
 * things: the device is locally online over BLE, and index 19 of its bluetoothCapability is set.
 * The sub-device check first looks up the parent id in the device topology. publishScene builds a
 * JSON payload, puts a two-byte header in front of it, and sends it through the shared BLE
 * manager, passing the result on to the caller's callback.
 */
package com.calverex.sdk.device.presenter.directgateway

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.serializer.SerializerFeature
import com.calverex.sdk.device.DeviceInfoManager
import com.calverex.sdk.device.utils.DevUtil
import com.calverex.smart.android.ble.IThingBleManager
import com.calverex.smart.android.ble.api.OnBleSendChannelListener
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.device.utils.ThingBleUtil
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.interior.device.bean.CommunicationEnum
import com.calverex.smart.sdk.ByteProcessingUtil
import com.calverex.smart.sdk.api.IResultCallback

class DirectControlModel {

    companion object {
        const val TAG = "DirectControlModel"

        /**
         * The manager is fetched from ThingHomeSdk only on first access. That same result, null or
         * not, is returned on every later call, and the default lazy mode ensures that concurrent
         * first calls get one value.
         */
        private val bleManagerLazy: Lazy<IThingBleManager?> = lazy {
            ThingHomeSdk.getBleManager()
        }
        private fun getBleManagerLazy(): Lazy<IThingBleManager?> = bleManagerLazy
        /**
         * 获得Ble通讯sdk管理类
         */
        fun getThingBleManager(): IThingBleManager? = getBleManagerLazy().value


        /**
         * 判断设备是否具备ble能力
         */
        fun isBleFirst(devId: String?): Boolean {
            if (devId.isNullOrBlank()) {
                L.e(TAG, "devId cannot be blank")
                return false
            }

            var isSupport = false
            // Only the first communication mode is checked, so a missing device bean, an empty
            // mode list, or BLE listed in a later position all give false.
            DeviceInfoManager.getInstance().getDeviceBean(devId)?.let {
                it.communication?.communicationModes?.firstOrNull()?.let { mode ->
                    if (mode.type == CommunicationEnum.BLE.type) {
                        isSupport = true
                    }
                }
            }
            L.i(TAG, "isBleFirst devId: $devId, isSupport: $isSupport")
            return isSupport
        }

        /**
         * 判断网关蓝牙本地在线且具备能力位19
         */
        fun isGatewayBleCapable(gatewayDevId: String?): Boolean {
            if (gatewayDevId.isNullOrBlank()) {
                L.e(TAG, "gatewayDevId devId cannot be blank")
                return false
            }

            // A device with no bean or no bluetoothCapability returns false without its online
            // state being checked.
            val bluetoothCapability =
                DeviceInfoManager.getInstance().getDeviceBean(gatewayDevId)?.deviceBizPropBean?.bluetoothCapability

            // Both conditions must hold; for example, a gateway that is online locally but lacks
            // capability index 19 returns false.
            return bluetoothCapability?.let {
                val isOnline = DevUtil.isSingleBleLocalOnline(gatewayDevId)
                val isSupport = ThingBleUtil.parseBleDeviceCapability(it, 19)
                isOnline && isSupport
            } ?: false
        }

        /**
         * 判断子设备的父网关蓝牙本地在线且具备能力位19
         */
        fun isSubDeviceBleCapable(subDevId: String?): Boolean {
            if (subDevId.isNullOrBlank()) {
                L.e(TAG, "devId cannot be blank")
                return false
            }

            // The sub-device is judged by its parent's capability. A sub-device with no parent id
            // in its topology returns false.
            val parDevId = DeviceInfoManager.getInstance().getDeviceBean(subDevId)?.deviceTopo?.parentDevId
            if (parDevId.isNullOrBlank()) {
                return false
            }

            val bluetoothCapability =
                DeviceInfoManager.getInstance().getDeviceBean(parDevId)?.deviceBizPropBean?.bluetoothCapability

            return bluetoothCapability?.let {
                val isOnline = DevUtil.isSingleBleLocalOnline(parDevId)
                val isSupport = ThingBleUtil.parseBleDeviceCapability(it, 19)
                isOnline && isSupport
            } ?: false
        }


        /**
         * 下达关联的场景
         * @param sceneId 场景Id
         */
        fun publishScene(devId: String?, sceneId: String?, sendCallback: IResultCallback?) {
            L.i(TAG, "publishScene devId: $devId, sceneId: $sceneId")
            // With the false flag, fastjson backs the object with an unordered map.
            // WriteMapNullValue keeps a null sceneId in the output as "sceneId":null. A typical
            // payload is {"data":{"sceneId":"abc"}}.
            val data = JSONObject(false)
            val contentObj = JSONObject(false)
            contentObj["sceneId"] = sceneId
            data["data"] = contentObj
            val contentBytes =
                ByteProcessingUtil.stringToByte(
                    JSON.toJSONString(data, SerializerFeature.WriteMapNullValue)
                )
            // The header bytes 0 and 67 are merged in front of the UTF JSON bytes, so the header
            // is the first thing sent.
            val sceneBytes = byteArrayOf(0, 67)// 数据头
            val sendBytes = ByteProcessingUtil.mergeBytes(sceneBytes, contentBytes)
            // When no BLE manager is available, nothing is sent and sendCallback is never invoked.
            getThingBleManager()?.publishTransparentData(
                32798,
                devId,
                sendBytes,
                object : OnBleSendChannelListener {
                    override fun onFailure(errCode: Int, errMsg: String?) {
                        L.i(TAG, "publishScene onFailure code: $errCode, msg: $errMsg")
                        // The integer error code is converted to a string to match the
                        // IResultCallback.onError signature.
                        sendCallback?.onError(errCode.toString(), errMsg)
                    }

                    override fun onSuccess() {
                        L.i(TAG, "publishScene onSuccess")
                        sendCallback?.onSuccess()
                    }
                }
            )
        }


    }
}
