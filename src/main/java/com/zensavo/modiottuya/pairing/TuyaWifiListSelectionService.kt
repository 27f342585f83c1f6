package com.zensavo.modiottuya.pairing

import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSourceInitializerContract
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.WifiListSelectionContract

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Implementation of the `WifiListSelection` Service.
 */
class TuyaWifiListSelectionService(
    private val applianceWifiCommunicationDataSourceInitializer: ApplianceWifiCommunicationDataSourceInitializerContract,
) : WifiListSelectionContract.Service {

    /**
     * Refreshes the list of Wi-Fi networks on each refresh click,
     * retrying twice on error.
     */
    override fun observeSelection(
        refreshClicks: Observable<*>,
        exitOnError: (Throwable) -> Unit
    ): Observable<*> {

        // throttleFirst drops refresh clicks within 1 second of the last accepted one.
        return refreshClicks
            .throttleFirst(1, TimeUnit.SECONDS)
            .flatMapSingle {
                // Each accepted click emits the initialization result again.
                applianceWifiCommunicationDataSourceInitializer.getInitializationResult()
            }
            .flatMapSingle {
                Timber.d("Tuya # Pair WifiList flatMap + $it")
                // The initialized data source gives the networks the list shows.
                it.getSsids()
            }
            .doOnError {
                Timber.e(it)
                // The exit action runs on every error, including those later retried.
                exitOnError(it)
            }
            .retry(2)
    }
}
