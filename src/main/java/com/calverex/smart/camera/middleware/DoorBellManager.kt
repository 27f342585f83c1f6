/*
 * Turns camera push messages into doorbell call records and tracks each call's answer, cancel and
 * hang-up state through MQTT 308 messages. A push first reaches handle43Message through the
 * listener registered in init; it is filtered by the optional intercept and by the ring timeout,
 * then handed to generateCallModel. Calls whose type is neither null nor "doorbell" are stored in
 * callModels by message id, and the shared 308 listener stays registered while any such call
 * exists. Incoming 308 events and the public answer, hang-up and refuse methods change the stored
 * call's flags, notify every observer and remove finished calls through removeCallModel.
 */
package com.calverex.smart.camera.middleware

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.calverex.smart.android.camera.api.bean.CameraPushDataBean
import com.calverex.smart.android.camera.sdk.ThingIPCSdk
import com.calverex.smart.android.camera.sdk.api.IThingIPCDoorBellManager
import com.calverex.smart.android.camera.sdk.api.IThingIPCDoorBellMsgIntercept
import com.calverex.smart.android.camera.sdk.bean.ThingDoorBellCallModel
import com.calverex.smart.android.camera.sdk.callback.IDoorBellConfigDataSource
import com.calverex.smart.android.camera.sdk.callback.ThingSmartDoorBellObserver
import com.calverex.smart.android.network.util.TimeStampManager
import com.calverex.smart.camera.utils.chaos.L
import com.calverex.smart.p2p.utils.P2PMQTTServiceManager
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingGetBeanCallback
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Process-wide singleton, so the observer list, the stored calls and the intercept are shared by
 * every caller of the doorbell API.
 */
object DoorBellManager : IThingIPCDoorBellManager {

    private const val TAG = "ThingIPCDoorBellManager"

    /**
     * The home camera is created only on first access; the init block reads it at once, so
     * creating this object also creates the camera instance.
     */
    @JvmField
    val homeCameraLazy = lazy { P2PMQTTServiceManager.newInstance().homeCamera }

    /**
     * Copy-on-write list, so each notification loop below walks a snapshot and observers added or
     * removed from inside a callback do not disturb it.
     */
    @JvmField
    val observers = CopyOnWriteArrayList<ThingSmartDoorBellObserver>()

    /**
     * messageId -> DoorBellCallHolder
     */
    @JvmField
    val callModels = ConcurrentHashMap<String, DoorBellCallHolder>()

    /**
     * A single listener instance is kept so that registerCamera308Listener and
     * unRegisterCamera308Listener in this object always refer to the same object.
     */
    @JvmField
    val camera308Listener = IThingGetBeanCallback<String> { msg ->
        handle308Message(msg)
    }

    /**
     * When set, handle43Message asks it first and drops the push if intercept returns true.
     */
    @JvmField
    var msgIntercept: IThingIPCDoorBellMsgIntercept? = null

    init {
        homeCameraLazy.value.registerCameraPushListener(IThingGetBeanCallback<CameraPushDataBean> { bean ->
            handle43Message(bean)
        })
    }

    /**
     * Stops both handlers before removing the entry, so no pending timeout or task runs for a call
     * that is no longer tracked; a null holder is ignored.
     */
    @JvmStatic
    fun removeCallModel(callHolder: DoorBellCallHolder?) {

        callHolder?.let {
            it.timeoutHandler.removeCallbacksAndMessages(null)
            it.handler.removeCallbacksAndMessages(null)
            callModels.remove(it.callModel.messageId)
            L.i(TAG, "remove messageid  :${it.callModel.messageId} current size:${callModels.size}")

            // 如果不存在相同类型则完全移除mqtt监听
            val sameType = callModels.values.firstOrNull { holder ->
                holder.callModel.type != null && holder.callModel.type != "doorbell"
            }
            if (sameType == null) {
                homeCameraLazy.value.unRegisterCamera308Listener(camera308Listener)
            }
        }
    }

    /**
     * Delegates with no cid and no ext.
     */
    override fun generateCallModel(
        devId: String?,
        devType: String?,
        messageId: String?,
        timestamp: Long
    ) {
        generateCallModel(devId, devType, messageId, timestamp, null, null)
    }

    /**
     * Delegates with no ext.
     */
    override fun generateCallModel(
        devId: String?,
        devType: String?,
        messageId: String?,
        timestamp: Long,
        cid: String?
    ) {
        generateCallModel(devId, devType, messageId, timestamp, cid, null)
    }

