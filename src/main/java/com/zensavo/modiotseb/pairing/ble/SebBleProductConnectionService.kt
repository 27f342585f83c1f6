/*
 * A product connection service for the BLE flow that does no connection work of its own. Attaching
 * a view model has no effect, and connect and disconnect both complete without contacting any
 * device.
 */
package com.zensavo.modiotseb.pairing.ble

import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionContract
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class SebBleProductConnectionService : ProductConnectionContract.Service {
    override fun attachViewModel(viewModel: ProductConnectionContract.ViewModel) {
    }

    override fun connect(): Completable {
        return Completable.complete()
    }

    override fun scanWifiNetworks(): Single<*> {
        throw NullPointerException()
    }

    override fun connectToWifi(ssidName: String?, ssids: List<*>?): Maybe<*> {
        throw NullPointerException()
    }

    override fun disconnect(): Completable {
        // fromCallable defers the work to subscription, so completion comes only once a subscriber
        // is attached.
        return Completable.fromCallable { Unit }
    }

    override fun getSsids(): Single<*> {
        throw NullPointerException()
    }

}
