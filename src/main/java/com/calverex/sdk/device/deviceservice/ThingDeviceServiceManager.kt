/*
 * Runs a two-device service handshake over PendingQueryList. Discovery, sync, confirm and cancel
 * requests are sent as JSON ReqData objects addressed to a device id. Replies come back through
 * one DeviceResponseListener and are routed by their "reqType" to the registered
 * DeviceServiceListeners. Confirm and cancel each go in two stages: the request goes to the server
 * device and is parked in a pending map, its ack forwards the same request to the client and parks
 * it again, and only the client's ack notifies listeners. Support lookups parse the
 * "supportLanPlus" meta string of cached devices and keep the result per device id.
 */
package com.calverex.sdk.device.deviceservice

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zensavo.dralalor.LogMessages
import com.calverex.sdk.aistream.AiStreamLogger
import com.calverex.sdk.device.DeviceListCacheProvider
import com.calverex.sdk.device.DeviceResponseListener
import com.calverex.sdk.device.PendingQueryList
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.device.deviceservice.api.DeviceServiceListener
import com.calverex.smart.android.device.deviceservice.api.IDeviceServiceManager
import com.calverex.smart.android.device.deviceservice.bean.ReqData
import com.calverex.smart.android.device.deviceservice.bean.ServiceCancel
import com.calverex.smart.android.device.deviceservice.bean.ServiceConfirmAck
import com.calverex.smart.android.device.deviceservice.bean.ServiceDiscovery
import com.calverex.smart.android.device.deviceservice.bean.ServiceInfo
import com.calverex.smart.android.device.deviceservice.bean.ServiceResponse
import com.calverex.smart.android.device.deviceservice.bean.ServiceSync
import com.calverex.smart.android.device.deviceservice.bean.SupportServices
import com.calverex.smart.interior.device.bean.DeviceRespBean
import com.calverex.smart.sdk.api.IResultCallback
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Kotlin runs the init block on first access of this object, so PendingQueryList is started and
 * the response listener registered before any request method body executes.
 */
object ThingDeviceServiceManager : IDeviceServiceManager {

    val tag = "device_service ThingDeviceServiceManager"
    /**
     * Duplicates are kept out by addDeviceServiceListener; every notification goes to each
     * listener in registration order.
     */
    private val listeners = CopyOnWriteArrayList<DeviceServiceListener>()

    init {
        L.d(tag, "ThingDeviceServiceManager init")
        // Started before the response listener is attached, so requests sent afterwards have a
        // running queue to go through.
        PendingQueryList.start()
        // The response callbacks iterate a snapshot of `listeners`, so adding or removing a
        // listener while a callback is running is safe.
        PendingQueryList.addListener(object : DeviceResponseListener {
            override fun onResponse(devId: String, data: String) {
                // The payload must be a JSON object with a "reqType" string and a nested "data"
                // object; a missing reqType is null and falls to the else branch.
                val jsonObject = JSON.parseObject(data)
                val reqType = jsonObject.getString("reqType")
                AiStreamLogger.logConcatenated("onResponse: ",reqType, ", data=", data, tag)
                val dataObject = jsonObject.getJSONObject("data")
                // A reply without a data object is only logged, so no listener hears of it.
                if (dataObject == null) {
                    L.e(tag, "onResponse: jsonObject is null")
                    return
                }
                // The data object is turned back into a string so each branch can bind it to its
                // own bean class.
                val dataStr = dataObject.toJSONString()
                when (reqType) {
                    "svcNotify" -> {
                        // Discovery notices reach listeners without the sender's devId; only the
                        // payload identifies the service.
                        val discoveredData = JSON.parseObject(dataStr, ServiceInfo::class.java)
                        listeners.forEach {
                            it.onDiscovered(discoveredData)
                        }
                    }

                    "svcResp" -> {
                        // Sync replies carry the responding devId, unlike discovery notices.
                        val syncResponse = JSON.parseObject(dataStr, ServiceResponse::class.java)
                        listeners.forEach {
                            it.onSyncResponse(devId, syncResponse)
                        }
                    }

                    "svcConfirmAck" -> {
                        // Parsing the ack or forwarding it to the client may throw; the error is
                        // logged here and never reaches PendingQueryList.
                        try {
                            handleConfirmAck(dataStr, devId)
                        } catch (e: Exception) {
                            L.e(tag, "onResponse: dealConfirmAck error: $e")
                        }
                    }

                    "svcCancelAck" -> {
                        try {
                            handleCancelAck(dataStr)
                        } catch (e: Exception) {
                            L.e(tag, "onResponse: dealCancelAck error: $e")
                        }
                    }

                    else -> {
                        L.d(tag, "onResponse: $dataStr")
                    }
                }
            }
        })
    }