    /**
     * Builds a call record and notifies observers; only calls of a type other than null or
     * "doorbell" are stored, registered for 308 events and given a ring timeout.
     */
    override fun generateCallModel(
        devId: String?,
        devType: String?,
        messageId: String?,
        timestamp: Long,
        cid: String?,
        ext: Map<String, Any>?
    ) {
        // A missing device id, type or message id, or a zero timestamp, drops the call without
        // notifying anyone.
        if (devId.isNullOrEmpty() || devType.isNullOrEmpty() || messageId.isNullOrEmpty() || timestamp == 0L) {
            L.i(
                TAG,
                "params is illegal, devId:$devId, devType:$devType, messageId:$messageId, timestamp:$timestamp"
            )
            return
        }
        // With ignoreWhenCalling on, a second call from a device that already has a stored call is
        // dropped; calls of type "doorbell" are never stored, so they never block later ones.
        if (DoorBellConfig.ignoreWhenCalling && callModels.values.firstOrNull { it.callModel.devId == devId } != null) {
            L.i(
                TAG,
                "Call ignored, mIgnoreWhenCalling:${DoorBellConfig.ignoreWhenCalling} : size:${callModels.size},id :$devId"
            )
            return
        }

        val callHolder = DoorBellCallHolder()
        callHolder.callModel.apply {
            type = devType
            this.devId = devId
            this.messageId = messageId
            time = timestamp
            this.cid = cid
            this.ext = ext
        }
        L.i(TAG, "generateCallModel:\n ${callHolder.callModel}")

        // Calls of type null or "doorbell" are only announced to observers; they are not kept, so
        // answer, hang-up and refuse later return -2300 for them.
        if (callHolder.callModel.type == null || callHolder.callModel.type == "doorbell") {
            L.i(TAG, "call not support:$devType")
            val iterator = observers.iterator()
            while (iterator.hasNext()) {
                iterator.next().doorBellCallDidReceivedFromDevice(
                    callHolder.callModel,
                    ThingIPCSdk.getHomeProxy().dataInstance?.getDeviceBean(devId)
                )
            }
        } else {
            // 第一次有这种类型的类型，则注册
            if (callHolder.callModel.type != null && callHolder.callModel.type != "doorbell") {
                // The check runs before the new holder is put into the map, so the listener is
                // registered only for the first such call while none is stored.
                val sameType = callModels.values.firstOrNull { holder ->
                    holder.callModel.type != null && holder.callModel.type != "doorbell"
                }
                if (sameType == null) {
                    // 第一次有这种类型的类型，则注册
                    homeCameraLazy.value.registerCamera308Listener(camera308Listener)
                }
            }

            // A repeated message id replaces the earlier holder under the same key.
            callModels[messageId] = callHolder
            L.i(TAG, "save generateCallModel - key messageid  :$messageId")
            callHolder.startTimeout()
            val iterator = observers.iterator()
            while (iterator.hasNext()) {
                iterator.next().doorBellCallDidReceivedFromDevice(
                    callHolder.callModel,
                    ThingIPCSdk.getHomeProxy().dataInstance?.getDeviceBean(devId)
                )
            }
        }
    }

