/*
 * Completes the suspended setVacuumPower call. Receiving a command id resumes it with Unit and
 * discards the id, while onError rethrows the SDK exception into the caller's coroutine.
 */
package com.zensavo.dralalor.communication.repository.robotaction.datasource

import cc.branerex.robartsdk2.datatypes.CommandId
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SetVacuumPowerCallback(private val continuation: Continuation<Unit>) : RequestCallbackWithCommandID {
    override fun onCommandIdReceived(commandId: CommandId) {
        continuation.resume(Unit)
    }

    override fun onError(throwable: Exception) {
        continuation.resumeWithException(throwable)
    }
}
