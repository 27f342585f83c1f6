// Stand-in for the cloud IoT SDK's call module (not published): the call units' timers, one-shot AbsTimers.
// The answer and heart-beat windows are the stand-in's own values.
package com.calverex.smart.call.module.api.util

/** Waits for the other side to answer until the call's deadline. */
class CallResponseTimer(timeout: Long, timeoutCallBack: () -> Unit) :
    AbsTimer(timeout, timeoutCallBack, "CallResponseTimer")

/** Waits for the other side to confirm an answer. */
class AnswerResponseTimer(timeout: Long = ANSWER_RESPONSE_MILLIS, timeoutCallBack: () -> Unit) :
    AbsTimer(timeout, timeoutCallBack, "AnswerResponseTimer")

/** Waits for the next heart beat of a running call. */
class HeartBeatTimer(timeout: Long = HEART_BEAT_MILLIS, timeoutCallBack: () -> Unit) :
    AbsTimer(timeout, timeoutCallBack, "HeartBeatTimer")

const val ANSWER_RESPONSE_MILLIS = 10_000L
const val HEART_BEAT_MILLIS = 30_000L
