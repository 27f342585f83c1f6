/*
 * Adapts an SDK command callback to a CompletableObserver: the command counts as done once a
 * command id arrives, and the id itself is discarded.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

import cc.branerex.robartsdk2.datatypes.CommandId
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID
import io.reactivex.CompletableObserver

class StartWifiScanCallback(private val observer: CompletableObserver) : RequestCallbackWithCommandID {
    override fun onError(throwable: Exception) {
        observer.onError(throwable)
    }

    override fun onCommandIdReceived(commandId: CommandId) {
        observer.onComplete()
    }
}
