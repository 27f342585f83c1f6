/*
 * Turns a broadcast receiver into an Observable that emits Unit when the maintenance badge event
 * arrives. Each call builds its own receiver. It is registered when subscribed and unregistered
 * either on the first event or on dispose.
 */
package com.zensavo.dralalor.maintenance.rxreceiver

import android.content.Context
import com.zensavo.dralalor.communication.receivers.results.ApplicationEventsResultReceiver
import com.zensavo.dralalor.interfaces.results.ApplicationEventsResultInterface
import com.zensavo.modcore.extension.rx.safeOnNext
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

internal class ApplicationEventsRxReceiver(private val context: Context) {

    fun onMaintenanceBadgedChanged(): Observable<Unit> {
        val applicationEventsResultReceiver = ApplicationEventsResultReceiver(context)
        return Observable.create(
            ObservableOnSubscribe<Unit> {
                applicationEventsResultReceiver.applicationEventsResultInterface = ApplicationEventsResultInterface {
                    // Unregistering before emitting means each subscription emits at most once.
                    // The stream does not complete afterwards.
                    applicationEventsResultReceiver.unRegisterBroadcastReceiver()
                    it.safeOnNext(Unit)
                }
            }
        ).doOnSubscribe { applicationEventsResultReceiver.registerBroadcastReceiver() }
            .doOnDispose { applicationEventsResultReceiver.unRegisterBroadcastReceiver() }
    }
}
