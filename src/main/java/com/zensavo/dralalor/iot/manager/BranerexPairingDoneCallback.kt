/*
 * Bridges the SDK's pairing-done request callback to the Rx emitter created in
 * BranerexIotManager.sendPairingDoneIfNeeded, recording the sent state in the manager's
 * repository.
 */
package com.zensavo.dralalor.iot.manager

import cc.branerex.robartsdk2.datatypes.CommandId
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID
import cc.branerex.robartsdk2.exceptions.RequestException

import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modcore.extension.rx.errorCompletableIfActive

import io.reactivex.CompletableEmitter

import timber.log.Timber

class BranerexPairingDoneCallback(
        private val manager: BranerexIotManager,
        private val emitter: CompletableEmitter
) : RequestCallbackWithCommandID {

    /**
     * Receiving a command id counts as success, and the flag is stored before completing, so a
     * later startAppliance skips the command.
     */
    override fun onCommandIdReceived(commandId: CommandId) {
        Timber.d("Branerex # SendPairingDoneCommand OK")
        manager.branerexPairingDoneRepository.markPairingDoneSent()
        emitter.completeCompletableIfActive()
    }

    override fun onError(throwable: Exception) {
        Timber.d("Branerex # SendPairingDoneCommand Error: $throwable")

        // Ignore RequestException
        when (throwable is RequestException) {
            // A RequestException is handled like success: the flag is still marked and the chain
            // completes, so the command is not retried; any other exception fails the
            // startAppliance chain.
            true -> {
                manager.branerexPairingDoneRepository.markPairingDoneSent()
                emitter.completeCompletableIfActive()
            }
            else -> emitter.errorCompletableIfActive(throwable)
        }
    }
}
