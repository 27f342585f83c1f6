package com.zensavo.dralalor.communication.rx

import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdate
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Pairs the dispatcher that sends IoT actions with the receiver that the callbacks in this package
 * unregister once they get their answer.
 */
class IotRxActionsDispatcher(
        val iotActionsDispatcher: IotActionsDispatcher,
        val iotActionsResultReceiver: IotActionsResultReceiver
) {
    /** The rx sources' names of the two members. */
    val resultReceiver get() = iotActionsResultReceiver
    val actionsDispatcher get() = iotActionsDispatcher

    /** Asks the robot to start its firmware update; completes once the robot has accepted. */
    fun startOtaUpdate(): Completable = Completable.create(OtaUpdateRxSource(this)).doOnSubscribe { iotActionsResultReceiver.register() }

    /**
     * The priority of the updates the robot offers: [SharedOtaUpdatePriority.MANDATORY] when one of
     * them is, else [SharedOtaUpdatePriority.OPTIONAL]; [Unit] when it offers none.
     */
    fun callForOtaUpdatePriority(): Single<Any> =
        Single.create(OtaUpdateRxSource(this)).doOnSubscribe { iotActionsResultReceiver.register() }.map { updates ->
            (updates as List<*>).filterIsInstance<SharedOtaUpdate>().map { it.priority }.minOrNull() ?: Unit
        }
}