    /**
     * Handles a 308 event pushed by the device or another phone, matched to a stored call by eData
     * as message id, otherwise by cid, otherwise by the first call from the same devId.
     */
    @JvmStatic
    fun handle308Message(msg: String?) {
        L.i(TAG, "308 protocol, data:$msg")
        // Unparseable or empty input, or a message without data or devId, is ignored.
        val respObj = JSON.parseObject(msg)
        respObj?.let { resp ->
            resp.getJSONObject("data")?.let { objData ->
                objData.getString("devId")?.also { devId ->

                    val eData = objData.getString("eData")
                    val cid = objData.getString("cid")
                    val event = objData.getString("event")
                    objData.getJSONObject("ext")

                    val callHolder = if (!eData.isNullOrEmpty()) {
                        callModels[eData]
                    } else if (!cid.isNullOrEmpty()) {
                        callModels.values.firstOrNull { holder -> holder.callModel.cid == cid }
                    } else {
                        callModels.values.firstOrNull { holder -> holder.callModel.devId == devId }
                    }


                    if (callHolder != null) {
                        // Events other than accept, cancel and stop leave the call untouched.
                        when (event) {
                            "accept" -> {
                                //被其他手机接听了
                                if (!callHolder.callModel.isAnsweredBySelf) {
                                    // The entry is kept after an accept from another phone;
                                    // answerDoorBellCall then returns -2301 for it.
                                    callHolder.callModel.isAnsweredByOther = true
                                    try {
                                        // 通知外部，call被别的手机接听了
                                        val iterator = observers.iterator()
                                        while (iterator.hasNext()) {
                                            iterator.next().doorBellCallDidAnsweredByOther(callHolder.callModel)
                                        }
                                    } catch (e: Exception) {
                                        L.e(TAG, "Exception --$e")
                                    }
                                }
                            }

                            "cancel" -> {
                                //停止拨打或对方挂断
                                callHolder.callModel.isCanceled = true
                                // Observer exceptions are caught here, so the call is still
                                // removed after a cancel.
                                try {
                                    val iterator = observers.iterator()
                                    while (iterator.hasNext()) {
                                        iterator.next()
                                            .doorBellCallDidCanceled(callHolder.callModel, false)
                                    }
                                } catch (e: Exception) {
                                    L.e(TAG, "Exception --$e")
                                }
                                removeCallModel(callHolder)
                            }

                            "stop" -> {
                                //对方挂断
                                try {
                                    // An exception from an observer stops the remaining
                                    // notifications but not the removal below.
                                    val iterator = observers.iterator()
                                    while (iterator.hasNext()) {
                                        iterator.next().doorBellCallDidHangUp(callHolder.callModel)
                                    }
                                } catch (e: Exception) {
                                    L.e(TAG, "Exception --$e")
                                }
                                removeCallModel(callHolder)
                            }
                        }
                    }

                    return
                }
            }
        }
    }

    /**
     * Converts a camera push into a call, dropping it if the intercept claims it or if its ring
     * time has already run out.
     */
    @JvmStatic
    fun handle43Message(bean: CameraPushDataBean) {
        L.i(
            TAG,
            "43 protocol, msgId:" + bean.edata + ", devId:" + bean.devId + ", ext:" + bean.ext
        )
        // The current timestamp is treated as seconds and scaled to milliseconds.
        val currentTime = TimeStampManager.instance().currentTimeStamp * 1000L
        // The data timestamp is used only when positive, otherwise the bean's own timestamp.
        var timestamp = bean.getDataTimestamp()?.takeIf { value ->
            value.toInt() > 0
        } ?: bean.timestamp

        val time = timestamp.toString()
        val timestampMillis: Long = if (!TextUtils.isEmpty(time)) {
            // A 10-digit value is taken as seconds and multiplied by 1000, so 10-digit seconds and
            // 13-digit milliseconds both end up in milliseconds.
            if (time.length == 10) {
                (time.toLong() * 1000L)
            } else {
                time.toLong()
            }
        } else {
            currentTime
        }

        //未过滤的，上层可以自己根据id去重
        msgIntercept?.let { interceptHelper ->
            if (interceptHelper.intercept(bean)) {
                L.i(TAG, "43 protocol, msg id exist")
                return
            }
        }

        // A push with a cid comes from a gateway; devId is replaced by the sub-device found under
        // that node id, and kept unchanged if none is found.
        var devId = bean.devId
        if (!TextUtils.isEmpty(bean.cid)) {
            ThingIPCSdk.getHomeProxy().dataInstance?.getSubDeviceBeanByNodeId(devId, bean.cid)
                ?.also { subDevBean ->
                    subDevBean.devId?.also {
                        devId = it
                    }
                }
            L.i(TAG, "sub device id:$devId")
        }

        // A per-device value from the config data source takes precedence over the global timeout;
        // both are in seconds.
        val doorbellRingTimeOut =
            DoorBellConfig.configDataSource?.getDoorbellRingTimeOut(devId, DoorBellConfig.doorBellTimeOut) ?: DoorBellConfig.doorBellTimeOut
        // Time left in milliseconds: with a 25 s timeout and a push 10 s old this is 25000 - 10000
        // = 15000 and the call proceeds, while at 30 s old it is -5000 and the push is dropped.
        val remainingTime = doorbellRingTimeOut * 1000 - ((TimeStampManager.instance().getCurrentTimeStamp() * 1000L) - timestampMillis)
        if (remainingTime <= 0L) {
            L.e(TAG, "43 protocol, calling time out: $timestampMillis")
            return
        }


        generateCallModel(
            devId,
            bean.etype,
            bean.edata,
            timestampMillis,
            bean.cid,
            bean.ext
        )
    }

