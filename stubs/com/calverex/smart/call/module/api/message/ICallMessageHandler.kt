// Stand-in for the cloud IoT SDK's call module (not published): sends a call's events to the other side
// and hands the events that arrive to its listeners.
package com.calverex.smart.call.module.api.message

import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingCallError

interface ICallMessageHandler {
    fun add(listener: ICallMessageHandlerListener)
    fun remove(listener: ICallMessageHandlerListener)
    fun sendCallEvent(call: ThingCall, success: () -> Unit, error: (ThingCallError) -> Unit)
    fun sendCancelEvent(call: ThingCall, success: () -> Unit, error: (ThingCallError) -> Unit)
    fun sendHangUpEvent(call: ThingCall, success: () -> Unit, error: (ThingCallError) -> Unit)
    fun sendRingEvent(call: ThingCall, success: () -> Unit, error: (ThingCallError) -> Unit)
    fun sendAnswerEvent(call: ThingCall, success: () -> Unit, error: (ThingCallError) -> Unit)
    fun sendRejectEvent(call: ThingCall, success: () -> Unit, error: (ThingCallError) -> Unit)
    fun sendNotAnsweredEvent(call: ThingCall, success: () -> Unit, error: (ThingCallError) -> Unit)
    fun sendHeartBeatEvent(call: ThingCall, success: () -> Unit, error: (ThingCallError) -> Unit)
    fun sendStopEvent(call: ThingCall, success: () -> Unit, error: (ThingCallError) -> Unit)
}
