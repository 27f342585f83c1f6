/*
 * One-shot timer: start schedules notification after timeout on the shared call module scope, and
 * cancel stops the pending job.
 */
package com.calverex.smart.call.module.api.util

import kotlinx.coroutines.Job

abstract class AbsTimer(
    override val timeout: Long,
    override val notification: () -> Unit,
    val tag: String
) : Timer {

    override var timerJob: Job? = null

    override fun cancel() {
        L.d(tag, "cancel")
        timerJob?.cancel()
    }

    override fun start() {
        L.d(tag, "start")

        // The job is kept so cancel can stop the notification before it fires.
        this.timerJob = callModuleScope.executeDelay(timeout) {
            L.d(tag, "timeout notification")
            notification()
        }
    }
}
