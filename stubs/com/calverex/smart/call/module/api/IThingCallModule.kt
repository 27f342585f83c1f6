// Stand-in for the cloud IoT SDK's call-module service contract (not published): the members
// ThingCallModuleServiceImpl implements, written from it.
package com.calverex.smart.call.module.api

import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingCallError
import com.calverex.smart.call.module.api.bean.ThingCallType
import com.calverex.smart.call.module.api.message.ICallMessageHandlerProvider
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.call.module.api.ui.ICallInterfaceProvider
import com.calverex.smart.home.sdk.callback.IThingResultCallback

interface IThingCallModule {
    fun launchCall(targetId: String, timeout: Long, extra: Map<String, Any?>, success: () -> Unit, failure: (ThingCallError) -> Unit)
    fun launchCall(targetId: String, timeout: Long, type: ThingCallType, extra: Map<String, Any?>, success: () -> Unit, failure: (ThingCallError) -> Unit)
    fun registerCallModuleProvider(category: String, messageProvider: ICallMessageHandlerProvider, interfaceProvider: ICallInterfaceProvider)
    fun registerCallModuleProvider(category: String, interfaceProvider: ICallInterfaceProvider)
    fun addCallInterface(call: ThingCall, callInterface: ICallInterface?)
    fun removeCallInterface(call: ThingCall, callInterface: ICallInterface?)
    fun launchUISuccess(call: ThingCall, callInterface: ICallInterface?)
    fun canLaunchCall(): Boolean
    fun isCalling(): Boolean
    fun fetchSupportVideoCall(devId: String, callback: IThingResultCallback<Boolean?>?)
    fun receiveCallMessage(call: ThingCall, success: () -> Unit, failure: (ThingCallError) -> Unit)
    fun registerMessageHandler()
    fun unRegisterMessageHandler()
}
