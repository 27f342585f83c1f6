package com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface ProductConnectionContract {
    interface Service {
        fun attachViewModel(viewModel: ViewModel)
        /**
         * The technology's scan: the networks the appliance sees, or its information.
         */
        fun scanWifiNetworks(): Single<*>
        /**
         * The networks known to the technology, in the form it holds them.
         */
        fun getSsids(): Single<*>
        fun disconnect(): Completable
        fun connect(): Completable
        /**
         * A completed Maybe with no value means the product joined the network; an emitted value
         * is the technology's answer.
         */
        fun connectToWifi(ssidName: String?, ssids: List<*>?): Maybe<*>
    }

    interface ViewModel
}
