// Stand-in for the cloud IoT SDK's call module (not published): one call event as it is sent to and
// received from the other side (fields as ThingCallKt's toCall/toMessage read and write them).
package com.calverex.smart.call.module.api.bean

data class EventMessage(
    val event: ThingCallEvent,
    val callType: ThingCallType,
    val curId: String,
    val targetId: String,
    val sessionId: String,
    val timeout: Long,
    val appDeviceId: String,
    val extra: Map<String, Any?>?
)