    /**
     * Filled by getSupportServices and findDevices; each successful parse overwrites the entry for
     * that devId.
     */
    val supportServicesCache = ConcurrentHashMap<String, SupportServices>()
    /**
     * Keyed "<serverId>_<token>" and holding confirms sent to the server that are waiting for its
     * ack.
     */
    private val pendingServerConfirms = ConcurrentHashMap<String, ReqData<ServiceInfo>>()
    /**
     * Keyed service + server + client with no separator, e.g. "light"+"devA"+"devB" gives
     * "lightdevAdevB".
     */
    private val pendingServerCancels = ConcurrentHashMap<String, ReqData<ServiceCancel>>()
    /**
     * Keyed "<clientId>_<token>"; the same ReqData moves here from pendingServerConfirms once the
     * server acks.
     */
    private val pendingClientConfirms = ConcurrentHashMap<String, ReqData<ServiceInfo>>()
    private val pendingClientCancels = ConcurrentHashMap<String, ReqData<ServiceCancel>>()

    private fun handleConfirmAck(data: String, devId: String) {
        val ack = JSON.parseObject(data, ServiceConfirmAck::class.java)
        // The responder's devId plus the echoed token rebuilds the key, e.g. server "devA" and
        // token "ab12" give "devA_ab12". So an ack matches only the stage whose target device sent
        // it.
        val key = devId + "_" + ack.token
        val pendingServerConfirm = pendingServerConfirms[key]
        if (pendingServerConfirm != null) {
            // Removed before forwarding, so a repeated ack from the server does not send the
            // confirm to the client twice.
            pendingServerConfirms.remove(key)
            val serviceConfirm = pendingServerConfirm.data
            L.i(tag, "confirm server success, start to confirm client")
            // The parked request is forwarded unchanged, with reqType "svcConfirm" and the same
            // token and permit, so the client's ack can be matched by the same token.
            confirmToClient(
                pendingServerConfirm, ServiceConfirmCallback(serviceConfirm)
            )
        }

        val pendingClientConfirm = pendingClientConfirms[key]
        if (pendingClientConfirm != null) {
            pendingClientConfirms.remove(key)
            // The entry is already removed, so a request without data ends the handshake silently.
            val serviceConfirm = pendingClientConfirm.data ?: return

            val client = serviceConfirm.client
            val server = serviceConfirm.server
            val service = ack.service
            LogMessages.appendSuffixAndLog(
                "confirm success, client=$client, server=$server, service=",
                service,
                tag
            )
            listeners.forEach {
                // A missing permit is reported as false.
                it.onConfirmed(serviceConfirm, serviceConfirm.permit ?: false)
            }
        }
    }

    /**
     * Only logs the outcome of the client stage; the callback given to serviceConfirm covers just
     * the send to the server.
     */
    class ServiceConfirmCallback(private val info: ServiceInfo?) : IResultCallback {
        override fun onError(errorCode: String?, errorMessage: String?) {
            val builder = StringBuilder("confirm error, client=").append(info?.client)
                .append(", server=").append(info?.server).append(", service=")
            builder.append(info?.service).append(", code=").append(errorCode).append(", error=")
            AiStreamLogger.appendAndLogError(builder, errorMessage, tag)
        }

        override fun onSuccess() {
            AiStreamLogger.appendAndLog(
                StringBuilder("send confirm to client success. client=").append(info?.client)
                    .append(", server=").append(info?.server).append(", service="),
                info?.service,
                tag
            )
        }

    }

    private fun handleCancelAck(data: String) {
        val ack = JSON.parseObject(data, ServiceCancel::class.java)
        // The cancel ack must echo service, server and client exactly, because there is no token;
        // the key is the same concatenation used when parking.
        val key = ack.service + ack.server + ack.client
        val pendingServerCancel = pendingServerCancels[key]
        if (pendingServerCancel != null) {
            L.i(tag, "cancel server success, start to confirm client")
            pendingServerCancels.remove(key)
            // The client stage reuses the original ReqData, so the client receives the same
            // "svcCancel" body the server got.
            cancelToClient(pendingServerCancel, ServiceCancelCallback(pendingServerCancel.data))
        }

        val pendingClientCancel = pendingClientCancels[key]
        if (pendingClientCancel != null) {
            pendingClientCancels.remove(key)
            // Listeners get the parked cancel data, not the fields parsed from the ack.
            val serviceCancel = pendingClientCancel.data ?: return
            L.i(tag, "cancel success, " + pendingClientCancel.data)
            for (listener in listeners) {
                listener.onCanceled(serviceCancel)
            }
        }
    }

