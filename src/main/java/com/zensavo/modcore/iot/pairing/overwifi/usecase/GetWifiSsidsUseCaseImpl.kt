/*
 * Scans for nearby Wi-Fi networks as an RxJava Single. Each subscription registers a receiver for
 * scan-result broadcasts and then asks the WifiManager to scan. When a broadcast arrives,
 * emitScanResults reads the manager's current results, filters them and emits them as
 * CommunicationSSID entries with a freshness flag.
 */
package com.zensavo.modcore.iot.pairing.overwifi.usecase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modcore.iot.pairing.overwifi.usecase.GetWifiSsidsUseCase.ScannedWifiSsidsResult
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Implementation of the [GetWifiSsidsUseCase] abstraction.
 *
 * @property context the context used to scan for Wifi Ssids.
 * @param wifiManager the optional Wifi manager to use.
 */
class GetWifiSsidsUseCaseImpl(
    val context: Context,
    val wifiManager: WifiManager?
) : GetWifiSsidsUseCase {

    /**
     * Each subscription registers its own receiver, which is unregistered when the Single ends or
     * is disposed.
     */
    override fun invoke(ssidFilterName: String?): Single<ScannedWifiSsidsResult> = Single.create { emitter ->
        // Receives the WifiManager scan results intents
        val wifiScanReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Defaults to false when the extra is absent. False marks results this scan did
                // not refresh, and the value is passed on as isFresh.
                val resultsUpdated = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
                emitScanResults(this@GetWifiSsidsUseCaseImpl, emitter, ssidFilterName, resultsUpdated)
            }
        }
        // Registered before startScan so that a broadcast for this scan cannot arrive unobserved.
        context.registerReceiver(wifiScanReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        // RxJava calls this on disposal and after success or error, so the receiver is
        // unregistered however the Single ends.
        emitter.setCancellable { context.unregisterReceiver(wifiScanReceiver) }
        // startScan returns a non-null Boolean, so the error branch runs only when wifiManager is
        // null.
        wifiManager?.startScan()
            ?: emitter.onError(IllegalStateException("Fail to scan Wifi SSIDs --> wifiManager is null"))
    }

    companion object {
        /**
         * A null filter keeps every result, since any SSID contains itself. Frequencies are in
         * MHz, so 2401 until 2500 keeps only 2.4 GHz networks. The error is emitted when the
         * manager or its scanResults is null.
         */
        fun emitScanResults(
            useCaseImpl: GetWifiSsidsUseCaseImpl,
            emitter: SingleEmitter<ScannedWifiSsidsResult>,
            ssidFilter: String?,
            resultsUpdated: Boolean
        ) = useCaseImpl.wifiManager?.scanResults?.filter { scanResult ->
            scanResult.SSID.contains(ssidFilter ?: scanResult.SSID)
        }?.filter { scanResult ->
            scanResult.frequency in 2401 until 2500
        }?.map { scanResult ->
            CommunicationSSID(scanResult.SSID, scanResult.channelWidth.toString(), scanResult.level, "")
        }?.let { ssids ->
            ScannedWifiSsidsResult(isFresh = resultsUpdated, ssids = ssids as ArrayList<CommunicationSSID>)
        }?.let { scan ->
            emitter.successSingleIfActive(scan)
        } ?: emitter.errorSingleIfActive(
            IllegalStateException("Fail to scan Wifi SSIDs --> wifiManager is null")
        )
    }
}
