/*
 * Turns the SDK's send-time callback into a CompletableEmitter signal. Receiving a command ID
 * completes it, and an SDK error is passed on as the Completable's error; nothing is logged and
 * the command ID itself is ignored.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import cc.branerex.robartsdk2.datatypes.CommandId
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID

import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modcore.extension.rx.errorCompletableIfActive

import io.reactivex.CompletableEmitter

internal class SendTimeCallback(
    private val emitter: CompletableEmitter
) : RequestCallbackWithCommandID {

    override fun onCommandIdReceived(commandId: CommandId) {
        emitter.completeCompletableIfActive()
    }

    override fun onError(error: Exception) {
        emitter.errorCompletableIfActive(error)
    }
}
