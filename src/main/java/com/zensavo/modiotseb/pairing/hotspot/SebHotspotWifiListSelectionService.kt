/*
 * Turns refresh clicks into lists of SSIDs read through the hotspot communication service's
 * repository, delivered on the Android main thread. Clicks are throttled so that at most one fetch
 * starts per second.
 */
package com.zensavo.modiotseb.pairing.hotspot

import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.WifiListSelectionContract
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class SebHotspotWifiListSelectionService(
    val globalFlowInterface: GlobalFlowInterface,
    val errorHandler: PairingErrorHandler?,
    val wifiDataSource: PairingIotWifiDataSource,
    val sebHotspotCommunicationService: SebHotspotCommunicationService
) : WifiListSelectionContract.Service {

    override fun observeSelection(
        refreshClicks: Observable<*>,
        exitOnError: (Throwable) -> Unit
    ): Observable<*> {
        return refreshClicks
            .throttleFirst(1, TimeUnit.SECONDS)
            .flatMapSingle {
                fetchSsids(exitOnError)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Each failure is passed to exitOnError before the retry, so with two retries the callback can
     * run up to three times. A third failure ends the Single with that error, which also ends the
     * stream in observeSelection.
     */
    fun fetchSsids(exitOnError: (Throwable) -> Unit): Single<List<CommunicationSSID>> {
        return sebHotspotCommunicationService.repository
            .getSsids()
            .doOnError { exitOnError(it) }
            .retry(2)
    }
}
