/*
 * Keeps a single BLE mesh proxy, picked from the cached device list, and forwards mesh operations
 * to it: publishing, querying, group changes and net key updates. A handler on the main looper
 * runs a heartbeat, and each heartbeat message calls resetProxy. When no proxy is held, resetProxy
 * builds a BleMeshController for an eligible device and asks it to become the proxy. On success
 * the controller is stored and a status listener is registered on that device; going offline
 * clears the proxy and schedules a quicker retry. Every callback-taking forwarder reports error
 * "220" to its callback when no proxy is held.
 */
package com.calverex.sdk.ble.core.blemesh

import android.os.Looper
import android.text.TextUtils
import com.calverex.sdk.bluetooth.BleMeshDeviceUtils
import com.calverex.sdk.bluetooth.BluetoothDeviceCache
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.blemesh.ble.IBleMeshController
import com.calverex.smart.android.blemesh.ble.IBleMeshDataReceiver
import com.calverex.smart.android.blemesh.ble.IBleMeshNetKey
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.common.utils.SafeHandler
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.interior.device.bean.CommunicationEnum
import com.calverex.smart.sdk.api.IDevListener
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingDevice
import com.calverex.smart.sdk.bean.DeviceBean
import android.os.Message

object BleMeshControllerManager : IBleMeshController, IBleMeshNetKey {
    private const val TAG = "BleMeshControllerManager"
    /**
     * Delay before the next proxy check when a proxy is held, after an attempt starts, and after
     * an attempt succeeds or fails.
     */
    private const val HEART_BEAT_TIME_MILLIS = 3000L
    private const val HEART_BEAT_WHAT = 0
    /**
     * Null means no proxy. It is set only in the setProxy success callback, and cleared on
     * setProxy error or when the proxy device goes offline.
     */
    internal var targetBleMeshController: BleMeshController? = null
    private var thingDevice: IThingDevice? = null
    /**
     * Looked up once when the object is initialised. If it is null, every device-list lookup below
     * finds nothing and resetProxy never picks a proxy.
     */
    private var thingDevicePlugin: IThingDevicePlugin? =
        PluginManager.service(IThingDevicePlugin::class.java)
    /**
     * Built on the main looper, so heartbeat messages, and the resetProxy calls they trigger, run
     * on the main thread.
     */
    private val heartBeatHandler: SafeHandler by lazy {
        SafeHandler(Looper.getMainLooper()) { msg ->
            return@SafeHandler onHeartBeatMessage(msg)
        }
    }

    // Devices that failed to become the proxy; skipped by resetProxy until trySetProxy clears them
    private val failProxyDeviceBean: HashMap<String, DeviceBean> = HashMap();

    /**
     * Only HEART_BEAT_WHAT triggers work; messages with any other what value are ignored.
     */
    private fun onHeartBeatMessage(msg: Message): Boolean {
        when (msg.what) {
            HEART_BEAT_WHAT -> resetProxy()
        }
        return false
    }

    /**
     * Keeps cached devices that share the current mesh id, have a non-empty mesh address, are BLE
     * mesh devices and match the category. When BleMeshManager.bleMeshBean is null, only devices
     * whose mesh id is also null pass. A null category matches products whose category is null.
     */
    override fun getMeshGroupDeviceByCategory(category: String?): MutableList<DeviceBean> {
        val deviceList: MutableList<DeviceBean> = ArrayList();
        thingDevicePlugin?.devListCacheManager?.devList?.forEach { deviceBean ->
                val meshId = BleMeshDeviceUtils.getMeshId(deviceBean)
                if (meshId == BleMeshManager.bleMeshBean?.meshId) {
                    val bleMeshAddress: String? =
                        BleMeshDeviceUtils.getMeshAddress(deviceBean)
                    if (bleMeshAddress != null && bleMeshAddress.isNotEmpty()) {
                        if (BleMeshDeviceUtils.isBleMeshDevice(deviceBean)) {
                            if (deviceBean.productBean?.category == category) {
                                deviceList.add(deviceBean)
                            }
                        }
                    }
                }
            }
        return deviceList;
    }

    /**
     * Only groupType 9 collects devices; any other value returns an empty list. Unlike the
     * single-argument overload, an empty mesh address is accepted here, because only null is
     * rejected.
     */
    override fun getMeshGroupDeviceByCategory(
        category: String?,
        groupType: Int
    ): MutableList<DeviceBean> {
        val groupDeviceList: MutableList<DeviceBean> = ArrayList()
        when (groupType) {
            9 -> {

                thingDevicePlugin?.devListCacheManager?.devList?.forEach { deviceBean ->
                        if (BleMeshDeviceUtils.isBleMeshDevice(deviceBean)) {
                            val meshId = BleMeshDeviceUtils.getMeshId(deviceBean)
                            if (meshId == BleMeshManager.bleMeshBean?.meshId) {
                                val bleMeshAddress: String? =
                                    BleMeshDeviceUtils.getMeshAddress(deviceBean)
                                if (bleMeshAddress != null) {
                                    if (deviceBean.productBean?.category == category) {
                                        groupDeviceList.add(deviceBean)
                                    }
                                }
                            }
                        }
                    }
            }
        }
        return groupDeviceList;
    }


