/*
 * Receives the SDK's answer to a pairing-done command and records in the receiver's repository
 * that it was sent. It does so on success, and on failure only when the failure is a
 * RequestException.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import cc.branerex.robartsdk2.datatypes.CommandId
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID
import cc.branerex.robartsdk2.exceptions.RequestException
import timber.log.Timber

class SendPairingDoneCallback(  private val receiver: BranerexIotActionsReceiver) : RequestCallbackWithCommandID {
  override fun onCommandIdReceived(commandId: CommandId) {
    Timber.d("Branerex # SendPairingDoneCommand OK")
    receiver.branerexPairingDoneRepository.markPairingDoneSent()
  }

  override fun onError(throwable: Exception) {
    Timber.d("Branerex # SendPairingDoneCommand Error: $throwable")
    // Other exception types leave the repository unmarked.
    if(throwable is RequestException) {
      receiver.branerexPairingDoneRepository.markPairingDoneSent()
    }
  }
}
