package com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection

import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableDoOnEach

interface WifiListSelectionContract {
    interface Service {
        /**
         * Takes the upstream stream as the concrete ObservableDoOnEach type, so callers cannot
         * pass a plain Observable. Its implementations call [exitOnError] with the error that ends
         * the selection.
         */
        fun observeSelection(gotoNetworkObservable: ObservableDoOnEach<String>, exitOnError: (Throwable) -> Unit): Observable<String>
    }

    interface ViewModel {
        /**
         * The networks the list shows, scanned anew on each of [refreshClicks]; a failed scan is
         * tried again when [isRetryEnabled].
         */
        fun obtainWifiList(refreshClicks: Observable<Unit>, isRetryEnabled: Boolean): Observable<List<CommunicationSSID>>
    }
}
