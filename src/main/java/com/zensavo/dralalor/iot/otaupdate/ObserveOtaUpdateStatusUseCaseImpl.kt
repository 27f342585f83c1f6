/*
 * Exposes one shared stream of OTA updating status driven by the IoT result receiver. The first
 * subscriber causes the receiver to be wired to an OtaUpdatingStatusEmitterResult and registered,
 * and the current-status action to be sent through the dispatcher. Later subscribers join the same
 * stream instead of repeating this. Once the shared stream ends or loses all subscribers, the
 * receiver is unregistered and its result interface is cleared.
 */
package com.zensavo.dralalor.iot.otaupdate

import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import io.reactivex.Observable

class ObserveOtaUpdateStatusUseCaseImpl(
        private val iotActionDispatcher: IotActionsDispatcher,
        private val iotActionsResultReceiver: IotActionsResultReceiver
) : ObserveOtaUpdateStatusUseCase {
    /**
     * Built once per instance, so every invoke call returns the same shared Observable.
     */
    private val sharedOtaUpdatingStatusObservable =
            Observable.create<SharedOtaUpdatingStatus> { emitter ->
                iotActionsResultReceiver.resultInterface = OtaUpdatingStatusEmitterResult(emitter)
                iotActionsResultReceiver.register()
            }.doOnSubscribe {
                iotActionDispatcher.send(IotDictionnary.Actions.GET_CURRENT_OTA_UPDATE_STATUS)
            }.doFinally {
                // Runs when the last shared subscriber disposes or the stream terminates; the receiver
                // is removed with no argument, so it is not tied to this emitter.
                iotActionsResultReceiver.unregister()
                iotActionsResultReceiver.resultInterface = null
            }
                    .share()

    override operator fun invoke(): Observable<SharedOtaUpdatingStatus> =
            sharedOtaUpdatingStatusObservable
}