    /**
     * Publishes an event for a call as MQTT protocol 308 on the device's channel; a null holder
     * sends nothing.
     */
    @JvmStatic
    fun send308Message(callHolder: DoorBellCallHolder?, event: String) {
        L.i(TAG, "sendMQTT308Message:$event")
        callHolder?.callModel?.also { callModel ->
            var devId = callModel.devId
            val detailObj = JSONObject(false).apply {
                put("type", callModel.type)

                val dataObj = JSONObject(false)

                // For a sub-device call, the event goes to the parent device id, reversing the
                // sub-device lookup in handle43Message, while cid identifies the sub-device.
                if (!TextUtils.isEmpty(callModel.cid)) {
                    val deviceBean = ThingIPCSdk.getHomeProxy().dataInstance?.getDeviceBean(devId)
                    deviceBean?.let {
                        it.parentDevId?.also { parentDevId ->
                            devId = parentDevId
                        }
                    }
                    dataObj["cid"] = callModel.cid
                }

                dataObj["devId"] = devId
                dataObj["event"] = event
                // eData carries the message id, the same key handle308Message uses to find the
                // call.
                dataObj["eData"] = callModel.messageId

                put("data", dataObj)
            }
            // pv and localKey come from the device record of the possibly replaced devId; if no
            // record is found, nothing is published and only the first log line shows the attempt.
            val deviceBean = ThingIPCSdk.getHomeProxy().dataInstance.getDeviceBean(devId)
            if (null != deviceBean) {
                homeCameraLazy.value.publish(
                    devId,
                    deviceBean.getPv(),
                    deviceBean.getLocalKey(),
                    detailObj,
                    308,
                    object : IResultCallback {
                        override fun onError(code: String?, error: String?) {
                            L.e(TAG, "sendMQTT308Message $event fail, code:$code, error:$error")
                        }


                        override fun onSuccess() {
                            L.i(
                                TAG,
                                "sendMQTT308Message event:${event} success"
                            )

                        }
                    })
            }
        }

    }

    /**
     * Duplicates are skipped, so one observer is notified once per event.
     */
    override fun addObserver(observer: ThingSmartDoorBellObserver?) {
        L.i(TAG, "addObserver:$observer")
        observer?.let {
            observers.addIfAbsent(it)
        }
    }