    /**
     * Only logs; failures of the client stage are not reported to the serviceCancel caller.
     */
    class ServiceCancelCallback(private val cancel: ServiceCancel?) : IResultCallback {
        override fun onError(errorCode: String?, errorMessage: String?) {
            L.e(tag, "send cancel error,  $cancel")
        }

        override fun onSuccess() {
            L.d(tag, "send cancel to client success. $cancel")
        }
    }

    override fun addDeviceServiceListener(listener: DeviceServiceListener) {
        // Adding the same listener twice is a no-op, so it is not notified twice per event.
        if (listeners.contains(listener)) {
            return
        }
        listeners.add(listener)
    }

    override fun removeDeviceServiceListener(listener: DeviceServiceListener) {
        listeners.remove(listener)
    }

    override fun serviceSync(
        devId: String, serviceName: String, serverDeviceIds: List<String>, callback: IResultCallback
    ) {
        L.i(tag, "serviceSync: devId=$devId, service=$serviceName")
        // Sync requests are not parked in a pending map; their answer arrives later as "svcResp"
        // and goes to every listener.
        val sync = ReqData<ServiceSync>()
        sync.reqType = "svcSync"
        val syncData = ServiceSync()
        syncData.service = serviceName
        syncData.servers = serverDeviceIds
        sync.data = syncData

        // The bean is serialized to a string and parsed again, so PendingQueryList receives a
        // freshly parsed JSONObject rather than the converted bean map.
        val jsonObject = JSON.toJSON(sync) as JSONObject
        val jsonString = jsonObject.toJSONString()
        val data = JSON.parseObject(jsonString)
        PendingQueryList.sendRequest(devId, data, callback)
    }


    override fun serviceConfirm(
        serviceInfo: ServiceInfo, permit: Boolean, callback: IResultCallback
    ) {
        L.i(tag, "serviceConfirm: $serviceInfo permit=$permit")
        val setupInfoReq = ReqData<ServiceInfo>()
        setupInfoReq.reqType = "svcConfirm"
        val desc = serviceInfo.desc
        // `desc` arrives as a JSON string and is sent as a nested object. An existing object is
        // kept; any other non-string value is replaced with an empty JSONObject.
        if (desc is String) {
            // Overwrites the caller's ServiceInfo in place; the same object is parked and later
            // handed to onConfirmed.
            serviceInfo.desc = JSON.parseObject(desc)
        } else if (desc !is Map<*, *>) {
            serviceInfo.desc = JSONObject(false)
        }
        setupInfoReq.data = serviceInfo
        val toString = UUID.randomUUID().toString()
        // A dashless random UUID gives a 32-character hex token that tells apart concurrent
        // confirms between the same pair of devices.
        val token = toString.replace("-", "")
        serviceInfo.token = token
        serviceInfo.permit = permit
        // Parked before sending, so an ack that arrives quickly still finds its entry.
        pendingServerConfirms[serviceInfo.server + "_" + token] = setupInfoReq
        val jsonObject = JSON.toJSON(setupInfoReq) as JSONObject
        // The caller's callback reports only whether the request reached the server; the final
        // result arrives as onConfirmed.
        PendingQueryList.sendRequest(serviceInfo.server, jsonObject, callback)
    }

    private fun confirmToClient(
        serviceConfirm: ReqData<ServiceInfo>, callback: IResultCallback
    ) {
        L.i(tag, "confirmToClient: $serviceConfirm")
        val confirmData = serviceConfirm.data
        if (confirmData == null) {
            // "1001" is the local error code used in this object for missing input.
            callback.onError("1001", "confirmData is null")
            return
        }
        pendingClientConfirms[confirmData.client + "_" + confirmData.token] = serviceConfirm
        val jsonObject = JSON.toJSON(serviceConfirm) as JSONObject
        PendingQueryList.sendRequest(confirmData.client, jsonObject, callback)
    }

    override fun serviceCancel(serviceCancel: ServiceCancel, callback: IResultCallback) {
        L.i(tag, "serviceCancel: $serviceCancel")
        val cancel = ReqData<ServiceCancel>()
        cancel.reqType = "svcCancel"
        cancel.data = serviceCancel
        // Parked before sending so the server's "svcCancelAck" can find it by the same
        // concatenated key.
        pendingServerCancels[serviceCancel.service + serviceCancel.server + serviceCancel.client] =
            cancel
        val jsonObject = JSON.toJSON(cancel) as JSONObject
        PendingQueryList.sendRequest(serviceCancel.server, jsonObject, callback)
    }

