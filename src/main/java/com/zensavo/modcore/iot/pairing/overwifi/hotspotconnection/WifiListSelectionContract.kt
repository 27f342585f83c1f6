package com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection

import com.zensavo.dralalor.fragments.iot_connection.DeferredActionInvoker
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableDoOnEach

interface WifiListSelectionContract {
    interface Service {
        /**
         * Takes the upstream stream as the concrete ObservableDoOnEach type, so callers cannot
         * pass a plain Observable.
         */
        fun observeSelection(gotoNetworkObservable: ObservableDoOnEach<String>, deferredActionInvoker: DeferredActionInvoker): Observable<String>
    }

    interface ViewModel
}
