package com.zensavo.modiotseb.communication.serviceavailability

import com.zensavo.modiot.api.entity.IotSdkStatus
import com.zensavo.modiot.api.entity.SdkConnected
import com.zensavo.modiot.api.rx.IotRxManager

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class IotServiceAvailability(
    val iotRxManager: IotRxManager
) : ServiceAvailability {

    /**
     * Runs the check lazily on each subscription, so a retry re-reads the status. The wait runs on
     * an io thread: the app starts a robot from the main thread.
     */
    override fun isAvailable() = Observable.fromCallable<IotSdkStatus> {
        // Blocks until the first status arrives.
        val status = iotRxManager.serviceStatus.blockingFirst()
        if (status == SdkConnected) {
            status
        } else {
            // Only this exception type is retried by convertErrorsToRetryWithDelay; other errors
            // pass through.
            throw ServiceNotAvailable.NOT_AVAILABLE
        }
    }.subscribeOn(Schedulers.io())
}
