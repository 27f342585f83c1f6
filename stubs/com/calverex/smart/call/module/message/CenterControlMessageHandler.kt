// Stand-in for the cloud IoT SDK's call module (not published): the module's message handler over the
// cloud's MQTT channel. There is no cloud here: listeners are kept, each event to send fails with
// GENERAL, and a call handed to setup goes straight to the call manager.
package com.calverex.smart.call.module.message

import com.calverex.smart.call.module.ThingCallManager
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingCallError
import com.calverex.smart.call.module.api.message.ICallMessageHandler
import com.calverex.smart.call.module.api.message.ICallMessageHandlerListener
import java.util.concurrent.CopyOnWriteArraySet

object CenterControlMessageHandler : ICallMessageHandler {
    private val listeners = CopyOnWriteArraySet<ICallMessageHandlerListener>()

    fun setup(call: ThingCall, success: () -> Unit, failure: (ThingCallError) -> Unit) {
        ThingCallManager.receiveCall(call, success, failure)
    }

    fun registerMQListener() {}

    fun unRegisterMQListener() {}

    override fun add(listener: ICallMessageHandlerListener) { listeners.add(listener) }
    override fun remove(listener: ICallMessageHandlerListener) { listeners.remove(listener) }

    private fun send(error: (ThingCallError) -> Unit) = error(ThingCallError.GENERAL)

    override fun sendCallEvent(call: ThingCall, success: () -> Unit, error: (ThingCallError) -> Unit) = send(error)
    override fun sendCancelEvent(call: ThingCall, success: () -> Unit, error: (ThingCallError) -> Unit) = send(error)
    override fun sendHangUpEvent(call: ThingCall, success: () -> Unit, error: (ThingCallError) -> Unit) = send(error)
    override fun sendRingEvent(call: ThingCall, success: () -> Unit, error: (ThingCallError) -> Unit) = send(error)
    override fun sendAnswerEvent(call: ThingCall, success: () -> Unit, error: (ThingCallError) -> Unit) = send(error)
    override fun sendRejectEvent(call: ThingCall, success: () -> Unit, error: (ThingCallError) -> Unit) = send(error)
    override fun sendNotAnsweredEvent(call: ThingCall, success: () -> Unit, error: (ThingCallError) -> Unit) = send(error)
    override fun sendHeartBeatEvent(call: ThingCall, success: () -> Unit, error: (ThingCallError) -> Unit) = send(error)
    override fun sendStopEvent(call: ThingCall, success: () -> Unit, error: (ThingCallError) -> Unit) = send(error)
}
