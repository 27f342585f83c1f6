// Stand-in for the cloud IoT SDK's call module (not published): receives the call events that arrive.
package com.calverex.smart.call.module.api.message

import com.calverex.smart.call.module.api.bean.EventMessage

interface ICallMessageHandlerListener {
    fun receiveMessage(message: EventMessage)
}
