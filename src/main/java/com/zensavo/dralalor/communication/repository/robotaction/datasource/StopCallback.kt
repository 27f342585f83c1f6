/*
 * Completes a suspended stop request, which both stop and stopCleaning use. A command id resumes
 * it with Unit, and an error is thrown into the caller.
 */
package com.zensavo.dralalor.communication.repository.robotaction.datasource

import cc.branerex.robartsdk2.datatypes.CommandId
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class StopCallback(private val continuation: Continuation<Unit>) : RequestCallbackWithCommandID {

    override fun onCommandIdReceived(commandId: CommandId) {
        continuation.resume(Unit)
    }

    override fun onError(throwable: Exception) {
        continuation.resumeWithException(throwable)
    }
}
