// Stand-in for the cloud IoT SDK's call module (not published): hands out the message handler of a call.
package com.calverex.smart.call.module.api.message

import com.calverex.smart.call.module.api.bean.ThingCall

fun interface ICallMessageHandlerProvider {
    fun messageHandler(call: ThingCall): ICallMessageHandler
}