    /**
     * Removing first keeps at most one heartbeat pending, so each call restarts the timer. For
     * example, if a 3000 ms check is pending and heartBeat(1000L) is called 500 ms later, the
     * check runs 1000 ms after that call.
     */
    internal fun heartBeat(delay: Long) {
        heartBeatHandler.removeMessages(HEART_BEAT_WHAT)
        heartBeatHandler.sendEmptyMessageDelayed(HEART_BEAT_WHAT, delay)
    }

    /**
     * Registered only on the current proxy device; of its callbacks, only onStatusChanged changes
     * state.
     */
    private val devListener: IDevListener = object : IDevListener {
        override fun onDevInfoUpdate(devId: String?) {}
        override fun onDpUpdate(devId: String?, dpStr: String?) {
            L.i(TAG, "onDpUpdate, devId$devId , dpsStr$dpStr")
        }

        override fun onRemoved(devId: String?) {
            L.i(TAG, "onRemoved, devId$devId")
        }

        override fun onStatusChanged(devId: String?, online: Boolean) {
            // Dropping the proxy lets the next heartbeat, scheduled 1 s out instead of 3 s, choose
            // a replacement.
            if (!online) {
                targetBleMeshController = null
                heartBeat(1000L)
            }
        }

        override fun onNetworkStatusChanged(devId: String?, status: Boolean) {}
    }

    /**
     * A new device instance is made on every successful setProxy; the earlier thingDevice has its
     * listener unregistered before being overwritten here.
     */
    internal fun registerListener(deviceBean: DeviceBean?) {
        deviceBean?.let {
            thingDevice?.unRegisterDevListener()
            thingDevice = thingDevicePlugin?.newDeviceInstance(
                it.devId
            )
            thingDevice?.registerDevListener(devListener)
        }
    }

    /**
     * Without a proxy, tries the first BLE-online mesh device not marked as failed as the new proxy;
     * the heartbeat keeps rescheduling this check.
     */
    @Synchronized
    internal fun resetProxy() {
        // With a proxy already held, this only keeps the heartbeat going.
        if (targetBleMeshController == null) {
            L.i(TAG, "[set proxy] targetBleMeshController is null")
            // The order of the cached list decides which eligible device is tried first.
            thingDevicePlugin?.devListCacheManager?.devList?.let {
                L.i(TAG, "[set proxy] start set targetBleMeshController")
                for (deviceBean in it) {
                    if (deviceBean != null) {
                        val devId: String = deviceBean.devId
                        // A device qualifies only if it is not marked as failed, is online over
                        // BLE and is a BLE mesh device.
                        if (!failProxyDeviceBean.containsKey(devId) && deviceBean.getCommunicationOnline(
                                CommunicationEnum.BLE
                            ) && BleMeshDeviceUtils.isBleMeshDevice(deviceBean)
                        ) {
                            val bleMeshController = BleMeshController(
                                deviceBean,
                                BluetoothDeviceCache.getInstance()
                                    .getByUuid(deviceBean.getUuid()),
                                BleMeshManager.bleMeshBean
                            )
                            // The result arrives through these callbacks; the heartbeat scheduled
                            // just below keeps the checks running while the attempt is pending.
                            bleMeshController.setProxy(object : IThingResultCallback<Int?> {
                                override fun onSuccess(result: Int?) {
                                    L.i(
                                        TAG,
                                        "[set proxy] set targetBleMeshController success, result:$result"
                                    )
                                    // The controller is stored and the listener registered before
                                    // the next check is scheduled, so that check sees a proxy and
                                    // only reschedules.
                                    targetBleMeshController = bleMeshController
                                    registerListener(deviceBean)
                                    heartBeat(HEART_BEAT_TIME_MILLIS)
                                }

                                override fun onError(errorCode: String?, errorMessage: String?) {
                                    L.e(
                                        TAG,
                                        "[set proxy] set targetBleMeshController error, errorCode:$errorCode, errorMessage:$errorMessage"
                                    )
                                    // A device with an empty devId is never recorded, so it stays
                                    // eligible on later checks.
                                    if (devId.isNotEmpty()) {
                                        failProxyDeviceBean[devId] = deviceBean;
                                    }
                                    heartBeat(HEART_BEAT_TIME_MILLIS)
                                    targetBleMeshController = null
                                }
                            })
                            // Only one device is tried per check. When no device qualifies, or the
                            // cached list is null, nothing is scheduled, so checks resume only
                            // when heartBeat is called again, for example from trySetProxy.
                            heartBeat(HEART_BEAT_TIME_MILLIS)
                            return
                        }
                    }
                }
            }
        } else {
            heartBeat(HEART_BEAT_TIME_MILLIS)
        }
    }

    /**
     * The receiver goes to the controller held at call time; with no proxy the call does nothing.
     */
    override fun addBleMeshDataReceiver(receiver: IBleMeshDataReceiver?) {
        targetBleMeshController?.addBleMeshDataReceiver(receiver)
    }

