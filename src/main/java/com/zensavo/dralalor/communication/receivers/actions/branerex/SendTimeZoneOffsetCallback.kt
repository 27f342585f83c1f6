/*
 * Adapts the SDK callback for sending a time zone to a CompletableEmitter. It completes on a
 * command ID, errors on an SDK error, and logs each outcome.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import cc.branerex.robartsdk2.datatypes.CommandId
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID

import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modcore.extension.rx.errorCompletableIfActive

import io.reactivex.CompletableEmitter

import timber.log.Timber

internal class SendTimeZoneOffsetCallback(
    private val emitter: CompletableEmitter,
    private val timezoneName: String,
    private val timezoneOffset: String
) : RequestCallbackWithCommandID {

    override fun onCommandIdReceived(commandId: CommandId) {
        // timezoneName and timezoneOffset are used only in these log lines. Sending Europe/Paris
        // with +0100 logs "Branerex # SendTimeZone # TimeZoneName: Europe/Paris with offset: +0100
        // sent to robot".
        buildString {
            append("Branerex # SendTimeZone # TimeZoneName: ")
            append(timezoneName)
            append(" ")
            append("with offset: ")
            append(timezoneOffset)
            append(" ")
            append("sent to robot")
        }.let { Timber.d(it) }

        emitter.completeCompletableIfActive()
    }

    override fun onError(error: Exception) {
        Timber.e("Branerex # SendTimeZone # " +
                "Error sending TimeZoneName: $timezoneName " +
                "with offset: $timezoneOffset " +
                "(with Error: $error)")

        emitter.errorCompletableIfActive(error)
    }
}
