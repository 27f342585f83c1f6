/*
 * Turns refresh clicks into Wi-Fi list scanning steps. Clicks are throttled, and each accepted
 * click is mapped to a Single produced by a LambdaDispatcher holding this service and the exit
 * action.
 */
package com.zensavo.modiotseb.pairing.ble

import com.zensavo.dralalor.fragments.iot_connection.DeferredActionInvoker
import com.zensavo.dralalor.map.permanent.activity.LambdaDispatcher
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.WifiListSelectionContract
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import java.util.concurrent.TimeUnit

class SebBleWifiListSelectionService : WifiListSelectionContract.Service {
    override fun observeSelection(
        refreshClicks: ObservableDoOnEach<Unit>,
        exitOnError: DeferredActionInvoker
    ): Observable<WifiListScanningStep> {
        return refreshClicks
            .throttleFirst(1, TimeUnit.SECONDS)
            .flatMapSingle(LambdaDispatcher(this, exitOnError))
    }
}
