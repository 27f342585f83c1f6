/*
 * Scans nearby Wi-Fi networks once and delivers them as a Single list of CommunicationSSID. Each
 * subscription registers a receiver for the scan-results broadcast and then asks WifiManager to
 * start a scan. When the broadcast arrives, the receiver keeps only the networks that match the
 * optional SSID prefix and band filter and emits them, or emits an error if the results were not
 * refreshed.
 */
package com.zensavo.modcore.iot.pairing.usecase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build
import com.zensavo.modcore.extension.rx.safeOnError
import com.zensavo.modcore.extension.rx.safeOnSuccess
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import io.reactivex.Single

internal class GetWifiSsidsUseCaseImpl(
    private val context: Context,
    private val wifiManager: WifiManager?,
) : GetWifiSsidsUseCase {
    @Suppress("DEPRECATION")
    override operator fun invoke(prefix: String?, only2_4GHz: Boolean): Single<List<CommunicationSSID>> =
        Single.create { emitter ->
            val wifiScanReceiver: BroadcastReceiver =
                object : BroadcastReceiver() {
                    override fun onReceive(
                        context: Context,
                        intent: Intent,
                    ) {
                        // On API 23 and above, the broadcast says whether the results were
                        // refreshed. Older versions have no such extra, so any broadcast counts as
                        // success.
                        val success =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
                            } else {
                                true
                            }
                        if (success && wifiManager != null) {
                            emitter.safeOnSuccess(
                                value =
                                    wifiManager
                                        .scanResults
                                        .filter {
                                            // A null prefix keeps every network. With prefix "AB",
                                            // SSID "AB-12" is kept and "xAB" is dropped.
                                            val isPrefixValid = prefix?.let(it.SSID::startsWith) ?: true
                                            val isFrequencyValid =
                                                if (only2_4GHz) it.frequency in 2401..2499 else true
                                            isPrefixValid && isFrequencyValid
                                        }.map {
                                            CommunicationSSID(
                                                ssid = it.SSID,
                                                channel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) it.channelWidth.toString() else "0",
                                                rssi = it.level,
                                                securityMode = "",
                                            )
                                        },
                            )
                        } else {
                            emitter.safeOnError(IllegalStateException("Fail to scan the wifis"))
                        }
                    }
                }

            val intentFilter = IntentFilter()
            intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            // The receiver is registered before the scan starts, so a broadcast sent right after
            // startScan is not missed.
            context.registerReceiver(wifiScanReceiver, intentFilter)
            // A null wifiManager counts as a failed scan.
            val success = wifiManager?.startScan() == true
            if (!success) {
                emitter.safeOnError(IllegalStateException("Fail to scan the wifis"))
            }

            // Disposing the subscription unregisters the receiver.
            emitter.setCancellable { context.unregisterReceiver(wifiScanReceiver) }
        }
}
