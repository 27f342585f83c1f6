/*
 * Holds two values and serves two subscribe entry points. As a CompletableOnSubscribe it deletes a
 * device timer, and as a SingleOnSubscribe<Long> it logs in or registers a user. Each call reaches
 * the SDK only when the Completable or Single built on it is subscribed, and the matching callback
 * signals the emitter.
 */
package com.zensavo.modiottuya.scheduling

import com.zensavo.modiottuya.authentication.TuyaUidLoginCallback
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import timber.log.Timber

class TuyaScheduleOperations(
    private val scheduleId: String,
    private val productId: String
) : CompletableOnSubscribe, SingleOnSubscribe<Long> {
    /**
     * The DELETE update is sent for the DEVICE timer type, and DeleteTimerCallback completes or
     * fails the emitter.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        ThingHomeSdk.getTimerInstance().updateCategoryTimerStatus(
            scheduleId, productId, TimerDeviceTypeEnum.DEVICE, TimerUpdateEnum.DELETE, DeleteTimerCallback(emitter, scheduleId, productId)
        )
    }

    // Here the two values are the Tuya user id and its password.
    override fun subscribe(emitter: SingleEmitter<Long>) {
        // The log line includes the scheduleId value. The login call then passes "250" and both
        // values, plus true, to the SDK, and TuyaUidLoginCallback emits the Long result.
        Timber.d("Tuya # Authenticate User # Authentication in progress for user $scheduleId")
        ThingHomeSdk.getUserInstance().loginOrRegisterWithUid("250", scheduleId, productId, true, TuyaUidLoginCallback(emitter))
    }

}