    private fun cancelToClient(cancel: ReqData<ServiceCancel>, callback: IResultCallback) {
        L.i(tag, "cancelToClient: $cancel")
        val serviceCancel = cancel.data
        if (serviceCancel == null) {
            callback.onError("1001", "cancelData is null")
            return
        }
        // Stored under the same key as the server stage, so the client's ack with identical fields
        // resolves it.
        pendingClientCancels[serviceCancel.service + serviceCancel.server + serviceCancel.client] =
            cancel
        val jsonObject = JSON.toJSON(cancel) as JSONObject
        PendingQueryList.sendRequest(serviceCancel.client, jsonObject, callback)
    }

    override fun serviceDiscovery(devId: String, service: String, callback: IResultCallback) {
        LogMessages.logTwoLabeledValues("serviceDiscovery: devId=",devId,", serviceName=", service, tag)
        // An empty devId fails right away through the callback and nothing is sent.
        if (TextUtils.isEmpty(devId)) {
            callback.onError("1001", "devId is empty")
            return
        }

        val discovery = ReqData<ServiceDiscovery>()
        discovery.reqType = "svcDiscovery"
        val serviceDiscovery = ServiceDiscovery(service)
        discovery.data = serviceDiscovery
        val jsonObject = JSON.toJSON(discovery) as JSONObject
        PendingQueryList.sendRequest(devId, jsonObject, callback)
    }

    /**
     * Always parses the device meta again rather than reading supportServicesCache, and refreshes
     * the cache on success. It returns null for an unknown device, a missing or empty
     * "supportLanPlus" value, or a parse failure.
     */
    override fun getSupportServices(devId: String): SupportServices? {
        val devRespBean = DeviceListCacheProvider.getCacheManager().getDevRespBean(devId)
        if (devRespBean != null) {
            val meta = devRespBean.meta
            if (meta != null && meta.containsKey("supportLanPlus")) {
                val serviceJson = meta["supportLanPlus"] as String?
                try {
                    if (!TextUtils.isEmpty(serviceJson)) {
                        val service = JSON.parseObject(serviceJson, SupportServices::class.java)
                        if (service != null) {
                            supportServicesCache[devId] = service
                            return service
                        }
                    }
                } catch (e: Exception) {
                    LogMessages.logLabeledValue("getSupportServices: parseObject error, serviceJson=", serviceJson, tag)
                }
            }
        }
        return null
    }

    /**
     * For each cached device, the cached SupportServices is tried first. If there is no entry, or
     * the entry fails the check, the meta string is parsed again and the cache refreshed. Matching
     * ids are returned in device-list order, and an empty list is returned when no device list is
     * available.
     */
    private fun findDevices(
        service: String, serviceChecker: (SupportServices, String) -> Boolean
    ): List<String> {
        val devices = mutableListOf<String>()
        val devRespBeanList: List<DeviceRespBean?>? =
            DeviceListCacheProvider.getCacheManager()?.devRespBeanList
        if (devRespBeanList == null) {
            return emptyList()
        }
        devRespBeanList.forEach {
            // Null entries in the device list are skipped.
            val bean = it ?: return@forEach
            val devId = bean.devId
            val cacheServices = supportServicesCache[devId]
            if (cacheServices != null && serviceChecker(cacheServices, service)) {
                devices.add(devId)
                // A cache hit skips parsing the meta for this device.
                return@forEach
            }

            val meta = bean.meta
            if (meta != null && meta.containsKey("supportLanPlus")) {
                // A non-string "supportLanPlus" value makes the device be skipped rather than
                // parsed.
                val serviceJson = meta["supportLanPlus"] as? String ?: return@forEach
                try {
                    val supportServices = JSON.parseObject(serviceJson, SupportServices::class.java)
                    if (supportServices != null) {
                        supportServicesCache[devId] = supportServices
                        if (serviceChecker(supportServices, service)) {
                            devices.add(devId)
                        }
                    }
                } catch (e: Exception) {
                    // A bad meta string only drops this device; the loop goes on with the rest.
                    L.e(tag, "getDevices: parseObject error, serviceJson=$serviceJson")
                }
            }
        }
        return devices
    }

    override fun getClientDevices(service: String): List<String> {
        // A device counts as a client when its support info lists the service name under client; a
        // null list means no match.
        return findDevices(service) { supports, name ->
            supports.client?.contains(name) ?: false
        }
    }

    override fun getServerDevices(service: String): List<String> {
        // Same lookup as getClientDevices but checks the server list of each device's support
        // info.
        return findDevices(service) { supports, name ->
            supports.server?.contains(name) ?: false
        }
    }
}
