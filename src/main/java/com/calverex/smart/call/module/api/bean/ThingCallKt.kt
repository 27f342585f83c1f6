/*
 * Converts in both directions between EventMessage and the ThingCall model.
 */
@file:JvmName("ThingCallKt")

package com.calverex.smart.call.module.api.bean

import com.calverex.smart.call.module.api.util.ThingCallModuleUtil

fun EventMessage.toCall(): ThingCall {
    // A null extra becomes an empty map.
    return ThingCall(
        appDeviceId,
        callType,
        curId,
        targetId,
        sessionId,
        timeout,
        extra ?: mapOf()
    )
}

fun ThingCall.toMessage(event: ThingCallEvent): EventMessage {
    // The sender uid and app device id come from the current user and device, not from the call
    // being converted.
    return EventMessage(
        event,
        callType,
        ThingCallModuleUtil.getUid(),
        targetId,
        sessionId,
        timeout,
        ThingCallModuleUtil.getAppDeviceId(),
        extra
    )
}
