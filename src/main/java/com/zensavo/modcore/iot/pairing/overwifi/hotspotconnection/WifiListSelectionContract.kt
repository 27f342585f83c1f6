package com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection

import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import io.reactivex.Observable

interface WifiListSelectionContract {
    interface Service {
        /**
         * The networks scanned on each of [refreshClicks], in the form the technology's service
         * gives them. Its implementations call [exitOnError] with the error that ends the selection.
         */
        fun observeSelection(refreshClicks: Observable<*>, exitOnError: (Throwable) -> Unit): Observable<*>
    }

    interface ViewModel {
        /**
         * The networks the list shows, scanned anew on each of [refreshClicks]; a failed scan is
         * tried again when [isRetryEnabled].
         */
        fun obtainWifiList(refreshClicks: Observable<Unit>, isRetryEnabled: Boolean): Observable<List<CommunicationSSID>>
    }
}
