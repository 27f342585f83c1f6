package com.calverex.smart.camera.middleware

import android.os.Handler
import android.os.Looper
import com.calverex.smart.android.camera.sdk.bean.ThingDoorBellCallModel
import com.calverex.smart.android.network.util.TimeStampManager

/**
 * One doorbell call kept by [DoorBellManager]: its model, the handler that runs its heartbeat and
 * the handler of its ring time-out.
 */
class DoorBellCallHolder {

    @JvmField
    val callModel = ThingDoorBellCallModel()

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val timeoutHandler = Handler(Looper.getMainLooper())

    /**
     * When the ring time-out, counted from the ring as answering counts it, passes with the call
     * still kept, the observers hear that the call was cancelled by the time-out and the call is removed.
     */
    fun startTimeout() {
        val seconds = DoorBellConfig.configDataSource?.getDoorbellRingTimeOut(callModel.devId, DoorBellConfig.doorBellTimeOut)
            ?: DoorBellConfig.doorBellTimeOut
        val elapsed = TimeStampManager.instance().currentTimeStamp * 1000L - callModel.time
        timeoutHandler.postDelayed({
            callModel.isCanceled = true
            DoorBellManager.observers.forEach { it.doorBellCallDidCanceled(callModel, true) }
            DoorBellManager.removeCallModel(this)
        }, seconds * 1000L - elapsed)
    }
}
