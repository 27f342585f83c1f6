/*
 * Builds the final result of one status poll from refs that earlier callbacks filled. If the
 * status ref is empty it emits Invalid; otherwise it copies the alert and mop flag onto that
 * status and emits it as Valid, stamped with the current time. The BatchResult argument is never
 * read, so getStatus can call onSuccess(null) directly.
 */
package com.zensavo.dralalor.iot.branerex.data

import cc.branerex.robartsdk2.datatypes.BatchResult
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.modcore.extension.rx.successSingleIfActive
import io.reactivex.SingleEmitter
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class LatestStatusCallback(private val statusRef: Ref.ObjectRef<LocalRobotStatus?>,
                                    private val emitter: SingleEmitter<LocalRobotStatusValidity>,
                                    private val alertRef: Ref.ObjectRef<LocalRobotAlert?>,
                                    private val waterTankRef: Ref.ObjectRef<Boolean?>) : RequestCallbackWithResult<BatchResult> {
    override fun onSuccess(result: BatchResult?) {
        val status = statusRef.element
        when (status) {
            // An empty ref means the status command failed or never wrote a value, because
            // RobotStatusCallback.onError only logs.
            null -> emitter.successSingleIfActive(LocalRobotStatusValidity.Invalid)
            else -> {
                // If the flags request failed, the alert falls back to NoAlert, so the emitted
                // status never carries a null alert.
                status.alert = alertRef.element ?: LocalRobotAlert.NoAlert
                // This changes the same object held in status; a failed flags request leaves the
                // mop flag false.
                statusRef.element?.isMopDetected = waterTankRef.element ?: false
                statusRef.element?.let {
                    // The timestamp records when the results were combined, not when the robot
                    // answered.
                    emitter.successSingleIfActive(LocalRobotStatusValidity.Valid(it, System.currentTimeMillis(), null))
                }
            }
        }
    }

    override fun onError(exception: Exception) {
        Timber.d("GetRobotStatus + GetRobotFlags error %s", exception.message)
        emitter.successSingleIfActive(LocalRobotStatusValidity.Invalid)
    }
}
