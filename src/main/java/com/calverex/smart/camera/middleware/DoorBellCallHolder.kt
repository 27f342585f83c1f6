package com.calverex.smart.camera.middleware

import android.os.Handler
import android.os.Looper
import com.calverex.smart.android.camera.sdk.bean.ThingDoorBellCallModel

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
     * When the ring time-out passes with the call still kept, the observers hear that the call was
     * cancelled by the time-out and the call is removed.
     */
    fun startTimeout() {
        val seconds = DoorBellConfig.configDataSource?.getDoorbellRingTimeOut(callModel.devId, DoorBellConfig.doorBellTimeOut)
            ?: DoorBellConfig.doorBellTimeOut
        timeoutHandler.postDelayed({
            callModel.isCanceled = true
            DoorBellManager.observers.forEach { it.doorBellCallDidCanceled(callModel, true) }
            DoorBellManager.removeCallModel(this)
        }, seconds * 1000L)
    }
}
