/*
 * Drives an incoming call. launchCallUI rejects a call whose call.timeout deadline has passed.
 * Otherwise it looks up the target device in a coroutine, shows the UI and arms a
 * CallResponseTimer for the time left. If that timer fires, a not-answered event is sent and the
 * base timeout handler runs. An ALREADY_ANSWERED message stops any pending response timer, records
 * whether this app device or another one answered, and publishes the change through callUpdate.
 * hangupClick sends hang-up or reject depending on isCalling.
 */
package com.calverex.smart.call.module.unit

import com.calverex.smart.call.module.api.bean.EventMessage
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingCallError
import com.calverex.smart.call.module.api.bean.ThingCallEvent
import com.calverex.smart.call.module.api.bean.ThingTargetState
import com.calverex.smart.call.module.api.message.ICallMessageHandler
import com.calverex.smart.call.module.api.ui.ICallInterfaceProvider
import com.calverex.smart.call.module.api.unit.ICallUnitListener
import com.calverex.smart.call.module.api.util.AnswerResponseTimer
import com.calverex.smart.call.module.api.util.CallResponseTimer
import com.calverex.smart.call.module.api.util.L
import com.calverex.smart.call.module.api.util.ThingCallModuleUtil
import com.calverex.smart.call.module.api.util.callModuleScope
import kotlinx.coroutines.launch

class ThingCallUnitIn(call: ThingCall, messageHandler: ICallMessageHandler, listener: ICallUnitListener)
    : AbsThingCallUnit(call, messageHandler, listener) {

    override val TAG: String = "ThingCallUnitIn"

    /**
     * Compares call.timeout as a deadline on the same clock as
     * ThingCallModuleUtil.currentTimeMillis. A current time equal to the deadline still counts as
     * live; only a strictly later time is a timeout.
     */
    private fun isAlreadyTimeout() : Boolean {
        val currentTimeMillis = ThingCallModuleUtil.currentTimeMillis()
        return (currentTimeMillis > call.timeout).also { timeout ->
            if(timeout) {
                L.w(TAG, "This call is already timeout:${call.timeout} current:$currentTimeMillis")
            }
        }
    }

    private fun onAlreadyAnswered(event: EventMessage) {
        // A ringing timer or an answer-response timer may be pending, and either is cancelled
        // here; a timer of any other type keeps running.
        if(timer is CallResponseTimer) {
            cancelTimer()
        }
        if(timer is AnswerResponseTimer) {
            cancelTimer()
        }
        L.i(TAG, "onAlreadyAnswered --${ThingCallModuleUtil.getAppDeviceId()}")
        // Matching the event's appDeviceId against this device separates an answer made here from
        // one made on another device.
        if(event.appDeviceId == ThingCallModuleUtil.getAppDeviceId()) {
            call.targetState = ThingTargetState.ALREADY_ANSWERED
        } else {
            call.targetState = ThingTargetState.OTHER_ANSWERED
        }
        callUpdate()
    }

    override fun handleUniqueMessage(message: EventMessage) {
        when(message.event) {
            ThingCallEvent.ALREADY_ANSWERED -> {
                onAlreadyAnswered(message)
            }
            else -> {}
        }
    }

    override fun hangupClick() {
        if(isCalling) {
            messageHandler.sendHangUpEvent(call, {}, {})
        } else {
            messageHandler.sendRejectEvent(call, {}, {})
        }
    }

    override fun launchUISuccess() {
        //do nothing
    }

    override fun launchCallUI(
        interfaceProvider: ICallInterfaceProvider,
        success: () -> Unit,
        failure: (ThingCallError) -> Unit
    ) {
        L.d(TAG, "launchCallUI call:$call")

        // The check runs before the device lookup, so an expired call never shows UI. The base
        // timeout handler runs first, then the caller receives TIMEOUT.
        if(isAlreadyTimeout()) {
            L.i(TAG, "launchCallUI this call is timeout")
            timeout.invoke()
            failure.invoke(ThingCallError.TIMEOUT)
            return
        }
        // success and failure are invoked inside the coroutine, so they run after launchCallUI has
        // already returned.
        callModuleScope.launch {
            val result = ThingCallModuleUtil.queryDeviceBean(call.targetId)
            if(result.isFailure) {
                L.e(TAG, "query device error")
                failure.invoke(ThingCallError.GENERAL)
            } else {
                interfaceProvider.launchUI(call)
                // The delay is the time left until the deadline. For example, a deadline 30000 ms
                // after the current time gives a 30000 ms timer.
                starTimer(CallResponseTimer(
                    call.timeout - ThingCallModuleUtil.currentTimeMillis(), {

                        messageHandler.sendNotAnsweredEvent(call, {}, {})
                        timeout.invoke()
                    }
                ))
                success.invoke()
            }
        }
    }
}
