/*
 * Wraps request-and-answer exchanges with MaintenanceActionsDispatcher in RxJava streams. Each
 * method builds its own MaintenanceResultReceiver, registers it on subscribe, sends its request
 * through the dispatcher and unregisters it in doFinally. The receiver's listener keeps only
 * answers of the method's own result type. It turns an error, or a null result, into a stream
 * error. The history stream stays open for further answers, while the two setters take the first
 * Boolean answer and map it to a Completable.
 */
package com.zensavo.dralalor.maintenance.rxreceiver

import android.content.Context
import com.zensavo.dralalor.maintenance.MaintenanceCallbacks
import com.zensavo.dralalor.maintenance.communication.MaintenanceActionsDispatcher
import com.zensavo.dralalor.maintenance.communication.MaintenanceDictionary
import com.zensavo.dralalor.maintenance.communication.MaintenanceResultInterface
import com.zensavo.dralalor.maintenance.communication.MaintenanceResultReceiver
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.modcore.extension.rx.errorObservableIfActive
import com.zensavo.modcore.extension.rx.nextObservableIfActive
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Keeps no shared mutable state; every call builds its own receiver, so concurrent calls never
 * overwrite each other's listener.
 */
class MaintenanceActionsRxDispatcher(
    private val context: Context,
    val maintenanceActionsDispatcher: MaintenanceActionsDispatcher,
) {

    /**
     * Emits every history answer as a MutableList until disposed or failed, with no firstElement,
     * so the receiver stays registered for the whole subscription. An answer that is not a List
     * fails the stream with ClassCastException.
     */
    fun observeAccessoriesHistory(): Observable<MutableList<*>> {
        val type: MaintenanceDictionary.Results = MaintenanceDictionary.Results.GET_ACCESSORIES_HISTORY
        val maintenanceResultReceiver = MaintenanceResultReceiver(context)

        return Observable
            .create<Any> { emitter ->
                maintenanceResultReceiver.resultListener = MaintenanceResultInterface { resultTypeReceived: MaintenanceDictionary.Results, result: Any?, error: Throwable? ->
                    if (type == resultTypeReceived) {
                        // The error is checked before the result, so an answer carrying both fails
                        // the stream; answers of any other result type are ignored.
                        when {
                            error != null -> emitter.errorObservableIfActive(error)
                            // A null result with no error still fails, with a Throwable whose
                            // message names the type, e.g. GET_ACCESSORIES_HISTORY.
                            result == null -> emitter.errorObservableIfActive(
                                Throwable("MaintenanceActionsRxDispatcher # MaintenanceResultError With type " + resultTypeReceived)
                            )
                            else -> emitter.nextObservableIfActive(result)
                        }
                    }
                }
            }
            .doOnSubscribe(Consumer { maintenanceResultReceiver.register() })
            .doFinally(Action { maintenanceResultReceiver.unregister() })
            .cast(MutableList::class.java)
            // The request is sent once the result receiver is listening.
            .doOnSubscribe(Consumer { maintenanceActionsDispatcher.getAccessoriesHistory() })
    }

    /**
     * Completes when the dispatcher answers true or the robot keeps no time for the accessory
     * (MaintenanceTimeNotAvailableException), and fails with IllegalStateException when it answers
     * false.
     */
    fun setAccessoryLastCleaningTime(maintenanceType: MaintenanceType): Completable {
        val type = MaintenanceDictionary.Results.SET_ACCESSORY_LAST_CLEANING_TIME
        val maintenanceResultReceiver = MaintenanceResultReceiver(context)

        // A non-Boolean answer fails with ClassCastException, and firstElement keeps only the
        // first answer. Every failure, including cast and receiver errors and the
        // IllegalStateException for false, is handed to MaintenanceCallbacks(3). Its result is
        // cast with as Completable, which throws if it is anything else.
        return Observable
            .create<Any> { emitter ->
                maintenanceResultReceiver.resultListener = MaintenanceResultInterface { resultTypeReceived: MaintenanceDictionary.Results, result: Any?, error: Throwable? ->
                    if (type == resultTypeReceived) {
                        when {
                            error != null -> emitter.errorObservableIfActive(error)
                            result == null -> emitter.errorObservableIfActive(
                                Throwable("MaintenanceActionsRxDispatcher # MaintenanceResultError With type " + resultTypeReceived)
                            )
                            else -> emitter.nextObservableIfActive(result)
                        }
                    }
                }
            }
            .doOnSubscribe(Consumer { maintenanceResultReceiver.register() })
            .doFinally(Action { maintenanceResultReceiver.unregister() })
            .cast(Boolean::class.javaObjectType)
            .firstElement()
            .doOnSubscribe(Consumer(accessoryCleaningTimeSetter(maintenanceType)))
            .flatMapCompletable { isSet ->
                if (isSet) Completable.complete() else Completable.error(IllegalStateException())
            }
            // An accessory the robot keeps no time for is cleaned all the same
            .onErrorResumeNext { MaintenanceCallbacks(3)(it) as Completable }
    }

    /**
     * Same exchange as setAccessoryLastCleaningTime, but for the replacement time: the request
     * comes from accessoryReplacementTimeSetter and answers are matched on
     * SET_ACCESSORY_LAST_REPLACEMENT_TIME. Any failure is handed to MaintenanceCallbacks(4) and
     * cast to Completable.
     */
    fun setAccessoryLastReplacementTime(maintenanceType: MaintenanceType): Completable {
        val type = MaintenanceDictionary.Results.SET_ACCESSORY_LAST_REPLACEMENT_TIME
        val maintenanceResultReceiver = MaintenanceResultReceiver(context)

        // The receiver is registered on subscribe and unregistered once the stream fails or is
        // disposed; firstElement disposes upstream after the first answer, so it is released then.
        return Observable
            .create<Any> { emitter ->
                maintenanceResultReceiver.resultListener = MaintenanceResultInterface { resultTypeReceived: MaintenanceDictionary.Results, result: Any?, error: Throwable? ->
                    if (type == resultTypeReceived) {
                        // For example, an answer of (SET_ACCESSORY_LAST_REPLACEMENT_TIME, true,
                        // null) reaches onNext and completes the Completable, while
                        // (SET_ACCESSORY_LAST_REPLACEMENT_TIME, null, null) fails with that type
                        // in the message.
                        when {
                            error != null -> emitter.errorObservableIfActive(error)
                            result == null -> emitter.errorObservableIfActive(
                                Throwable("MaintenanceActionsRxDispatcher # MaintenanceResultError With type " + resultTypeReceived)
                            )
                            else -> emitter.nextObservableIfActive(result)
                        }
                    }
                }
            }
            .doOnSubscribe(Consumer { maintenanceResultReceiver.register() })
            .doFinally(Action { maintenanceResultReceiver.unregister() })
            .cast(Boolean::class.javaObjectType)
            .firstElement()
            .doOnSubscribe(Consumer(accessoryReplacementTimeSetter(maintenanceType)))
            .flatMapCompletable { isSet ->
                if (isSet) Completable.complete() else Completable.error(IllegalStateException())
            }
            .onErrorResumeNext { MaintenanceCallbacks(4)(it) as Completable }
    }

}
