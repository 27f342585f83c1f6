/*
 * Wraps the broadcast-based gyro map request in an Observable. requestGyroMap registers a listener
 * for GET_GYRO_MAP results on GyroResultReceiver, invokes GyroMapDispatchCallback on subscription,
 * and emits the maps handed to that listener. Disposing removes the listener and runs
 * GyroMapStopLiveModeAction.
 */
package com.zensavo.dralalor.iot.seb.gyro.communication

import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import timber.log.Timber

class GyroMapActionsRxDispatcher(
    val gyroMapActionsDispatcher: GyroMapActionsDispatcher,
    val gyroResultReceiver: GyroResultReceiver) {

    fun requestGyroMap(mapId: String): Observable<PixelizedGlobalMap> {
        return waitingForResult(GyroMapDictionary.Results.GET_GYRO_MAP)
            .doOnSubscribe { GyroMapDispatchCallback(this, mapId, 0).invoke(it) }
            .doOnDispose(GyroMapStopLiveModeAction(this, 0))
    }


    private fun waitingForResult(results: GyroMapDictionary.Results): Observable<PixelizedGlobalMap> {
        return Observable.create<PixelizedGlobalMap> { emitter ->
            var resultListener: WaitingForResultListener? =
                WaitingForResultListener(results, emitter)
            gyroResultReceiver.addResultInterface(resultListener)
            // On dispose, unregisters the listener and drops the reference, so the receiver no
            // longer forwards results into this stream.
            emitter.setCancellable {
                gyroResultReceiver.removeResultReceiver(resultListener)
                resultListener = null
            }
        }
            .doOnSubscribe { Timber.d("Request to $it") }
            .doOnDispose(GyroMapStopLiveModeAction(this, 0))
    }

    /**
     * Combines WaitingResultCallback, built from the result type and the emitter, with
     * GyroResultInterface so that GyroResultReceiver accepts it.
     */
    private class WaitingForResultListener(results: GyroMapDictionary.Results, emitter: ObservableEmitter<PixelizedGlobalMap>) :
        WaitingResultCallback(results, emitter), GyroResultInterface


}