    /**
     * Returns 0 on success or a negative code, checked in this order: -2300 unknown id, -2306
     * unsupported type, -2301 answered elsewhere, -2302 canceled, -2303 ring timed out, -2304
     * already answered here.
     */
    override fun answerDoorBellCall(messageId: String?): Int {
        L.i(TAG, "answerDoorBellCall:$messageId")

        val callHolder = messageId?.let { callModels[it] }
            ?: return -2300

        if (callHolder.callModel.type == null || callHolder.callModel.type == "doorbell") {
            return -2306
        }

        if (callHolder.callModel.isAnsweredByOther) {
            return -2301
        }

        if (callHolder.callModel.isCanceled) {
            return -2302
        }

        // Age of the call in milliseconds, compared with the same timeout rule handle43Message
        // applies, so a call can expire between arrival and answer.
        val currentTime = TimeStampManager.instance()
            .currentTimeStamp * 1000L - callHolder.callModel.time
        val doorbellRingTimeOut =
            DoorBellConfig.configDataSource?.getDoorbellRingTimeOut(callHolder.callModel.devId, DoorBellConfig.doorBellTimeOut) ?: DoorBellConfig.doorBellTimeOut
        if (currentTime > doorbellRingTimeOut * 1000) {
            return -2303
        }

        if (callHolder.callModel.isAnsweredBySelf) {
            return -2304
        }

        // The flag is set before the accept is published, so a later accept event from
        // handle308Message for this call is not reported as answered by another phone.
        callHolder.callModel.isAnsweredBySelf = true
        // 发送接听消息
        send308Message(callHolder, "accept")

        // The ring timeout no longer applies once answered; CallTimeoutTask is posted on the other
        // handler, which removeCallModel clears.
        callHolder.timeoutHandler.removeCallbacksAndMessages(null)
        callHolder.handler.post(CallTimeoutTask(callHolder))

        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            iterator.next().doorBellCallDidAnswered(callHolder.callModel)
        }
        return 0
    }

    /**
     * Returns a copy, so changes by the caller do not affect the registered observers.
     */
    override fun getAllObservers(): List<ThingSmartDoorBellObserver> {
        return observers.toList()
    }

    /**
     * Null or unknown ids give null.
     */
    override fun getCallModelByMessageId(messageId: String?): ThingDoorBellCallModel? {
        return messageId?.let {
            callModels[messageId]
        }?.callModel
    }

    /**
     * Returns 0 on success, -2300 for an unknown id, -2306 for an unsupported type and -2305 if
     * this phone has not answered the call.
     */
    override fun hangupDoorBellCall(messageId: String?): Int {
        L.i(TAG, "hangupDoorBellCall:$messageId")

        // A message id carrying a door-lock image suffix is cut at "image_doorlock", so
        // "abcimage_doorlock123" looks up "abc".
        val doorlockMessageId: String? = if (messageId != null && messageId.contains("image_doorlock")) {
            L.i(TAG, "hangupDoorBellCall:contain image param,need handle")
            //带有门锁图片msgId,截取前面的部分
            messageId.split("image_doorlock")[0]
                .also { doorlockMessageId -> L.i(TAG, "hangupDoorBellCall: after handle doorlockMessageId:$doorlockMessageId") }
        } else null

        // If the cut leaves an empty prefix, the full message id is looked up instead.
        val callHolder = (if (!doorlockMessageId.isNullOrEmpty()) doorlockMessageId else messageId)
            ?.let { callModels[it] }
            ?: return -2300

        if (callHolder.callModel.type == null || callHolder.callModel.type == "doorbell") {
            return -2306
        }

        if (!callHolder.callModel.isAnsweredBySelf) {
            return -2305
        }
        // The stop event is published before the entry is removed, because send308Message needs
        // the call record.
        send308Message(callHolder, "stop")

        removeCallModel(callHolder)
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            iterator.next().doorBellCallDidHangUp(callHolder.callModel)
        }
        return 0
    }

    /**
     * Rejects a stored call locally: no 308 message is published, the call is removed and
     * observers get doorBellCallDidRefuse; unknown ids and unsupported types do nothing.
     */
    override fun refuseDoorBellCall(messageId: String?) {
        L.i(TAG, "refuseDoorBellCall:$messageId")
        try {
            messageId?.let {
                val callHolder = callModels[it]
                if (callHolder != null) {
                    if (callHolder.callModel.type == null || callHolder.callModel.type == "doorbell") {
                        return
                    }

                    removeCallModel(callHolder)

                    val iterator = observers.iterator()
                    while (iterator.hasNext()) {
                        iterator.next().doorBellCallDidRefuse(callHolder.callModel)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions, including those from observers, are logged at debug level and not
            // rethrown.
            L.d(TAG, "refuseDoorBellCall Exception --$e")
        }
    }

    override fun removeAllObservers() {
        L.i(TAG, "removeAllObservers")
        observers.clear()
    }

    override fun removeObserver(observer: ThingSmartDoorBellObserver?) {
        L.i(TAG, "removeObserver:$observer")
        observer?.let { observer ->
            observers.remove(observer)
        }
    }

    /**
     * Passing null turns interception off.
     */
    override fun set43MsgIntercept(msgIntercept: IThingIPCDoorBellMsgIntercept?) {
        DoorBellManager.msgIntercept = msgIntercept
    }

    /**
     * The data source can give each device its own ring timeout; null falls back to the global
     * value.
     */
    override fun setConfigDataSource(configDataSource: IDoorBellConfigDataSource?) {
        DoorBellConfig.configDataSource = configDataSource
    }

    /**
     * Seconds; handle43Message and answerDoorBellCall multiply it by 1000 before comparing with
     * millisecond ages.
     */
    override fun setDoorbellRingTimeOut(seconds: Int) {
        L.i(TAG, "setDoorbellRingTimeOut:${seconds}s")
        DoorBellConfig.doorBellTimeOut = seconds
    }

    /**
     * Applies only to calls arriving after this call; calls already stored are not affected.
     */
    override fun setIgnoreWhenCalling(ignore: Boolean) {
        L.i(TAG, "setIgnoreWhenCalling:$ignore")
        DoorBellConfig.ignoreWhenCalling = ignore
    }

}
