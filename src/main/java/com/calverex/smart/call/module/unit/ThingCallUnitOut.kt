/*
 * Drives an outgoing call. launchCallUI shows the UI, arms a CallResponseTimer for the time left
 * until call.timeout that invokes the base timeout handler, and reports success. The call event
 * itself goes out only when launchUISuccess is called afterwards. An ANSWER message marks the call
 * connected, stops the ringing timer and publishes the ANSWER state. hangupClick sends hang-up
 * once connected and cancel before that.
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
import com.calverex.smart.call.module.api.util.CallResponseTimer
import com.calverex.smart.call.module.api.util.ThingCallModuleUtil

class ThingCallUnitOut(call: ThingCall, messageHandler: ICallMessageHandler, listener: ICallUnitListener)
    : AbsThingCallUnit(call, messageHandler, listener) {
    override val TAG: String = "ThingCallUnitOut"

    private fun onAnswer(event: EventMessage) {
        // Setting isCalling makes a later hangupClick send hang-up rather than cancel.
        isCalling = true
        // Only the ringing timer is stopped; a timer of another type stays armed.
        if(timer is CallResponseTimer) {
            cancelTimer()
        }
        call.targetState = ThingTargetState.ANSWER
        callUpdate()
    }

    override fun handleUniqueMessage(message: EventMessage) {
        when(message.event) {
            ThingCallEvent.ANSWER -> {
                onAnswer(message)
            }
            else -> {}
        }
    }

    override fun hangupClick() {
        if(isCalling) {
            messageHandler.sendHangUpEvent(call, {}, {})
        } else {
            messageHandler.sendCancelEvent(call, {}, {})
        }
    }

    override fun launchCallUI(
        interfaceProvider: ICallInterfaceProvider,
        success: () -> Unit,
        failure: (ThingCallError) -> Unit
    ) {
        interfaceProvider.launchUI(call)
        // When this timer expires, it only runs the timeout handler; unlike the incoming side, no
        // not-answered event is sent.
        starTimer(CallResponseTimer(
            call.timeout - ThingCallModuleUtil.currentTimeMillis(), timeout))
        success.invoke()
    }

    override fun launchUISuccess() {
        messageHandler.sendCallEvent(call, {}, {})
    }
}
