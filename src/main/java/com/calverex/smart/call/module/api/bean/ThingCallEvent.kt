/*
 * Names the events exchanged during a call, each paired with the string it carries, and maps an
 * incoming string back to its event.
 */
package com.calverex.smart.call.module.api.bean

/**
 * Call event enum
 *
 */
enum class ThingCallEvent(val value: String) {
    UNKNOWN("unknown"),

    CALL("call"),

    CANCEL("cancel"),

    HANG_UP("hang_up"),

    RING("ring"),

    ANSWER("answer"),

    REJECT("reject"),

    NOT_ANSWERED("not_answered"),

    BUSY("busy"),

    ALREADY_ANSWERED("already_answered"),

    ALREADY_REJECTED("already_rejected"),

    HEARTBEAT("heartbeat"),

    STOP("stop"),

    TIMEOUT("timeout");

    companion object {
        @JvmStatic
        fun from(value: String): ThingCallEvent {
            // Matching is exact and case-sensitive, and any string with no match falls to UNKNOWN,
            // so callers get a value instead of an exception for unexpected input.
            return when (value) {
                CALL.value -> CALL
                CANCEL.value -> CANCEL
                HANG_UP.value -> HANG_UP
                RING.value -> RING
                ANSWER.value -> ANSWER
                REJECT.value -> REJECT
                NOT_ANSWERED.value -> NOT_ANSWERED
                BUSY.value -> BUSY
                ALREADY_ANSWERED.value -> ALREADY_ANSWERED
                ALREADY_REJECTED.value -> ALREADY_REJECTED
                HEARTBEAT.value -> HEARTBEAT
                STOP.value -> STOP
                TIMEOUT.value -> TIMEOUT
                else -> UNKNOWN
            }
        }
    }
}
