// Stand-in for the cloud IoT SDK's call-module Timer contract (the SDK is not published): the
// members AbsTimer implements.
package com.calverex.smart.call.module.api.util

import kotlinx.coroutines.Job

interface Timer {
    val timeout: Long
    val notification: () -> Unit
    var timerJob: Job?
    fun start()
    fun cancel()
}
