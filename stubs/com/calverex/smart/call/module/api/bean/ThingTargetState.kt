// Stand-in for the cloud IoT SDK's call module (not published): the other side's state as the call
// units record it from its events.
package com.calverex.smart.call.module.api.bean

enum class ThingTargetState {
    ANSWER,
    REJECT,
    CANCEL,
    HANG_UP,
    TIMEOUT,
    ERROR,
    BUSY,
    ALREADY_ANSWERED,
    ALREADY_REJECTED,
    OTHER_ANSWERED
}
