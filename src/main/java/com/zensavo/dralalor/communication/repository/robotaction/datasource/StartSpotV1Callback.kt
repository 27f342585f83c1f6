/*
 * Completes the suspended spot-clean start. The command id is discarded and receiving it resumes
 * the caller with Unit, while an SDK error resumes the caller by throwing it.
 */
package com.zensavo.dralalor.communication.repository.robotaction.datasource

import cc.branerex.robartsdk2.datatypes.CommandId
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class StartSpotV1Callback(private val continuation: Continuation<Unit>): RequestCallbackWithCommandID {
    override fun onCommandIdReceived(commandId: CommandId) {
        continuation.resume(Unit)
    }

    override fun onError(throwable: Exception) {
        continuation.resumeWithException(throwable)
    }
}
