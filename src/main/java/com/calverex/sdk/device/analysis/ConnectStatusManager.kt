/*
 * Keeps a device's cached cloud-online flag and data point values from being replaced by older
 * information, and batches connect-status reports through
 * ConnectStatusBusiness.uploadConnectStatus. All of this is switched by one JSON control config
 * string, loaded by reflection when the object initializes and read for enable_online_overwrite,
 * enable_connect_report and, through DpBuriedConfig, the data point overwrite switch.
 * reportConnectStatus adds ids to a pending queue and starts a 2-second Timer whose ticks post
 * reportUnreportedDevs, which sends the queue and stops the timer once it is empty.
 * connectStatusCache remembers queued ids so each device is reported once until clearStatus
 * empties it. The bean-pair methods run on a Default-dispatcher coroutine and change the new bean
 * in place.
 */
package com.calverex.sdk.device.analysis

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zensavo.dralalor.LogMessages
import com.calverex.sdk.aistream.AiStreamLogger
import com.calverex.sdk.device.DevCacheManager
import com.calverex.sdk.device.ConnectStatusBusiness
import com.calverex.sdk.device.ProductCache
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.common.utils.MainThreadPoster
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.interior.device.bean.DeviceRespBean
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ConnectStatusManager {

    private const val TAG = "ConnectStatusManager"
    /**
     * Created lazily on the first report tick and dropped by clearStatus, so a later report builds
     * a fresh instance.
     */
    private var reporter: ConnectStatusBusiness? = null
    /**
     * Ids already queued for reporting. shouldReportConnectStatus consults it to skip repeats, and
     * it can be null, so every reader re-creates or null-checks it.
     */
    private var connectStatusCache: MutableList<String>? = ArrayList()
    /**
     * Guards startReportTimer so that only one Timer runs at a time. It is reset when a tick finds
     * the queue empty or when clearStatus runs.
     */
    private var reportTimerStarted = false

    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Raw JSON control string, or null when loading failed. isConnectReportEnabled reads it as it
     * stands and never reloads it.
     */
    private var controlConfig: String? = null
    /**
     * Built once from controlConfig by mergeDeviceRespBeanDps and then reused. It stays null while
     * the config is empty.
     */
    private var dpBuriedConfig: DpBuriedConfig? = null

    private const val reportPeriodMs = 2000L

    /**
     * Pending ids waiting for the next timer tick. Its copy-on-write list lets reportConnectStatus
     * add ids while reportUnreportedDevs drains it from the posted task.
     */
    private val unreportedDevIds = CopyOnWriteArrayList<String>()

    init {
        // Runs on first access to the object, so every feature switch below sees whatever config
        // was available at that moment.
        loadControlConfig()
    }

    /**
     * Carries the JSON id array of one batch so the failure or success log can name the devices. A
     * failed batch is only logged and is not queued again.
     */
    private class ReportResultListener(private val devIds: String) : Business.ResultListener<Boolean> {
        override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
            AiStreamLogger.logConcatParts("connectStatusReport onFailure,devIds = ", devIds, " code = ", bizResponse?.errorCode, TAG)
        }

        override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
            L.i(TAG, "connectStatusReport onSuccess,devIds = $devIds unreported size: ${unreportedDevIds.size}")
        }
    }

    /**
     * Lets a device be reported again, because shouldReportConnectStatus only skips ids still
     * present in this cache.
     */
    fun removeDevConnectCacheStatus(devId: String) {
        connectStatusCache?.let { cacheList ->
            if (cacheList.isNotEmpty() && devId.isNotEmpty() && cacheList.contains(devId)) {
                L.i(TAG, "removeDevConnectCacheStatus $devId")
                cacheList.remove(devId)
            }
        }
    }

    /**
     * Applies a pushed online flag to the cached bean. When overwrite protection is off or cannot
     * be evaluated, the flag is written unconditionally. Otherwise a change is accepted only if
     * its timestamp is strictly newer. For example, with a local time of 1000, a differing flag
     * stamped 1500 is applied, while one stamped 900 is ignored.
     */
    fun updateDevCloudOnline(devId: String, cloudOnline: Boolean, cloudConnectLastUpdateTime: Long) {
        val cacheDevRespBean = DevCacheManager.getInstance().getDevRespBean(devId)
        if (cacheDevRespBean == null) {
            AiStreamLogger.logConcat("[updateDevCloudOnline] cacheDevRespBean is empty, devId: ", devId, TAG)
            return
        }
        if (controlConfig.isNullOrEmpty()) {
            L.i(TAG, "[updateDevCloudOnline] sdkControlConfig is empty, directly updates the cache online status.")
            cacheDevRespBean.isCloudOnline = cloudOnline
            return
        }
        // A config that is not valid JSON is treated the same as one with overwrite disabled.
        val jsonObject = try { JSON.parseObject(controlConfig) } catch (t: Throwable) { null }
        if (jsonObject == null || !jsonObject.containsKey("enable_online_overwrite") || !jsonObject.getBoolean("enable_online_overwrite")) {
            L.i(TAG, "[updateDevCloudOnline] enable_online_overwrite is false, directly updates the cache online status.")
            cacheDevRespBean.isCloudOnline = cloudOnline
            return
        }
        val deviceBizPropBean = cacheDevRespBean.deviceBizPropBean
        if (deviceBizPropBean == null) {
            L.w(TAG, "[updateDevCloudOnline] DeviceBizPropBean is empty, directly updates the cache online status.")
            cacheDevRespBean.isCloudOnline = cloudOnline
            return
        }
        val localTime = deviceBizPropBean.cloudConnectLastUpdateTime // local time
        try {
            // When the status is unchanged, only the timestamp moves forward, so later comparisons
            // use the newest time seen.
            if (cacheDevRespBean.isCloudOnline == cloudOnline) {
                L.w(TAG, "[updateDevCloudOnline] no need update $devId")
                if (cloudConnectLastUpdateTime > localTime) {
                    deviceBizPropBean.cloudConnectLastUpdateTime = cloudConnectLastUpdateTime
                }
                return
            }
            if (localTime < cloudConnectLastUpdateTime) {
                L.i(TAG, "[updateDevCloudOnline]$devId fix cloudOnline: ${cacheDevRespBean.isCloudOnline} ==> $cloudOnline")
                cacheDevRespBean.isCloudOnline = cloudOnline
                deviceBizPropBean.cloudConnectLastUpdateTime = cloudConnectLastUpdateTime
            } else {
                L.w(TAG, "[updateDevCloudOnline] no need fix $devId")
            }
        } catch (t: Throwable) {
            AiStreamLogger.logConcat("[updateDevCloudOnline] updateDeviceOnlineTime error: ", t.message, TAG)
        }
    }

    /**
     * Queues a device for the batched report, unless reporting is disabled or the device is
     * already in connectStatusCache. The from value is only logged.
     */
    fun reportConnectStatus(devId: String, from: Int) {
        if (!shouldReportConnectStatus(devId)) {
            LogMessages.logConcat("connectStatusReport It has already been reported during the app declaration period and will not be reported again. ", devId, TAG)
            return
        }

        unreportedDevIds.add(devId)
        L.i(TAG, "connectStatusReport,devId = $devId,from = $from")
        // The device is marked in the cache at queue time, so a second call made before the timer
        // fires is skipped rather than queued twice.
        addDevConnectCacheStatus(devId)

        startReportTimer()
    }

    /**
     * Runs asynchronously, so any correction to newRespBean happens after this returns. In every
     * early-exit branch newRespBean is left untouched, whatever the log text says.
     */
    fun updateDevCloudOnline(newRespBean: DeviceRespBean?, oldDevRespBean: DeviceRespBean?) {
        if (newRespBean == null || oldDevRespBean == null) return
        scope.launch {
            val devId = newRespBean.devId

            L.i(TAG, "updateDevCloudOnline devId:$devId isOnline:${newRespBean.isCloudOnline} from atop.")

            if (controlConfig.isNullOrEmpty()) {
                L.i(TAG, "[updateDevCloudOnline] sdkControlConfig is empty, directly updates the cache online status.")
                return@launch
            }
            val jsonObject = try { JSON.parseObject(controlConfig) } catch (t: Throwable) { null }
            if (jsonObject == null || !jsonObject.containsKey("enable_online_overwrite") || !jsonObject.getBoolean("enable_online_overwrite")) {
                L.i(TAG, "[updateDevCloudOnline] enable_online_overwrite is false, directly updates the cache online status.")
                return@launch
            }
            val deviceBizPropBean = oldDevRespBean.deviceBizPropBean
            if (deviceBizPropBean == null) {
                L.w(TAG, "[updateDevCloudOnline] DeviceBizPropBean is empty, directly updates the cache online status.")
                return@launch
            }
            val localTime = deviceBizPropBean.cloudConnectLastUpdateTime // local time
            try {
                if (oldDevRespBean.isCloudOnline == newRespBean.isCloudOnline) {
                    L.w(TAG, "[updateDevCloudOnline] no need update $devId")
                    return@launch
                }
                val newDeviceBizPropBean = newRespBean.deviceBizPropBean
                if (newDeviceBizPropBean != null) {
                    var atopTime = newDeviceBizPropBean.cloudConnectLastUpdateTime // atop time
                    // A missing timestamp from the new bean falls back to activeTime scaled by
                    // 1000. For example, an activeTime of 100 gives 100000.
                    if (atopTime <= 0L) {
                        L.i(TAG, "Use activation time as go-on time.")
                        atopTime = newRespBean.activeTime * 1000
                    }
                    // If the incoming time is older than the local one, the old flag and the local
                    // time are restored onto the new bean. Equal times keep the new value.
                    if (atopTime < localTime) {
                        L.i(TAG, "[updateDevCloudOnline]$devId fix cloudOnline: ${newRespBean.isCloudOnline} ==> ${oldDevRespBean.isCloudOnline}")
                        newRespBean.isCloudOnline = oldDevRespBean.isCloudOnline
                        newDeviceBizPropBean.cloudConnectLastUpdateTime = localTime
                    } else {
                        L.w(TAG, "[updateDevCloudOnline] no need fix $devId")
                    }
                }
            } catch (t: Throwable) {
                AiStreamLogger.logConcat("[updateDevCloudOnline] updateDeviceOnlineTime error: ", t.message, TAG)
            }
        }
    }

    private fun addDevConnectCacheStatus(devId: String) {
        if (connectStatusCache == null) {
            connectStatusCache = mutableListOf()
        }
        connectStatusCache!!.add(devId)
    }

    /**
     * Runs asynchronously and fills in or rolls back data point values on newRespBean from the
     * cached bean. It proceeds only when DpBuriedConfig.enableDpOverwrite returns true and the
     * product for the bean's productId and productVer is found in ProductCache.
     */
    fun mergeDeviceRespBeanDps(newRespBean: DeviceRespBean?, oldDevRespBean: DeviceRespBean?) {
        if (newRespBean == null || oldDevRespBean == null) return
        scope.launch {
            if (dpBuriedConfig == null) {
                getControlConfigOrLoad()?.takeIf { it.isNotEmpty() }?.let {
                    // A parse failure passes null into DpBuriedConfig rather than skipping it.
                    dpBuriedConfig = DpBuriedConfig(try { JSON.parseObject(it) } catch (t: Throwable) { null })
                }
            }
            if (dpBuriedConfig != null && dpBuriedConfig!!.enableDpOverwrite()) {
                val category = ProductCache.buildKey(newRespBean.productId, newRespBean.productVer)
                val product = ProductCache.getInstance().getProduct(category)
                if (product != null) {
                    val cacheDpsTime = oldDevRespBean.dpsTime
                    val cacheDps = oldDevRespBean.dps
                    val newDps = newRespBean.dps
                    val newDpsTime = newRespBean.dpsTime

                    L.i(TAG, "updateDpsByDpsTime before dps: $newDps")

                    // All four maps must be present. Otherwise no merge happens.
                    if (newDps == null || newDpsTime == null || cacheDpsTime == null || cacheDps == null) {
                        return@launch
                    }
                    // An empty new dps map takes the cached dps wholesale. It takes the cached
                    // times only when the new times map is also empty.
                    if (newDps.isEmpty()) {
                        if (newDpsTime.isEmpty() && !cacheDpsTime.isEmpty()) {
                            L.i(TAG, "updateDpsTime use cache data.")
                            newRespBean.dpsTime = cacheDpsTime
                        }
                        if (!cacheDps.isEmpty()) {
                            L.i(TAG, "updateDps use cache data.")
                            newRespBean.dps = cacheDps
                        }
                        return@launch
                    }
                    // Keep the cached dp value when the new one is not newer (compared in seconds)
                    cacheDps.forEach { (key, value) ->
                        try {
                            val cacheDpTime = cacheDpsTime[key] ?: 0L
                            val newDpTime = newDpsTime[key] ?: 0L
                            // Times are compared in whole seconds, and the cached value wins ties.
                            // For example, cached 5400 against new 5900 gives 5 >= 5, so the
                            // cached value and time are kept. Cached 5400 against new 6100 gives 5
                            // < 6, so the new value stays. A missing or zero time on either side
                            // always keeps the new value.
                            if (cacheDpTime > 0L && newDpTime > 0L && ((cacheDpTime / 1000) >= (newDpTime / 1000))) {
                                newDps[key] = value
                                newDpsTime[key] = cacheDpTime
                            }
                        } catch (t: Throwable) {
                            AiStreamLogger.logConcat("updateDpsByDpsTime error: ", t.message, TAG)
                        }
                    }
                    L.i(TAG, "updateDpsByDpsTime after dps: $newDps")
                }
            }
        }
    }

    /**
     * Whether the connect status of [devId] still needs to be reported.
     */
    private fun shouldReportConnectStatus(devId: String): Boolean {
        // With reporting disabled, including when no config was loaded, this returns false, so
        // reportConnectStatus never queues anything.
        return if (isConnectReportEnabled()) {
            if (connectStatusCache == null) {
                connectStatusCache = mutableListOf()
            }
            connectStatusCache!!.isEmpty() || !connectStatusCache!!.contains(devId)
        } else {
            false
        }
    }

    /**
     * Retries the reflective load whenever the stored config is null or empty.
     */
    private fun getControlConfigOrLoad(): String? {
        if (controlConfig.isNullOrEmpty()) {
            loadControlConfig()
        }
        return controlConfig
    }

    private fun reportUnreportedDevs() {
        // An empty queue at a tick ends the timer. The next reportConnectStatus then creates a new
        // Timer.
        if (unreportedDevIds.isEmpty()) {
            reportTimerStarted = false
            reportTimer?.cancel()
        } else {
            LogMessages.logCount(unreportedDevIds.size, "connectStatusReport,start report reportDevLists size= ", TAG)

            if (reporter == null) {
                reporter = ConnectStatusBusiness()
            }
            // Snapshots the queue before sending. Ids added after the snapshot wait for the next
            // tick, but removeAll also drops any later copy of an id that is equal to one in the
            // snapshot.
            val unreportedList = unreportedDevIds.toList()
            // For example, 120 pending ids become batches of 50, 50 and 20, and each batch goes
            // out as one JSON array string.
            val batches = unreportedList.chunked(50) // 每批发送不超过50个ID
            unreportedDevIds.removeAll(unreportedList.toSet())
            batches.forEach { batch ->
                val devIds = JSON.toJSONString(batch)
                reporter?.uploadConnectStatus(devIds, ReportResultListener(devIds))
            }
        }
    }

    private fun startReportTimer() {
        if (reportTimerStarted) return
        reportTimerStarted = true
        reportTimer = Timer()
        // The first run comes 2000 ms after start, and later runs follow every 2000 ms.
        reportTimer!!.schedule(ReportTimerTask(), reportPeriodMs, reportPeriodMs)
    }

    private var reportTimer: Timer? = null

    private class ReportTimerTask : TimerTask() {
        override fun run() {
            // The task runs on the Timer's thread and only hands the drain to MainThreadPoster, so
            // the queue work does not run on the Timer's thread.
            MainThreadPoster.post { reportUnreportedDevs() }
        }
    }

    /**
     * A missing key, a non-JSON string or an empty config all yield false.
     */
    private fun isConnectReportEnabled(): Boolean {
        var enable = false
        val config = controlConfig
        if (!config.isNullOrEmpty()) {
            try {
                val configObj: JSONObject? = JSON.parseObject(config)
                if (configObj != null) {
                    if (configObj.containsKey("enable_connect_report")) {
                        enable = configObj.getBoolean("enable_connect_report")
                    }
                }
            } catch (ignore: Throwable) {
            }
        }
        return enable
    }

    /**
     * Everything here, including cancelling the timer, is skipped when the cache is null or empty.
     * The pending queue is not cleared.
     */
    fun clearStatus() {
        val cacheList = connectStatusCache
        if (cacheList.isNullOrEmpty()) {
            return
        }
        LogMessages.logCount(cacheList.size, "clearStatus ", TAG)
        cacheList.clear()
        reporter = null
        reportTimer?.cancel()
        reportTimer = null
        reportTimerStarted = false
    }

    private fun loadControlConfig() {
        try {
            // The config source is looked up by class name at runtime. If the class is absent, an
            // Exception is thrown and handled below.
            val thingConfigClass = Class.forName("com.calverex.smart.android.tangram.api.ThingConfig")
            val path = thingConfigClass.getMethod("path", String::class.java).invoke(null, "sdk:control")
            // The object returned by the static path call for sdk:control is the receiver here.
            // The dp_buried key is read with an empty-string default.
            val value = thingConfigClass.getMethod("valueString", String::class.java, String::class.java).invoke(path, "dp_buried", "")
            val config = value as String
            L.i(TAG, "loadConfig value: $config")
            controlConfig = config
        } catch (e: Exception) {
            L.e(TAG, "loadConfig error: $e")
        }
    }
}
