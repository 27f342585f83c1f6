/*
 * Converts the robot's time zone reply into a TimeZoneOffsetResponse for a SingleEmitter, logging
 * the raw reply, and passes SDK errors on as the Single's error.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.datatypes.RobotTimeZone

import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive

import io.reactivex.SingleEmitter

import timber.log.Timber

internal class TimeZoneOffsetCallback(
    private val emitter: SingleEmitter<BranerexRobotInfosActionsReceiver.TimeZoneOffsetResponse>
) : RequestCallbackWithResult<RobotTimeZone> {

    override fun onError(error: Exception) {
        Timber.e("Branerex # GetTimeZone # Robot timezone not retrieved with error $error")
        emitter.errorSingleIfActive(error)
    }

    override fun onSuccess(result: RobotTimeZone) {
        Timber.d("Branerex # GetTimeZone # Robot timezone retrieved with offset: ${result.zoneOffset} and raw: ${result.rawResponse}")
        // Only emptiness is checked. "+0200" becomes Valid("+0200"), null or "" becomes Invalid,
        // and a blank " " still counts as Valid.
        val zoneOffset = result.zoneOffset?.run {
            if (isEmpty()) {
                BranerexRobotInfosActionsReceiver.TimeZoneOffsetResponse.Invalid
            } else {
                BranerexRobotInfosActionsReceiver.TimeZoneOffsetResponse.Valid(this)
            }
        } ?: BranerexRobotInfosActionsReceiver.TimeZoneOffsetResponse.Invalid
        // Invalid is emitted as a success, not as an error.
        emitter.successSingleIfActive(zoneOffset)
    }
}
