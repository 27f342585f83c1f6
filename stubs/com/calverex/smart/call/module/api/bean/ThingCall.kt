// Stand-in for the cloud IoT SDK's call module (not published): one call session as the call units and
// their views see it, with only the members the project's files use, written from those uses.
package com.calverex.smart.call.module.api.bean

data class ThingCall(
    val senderId: String,
    val type: ThingCallType,
    val senderUid: String,
    val recipientUid: String,
    val sessionId: String,
    val timeOut: Long,
    val extra: Map<String, Any?>?,
    val isSender: Boolean = false
) {
    /** Answer state of the other side, set as its events arrive. */
    var targetState: ThingTargetState? = null

    val callType: ThingCallType get() = type

    /** Absolute deadline in milliseconds. */
    val timeout: Long get() = timeOut

    /** The other side: the recipient of a call this app places, the sender of one it receives. */
    val targetId: String get() = if (isSender) recipientUid else senderUid

    val bizType: String? get() = extra?.get("bizType") as? String

    val category: String? get() = extra?.get("category") as? String
}
