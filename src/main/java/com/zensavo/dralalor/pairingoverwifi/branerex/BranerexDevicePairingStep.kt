/*
 * Builds the Branerex pairing-status check as RxJava streams, with one class serving three steps
 * chosen by selector. Selector 0 polls on a timer, and each tick runs a fresh instance with
 * selector 1. That instance gets an IotManager and hands it to an instance with selector 2, which
 * asks the manager for action authorization on the robot's MAC and device key. The instances share
 * no state; each passes its constructor values on to the ones it creates, and manager and
 * authorization failures are recorded through BranerexPairingErrorAction.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

import cc.branerex.robartsdk2.retrofit.client.IotManager

import com.zensavo.dralalor.activities.SwitchDelegate
import com.zensavo.dralalor.beans.localenum.LocalPairingStatus
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexIotActionsReceiver
import com.zensavo.dralalor.pairingoverwifi.PairingFunctionAdapter
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * The invoke argument is named throwable but holds a LocalPairingStatus for selector 0, is unused
 * for selector 1 and must be an IotManager otherwise; a wrong type fails the cast with
 * ClassCastException.
 */
@Suppress("PrivatePropertyName")
class BranerexDevicePairingStep(
    val errorHandler: PairingErrorHandler,
    val devicePrefix: String,
    val applianceSeries: String,
    val deviceKey: String,
    val selector: Int
) : (Any?) -> Any? {

    /**
     * Fixes the selector at 2, which only the else branch of invoke handles.
     */
    constructor(
        devicePrefix: String,
        applianceSeries: String,
        deviceKey: String,
        errorHandler: PairingErrorHandler
    ) : this(errorHandler, devicePrefix, applianceSeries, deviceKey, 2)

    /**
     * REGISTER_APPLIANCE is never matched by name; any selector other than 0 or 1 goes to the else
     * branch.
     */
    private val INITIALIZE_DEVICE_PAIRING = 0
    private val GET_IOT_MANAGER_TO_INITIALIZE_PAIRING = 1
    private val REGISTER_APPLIANCE = 2

    override fun invoke(throwable: Any?) = when (selector) {
        // interval starts at 0, so the first poll runs at once on the io scheduler, then at 3, 6,
        // 9 seconds; flatMap with Int.MAX_VALUE subscribes each tick's request without waiting for
        // earlier ones, so slow requests can overlap.
        INITIALIZE_DEVICE_PAIRING -> {
            throwable as LocalPairingStatus
            // ALREADY_PAIRED returns the empty Completable at once, so no polling or network call
            // happens.
            if (throwable == LocalPairingStatus.ALREADY_PAIRED) {
                // Device already paired
                CompletableEmpty.INSTANCE
            } else {
                // Poll the pairing status every 3 seconds until the robot reports it
                Observable.interval(0L, 3L, TimeUnit.SECONDS, Schedulers.io())
                    .flatMap(
                        PairingFunctionAdapter(
                            13,
                            BranerexDevicePairingStep(
                                errorHandler,
                                devicePrefix,
                                applianceSeries,
                                deviceKey,
                                GET_IOT_MANAGER_TO_INITIALIZE_PAIRING
                            )
                        ),
                        Int.MAX_VALUE
                    )
                    .map(PairingFunctionAdapter(14, PairingStatusFunction(8)))
                    .doOnNext(FunctionConsumer(1, PairingStatusFunction(9)))
                    .skipWhile(SwitchDelegate(PairingStatusFunction(10), 23))
                    .firstOrError()
                    .ignoreElement()
                    .s(60L)
            }
        }

        GET_IOT_MANAGER_TO_INITIALIZE_PAIRING -> {
            // fromCallable runs the provider only on subscription, so each poll tick obtains its
            // own IotManager; a provider failure is recorded with selector 3 and still propagates,
            // since doOnError does not consume it.
            Single.fromCallable(IotManagerProvider())
                .doOnError(FunctionConsumer(2, BranerexPairingErrorAction(errorHandler, 3)))
                .flatMapObservable(
                    PairingFunctionAdapter(
                        15,
                        BranerexDevicePairingStep(devicePrefix, applianceSeries, deviceKey, errorHandler)
                    )
                )
        }

        else -> {
            (throwable as IotManager)
                .getSpecificActionsAuthorization(
                    BranerexIotActionsReceiver.buildRobotActionMac(devicePrefix, applianceSeries),
                    deviceKey
                )
                .doOnError(FunctionConsumer(4, BranerexPairingErrorAction(errorHandler, 5)))
        }
    }

}
