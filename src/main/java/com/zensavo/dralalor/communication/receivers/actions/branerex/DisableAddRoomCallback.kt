/*
 * Reports the outcome of the command that switches off automatic room adding to a
 * CompletableEmitter, and logs both outcomes.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import cc.branerex.robartsdk2.datatypes.CommandId
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID

import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modcore.extension.rx.errorCompletableIfActive

import io.reactivex.CompletableEmitter

import timber.log.Timber

internal class DisableAddRoomCallback(
    private val emitter: CompletableEmitter
) : RequestCallbackWithCommandID {

    override fun onCommandIdReceived(commandId: CommandId) {
        Timber.d("DisableAddRoom # Command sent with Success.")
        // The preference is set to false only once the robot returns a command ID, and before the
        // emitter completes, so anything chained after the Completable already reads the new
        // value.
        GSGenericPrefHelper.writeToPref(false, "auto_add_room_feature")
        emitter.completeCompletableIfActive()
    }

    override fun onError(error: Exception) {
        Timber.e("DisableAddRoom # Command sent with Error: ${error.message}")
        emitter.errorCompletableIfActive(error)
    }
}
