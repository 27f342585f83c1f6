/*
 * Bridges a robot command callback to an RxJava Completable: the emitter completes once the robot
 * returns a command id, and fails with the exception otherwise.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex.maps

import cc.branerex.robartsdk2.datatypes.CommandId
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID
import io.reactivex.CompletableEmitter

class BranerexUpdateRoomCallback(private val emitter: CompletableEmitter) : RequestCallbackWithCommandID {

    override fun onCommandIdReceived(commandId: CommandId) {
        emitter.onComplete()
    }

    override fun onError(throwable: Exception) {
        emitter.onError(throwable)
    }
}
