/*
 * Turns a Bluetooth LE scan into a flow of the distinct appliances found so far. An RxJava
 * observable fed by the scan subscriber emits device beans and is bridged to a coroutine flow.
 * Each bean's product id is resolved to an appliance id and then to an appliance. A running fold
 * gathers these by id, and empty lists are dropped. Any failure, including the scan timeout, is
 * logged and retried after a delay.
 */
package com.zensavo.dralalor.pairingoverwifi.usecase

import app.ble.scan.BleScanSubscriber
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.zensavo.dralalor.appliances.usecase.GetApplianceIdFromPidUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetApplianceByApplianceIdUseCase
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modiottuya.pairing.ble.TuyaBleApplianceCommunicationService
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

/**
 * The suppression covers the cast of the created observable to Observable<ScanDeviceBean>, which
 * is not checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
class ScanNearbyAppliancesUseCaseImpl(
    private val getApplianceByApplianceIdUseCase: GetApplianceByApplianceIdUseCase,
    private val getApplianceIdFromPid: GetApplianceIdFromPidUseCase,
    private val tuyaBleApplianceCommunicationService: TuyaBleApplianceCommunicationService,
) : ScanNearbyAppliancesUseCase {
    private companion object {
        const val RETRY_DELAY_MILLIS = 2_000L
        /**
         * Added to the zero-based retry attempt so the log shows 1 for the first retry.
         */
        const val NEXT_STEP = 1L
        /**
         * RxJava's timeout counts the gap before each emission, so 60 seconds without a new device
         * raises an error that the retry restarts.
         */
        const val SCAN_TIMEOUT_MILLISECONDS = 60_000L
    }

    override fun invoke(): Flow<List<Appliance>> =
        (Observable.create(BleScanSubscriber(tuyaBleApplianceCommunicationService)) as Observable<ScanDeviceBean>)
            .timeout(SCAN_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
            .asFlow()
            .map { bleDeviceBean ->
                val applianceId = getApplianceIdFromPid(
                    bleDeviceBean.productId,
                )
                // Repeated beans for one product yield the same appliance; with pids A, A, B the
                // fold emits [a], [a], [a, b].
                getApplianceByApplianceIdUseCase.getApplianceByApplianceId(
                    applianceId,
                )
            }
            // Accumulates scanned appliances, keeping one entry per appliance id
            .runningFold(listOf<Appliance>()) { appliances, appliance ->
                (appliances + appliance).distinctBy { appliance2 -> appliance2.id }
            }
            .filter { appliances -> appliances.isNotEmpty() }
            .retryWhen { cause, attempt ->
                Timber.e(
                    cause,
                    "Tuya # ScanNearbyAppliancesUseCase # Scan BLE devices # Error, " +
                        "retry attempt=${attempt + NEXT_STEP} in ${RETRY_DELAY_MILLIS}ms",
                )
                // The retry re-collects the scan and fold, so the list starts over from empty.
                delay(RETRY_DELAY_MILLIS)
                true
            }
}