    /**
     * Error "220" reaches the callback when no proxy is held. This call leaves
     * targetBleMeshController unchanged.
     */
    fun delProxy(callback: IThingResultCallback<Int?>?) {
        targetBleMeshController?.delProxy(callback) ?: run {
            callback?.onError("220", "BLE_MESH_ERROR_CODE_NO_PROXY")
        }
    }

    /**
     * Returns null while no proxy is held.
     */
    override fun getMeshDeviceList(): MutableList<DeviceBean?>? {
        return targetBleMeshController?.getMeshDeviceList()
    }

    /**
     * Returns null while no proxy is held.
     */
    override fun getProxyDeviceBean(): DeviceBean? {
        return targetBleMeshController?.getProxyDeviceBean()
    }

    /**
     * Logs the request, then forwards it to the proxy controller or reports error "220".
     */
    override fun groupOpt(devId: String?, localIds: MutableList<String?>?, opt: Int, callback: IResultCallback?) {
        L.i(TAG, "[groupOpt] devId: $devId, opt: $opt ,localIds: $localIds")
        targetBleMeshController?.groupOpt(devId, localIds, opt, callback) ?: run {
            callback?.onError("220", "BLE_MESH_ERROR_CODE_NO_PROXY")
        }
    }

    /**
     * False whenever no proxy is held, whatever the state of the mesh devices.
     */
    override fun isConnected(): Boolean {
        return targetBleMeshController != null && targetBleMeshController!!.isConnected()
    }

    /**
     * Forwards to the proxy controller, or reports error "220" when there is none.
     */
    override fun multicastDps(localId: String?, dps: String?, callback: IResultCallback?) {
        L.i(TAG, "[multicastDps] localId: $localId, dps: $dps")
        targetBleMeshController?.multicastDps(localId, dps, callback) ?: run {
            callback?.onError("220", "BLE_MESH_ERROR_CODE_NO_PROXY")
        }
    }

    override fun publishDps(devId: String?, dps: String?, callback: IResultCallback?) {
        L.i(TAG, "[publishDps] devId: $devId, dps: $dps")
        targetBleMeshController?.publishDps(devId, dps, callback) ?: run {
            callback?.onError("220", "BLE_MESH_ERROR_CODE_NO_PROXY")
        }
    }

    override fun publishDpsNoAck(devId: String?, dps: String?, callback: IResultCallback?) {
        L.i(TAG, "[publishDpsNoAck] devId: $devId, dps: $dps")
        targetBleMeshController?.publishDpsNoAck(devId, dps, callback) ?: run {
            callback?.onError("220", "BLE_MESH_ERROR_CODE_NO_PROXY")
        }
    }

    /**
     * Forwards the query to the proxy controller, or reports error "220" when there is none.
     */
    override fun queryDps(devId: String?, dps: String?, callback: IResultCallback?) {
        L.i(TAG, "[queryDps] devId: $devId, dps: $dps")
        targetBleMeshController?.queryDps(devId, dps, callback) ?: run {
            callback?.onError("220", "BLE_MESH_ERROR_CODE_NO_PROXY")
        }
    }

    /**
     * Forwards to the proxy controller, or reports error "220" when there is none.
     */
    override fun queryGroupList(
        devId: String?,
        callback: IThingResultCallback<MutableList<Int?>?>?
    ) {
        L.i(TAG, "[queryGroupList] devId: $devId")
        targetBleMeshController?.queryGroupList(devId, callback) ?: run {
            callback?.onError("220", "BLE_MESH_ERROR_CODE_NO_PROXY")
        }
    }

    /**
     * Affects only the controller held at call time; with no proxy the call does nothing.
     */
    override fun removeBleMeshDataReceiver(receiver: IBleMeshDataReceiver?) {
        targetBleMeshController?.removeBleMeshDataReceiver(receiver)
    }

    /**
     * Clears a failure mark so the device can be chosen again, then always schedules a check 1 s
     * out. That check also runs for a null or non-mesh device, or an empty devId, because
     * return@let leaves only the let block.
     */
    fun trySetProxy(deviceBean: DeviceBean?) {
        deviceBean?.let {
            if (BleMeshDeviceUtils.isBleMeshDevice(it)) {
                val devId: String = deviceBean.devId
                if (TextUtils.isEmpty(devId)) {
                    return@let
                }

                if (failProxyDeviceBean.containsKey(devId)) {
                    failProxyDeviceBean.remove(devId);
                }
            }
        }
        heartBeat(1000L)
    }

    /**
     * Forwards the new key to the proxy controller, or reports error "220" when there is none; the
     * key itself is not logged.
     */
    override fun updateNetKey(devId: String?, netKey: String?, callback: IResultCallback?) {
        L.i(TAG, "[updateNetKey] devId: $devId")
        targetBleMeshController?.updateNetKey(devId, netKey, callback) ?: run {
            callback?.onError("220", "BLE_MESH_ERROR_CODE_NO_PROXY")
        }
    }
}
