/*
 * Supplies the Wi-Fi networks that can be offered when a Tuya appliance is paired over BLE. In
 * auto-pairing, the list is read from the appliance through a BLE scan that is retried and
 * replaced by the phone's own scan if it fails. Otherwise the phone scan is used directly.
 * Appliance information is always empty.
 */
package com.zensavo.modiottuya.pairing.ble

import com.zensavo.modcore.extension.rx.RetryWithDelayFlowable
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modiottuya.pairing.usecase.ScanWifiListFromPhoneUseCase
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import app.ble.scan.BleScanSubscriber
import timber.log.Timber

class TuyaApplianceBleCommunicationRepository(
    private val tuyaApplianceCommunicationService: TuyaBleApplianceCommunicationService,
    private val scanWifiListFromPhone: ScanWifiListFromPhoneUseCase,
    private val globalFlowInterface: GlobalFlowInterface,
) : ApplianceWifiCommunicationDataSource {

    /**
     * Returns an empty appliance information.
     */
    override fun getApplianceInformation(): Single<CommunicationApplianceInformation> =
        Single.just(CommunicationApplianceInformation(null, null))

    override fun getSsids(): Single<List<CommunicationSSID>> {
        // Check if this product can provide its Wi-Fi list
        val ssids =
            if (globalFlowInterface.isAutoPairing) {
                Timber.d("Tuya # Can Provide Wi-Fi List -> Get SSIDs")
                // BleScanSubscriber runs the scan through the shared service. Failures are retried
                // as RetryWithDelayFlowable directs, and only then does the phone scan take over.
                Single.create(BleScanSubscriber(tuyaApplianceCommunicationService))
                    .retryWhen(RetryWithDelayFlowable(2, 10, TimeUnit.SECONDS))
                    .doOnError { Timber.e(it) }
                    // On failure, fall back to the SSIDs scanned by the phone
                    .onErrorResumeNext(scanWifiListFromPhone.invoke())
            } else {
                Timber.d("Tuya # Tuya product cannot Provide Wi-Fi List -> Get SSIDs from Phone")
                scanWifiListFromPhone.invoke()
            }
        // Any error that is left, including a failed phone scan, is logged and becomes an empty
        // list, so callers get a list instead of an error.
        return ssids
            .doOnError { Timber.e(it) }
            .doOnSuccess { Timber.d(it.toString()) }
            .onErrorReturnItem(emptyList())
    }
}
