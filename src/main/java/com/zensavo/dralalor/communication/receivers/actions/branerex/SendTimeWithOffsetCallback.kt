/*
 * Adapts the SDK callback for sending the time with an offset to a CompletableEmitter. A command
 * ID completes it and an SDK error errors it; the command ID is discarded and nothing is logged.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import cc.branerex.robartsdk2.datatypes.CommandId
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID

import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modcore.extension.rx.errorCompletableIfActive

import io.reactivex.CompletableEmitter

internal class SendTimeWithOffsetCallback(
    private val emitter: CompletableEmitter
) : RequestCallbackWithCommandID {

    override fun onCommandIdReceived(commandId: CommandId) {
        emitter.completeCompletableIfActive()
    }

    override fun onError(error: Exception) {
        error.message
        emitter.errorCompletableIfActive(error)
    }
}
