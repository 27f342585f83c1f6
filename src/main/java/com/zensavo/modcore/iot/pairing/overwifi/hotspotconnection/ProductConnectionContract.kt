package com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface ProductConnectionContract {
    interface Service {
        fun attachViewModel(viewModel: ViewModel)
        fun scanWifiNetworks(): Single<List<HashMap<String, String>>>
        /**
         * Exposes the same result type as scanWifiNetworks, a list of string-keyed maps.
         */
        val ssids: Single<List<HashMap<String, String>>>
        fun disconnect(): Completable
        fun connect(): Completable
        /**
         * A completed Maybe with no value means there is no WifiErrorElement. An emitted value
         * reports the wifi error.
         */
        fun connectToWifi(ssid: String, ssids: List<HashMap<String, String>>): Maybe<WifiErrorElement>
    }

    interface ViewModel
}
