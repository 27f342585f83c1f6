/*
 * Wraps the BLE SDK for RxJava in two ways. As an Observable source it starts a single-type LE
 * scan and forwards devices through CallbackAdapter. As a Single source it queries the Wi-Fi
 * configuration state of a scanned device and hands the result to WifiScanListener. The Single
 * path fails unless service.scanDeviceBean is already set, so a scan has to come first.
 */
package app.ble.scan

import android.os.Handler
import android.os.Looper
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modiottuya.pairing.ble.TuyaBleApplianceCommunicationService
import com.zensavo.modiottuya.pairing.ble.WifiScanListener
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.ble.api.ScanType
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.MultiModeQueryBuilder
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class BleScanSubscriber constructor(
    private val service: TuyaBleApplianceCommunicationService,
) : ObservableOnSubscribe<ScanDeviceBean?>, SingleOnSubscribe<List<CommunicationSSID>> {

    override fun subscribe(emitter: ObservableEmitter<ScanDeviceBean?>) {
        val bleOperator = ThingHomeSdk.getBleOperator()
        bleOperator.startLeScan(
            60000,
            ScanType.SINGLE,
            CallbackAdapter(emitter)
        )
        // The canceller is registered only after the scan starts, and RxJava runs it when the
        // stream is disposed or terminates.
        emitter.setCancellable(BleScanCanceller())
    }

    override fun subscribe(emitter: SingleEmitter<List<CommunicationSSID>>) {
        // With no scanned bean there is no device to query, so the Single errors at once and no
        // builder or handler is created.
        if (service.scanDeviceBean == null) {
            emitter.errorSingleIfActive(
                IllegalStateException("Tuya # Cannot scan SSIDs : BLE appliance has not been scanned yet.")
            )
            return
        }

        // The query targets the scanned bean inside the home whose id is stored under
        // KEY_TUYA_HOME_ID in specificData, and a timeout of 10000 is set on the builder.
        val multiModeQueryBuilder = MultiModeQueryBuilder.Builder()
            .setHomeId(service.pairingApplianceInterface.specificData!!.getLong("KEY_TUYA_HOME_ID"))
            .setTimeout(10000L)
            .setScanDeviceBean(service.scanDeviceBean)
            .build()

        // Queries the device's configuration state through a new multi-mode activator.
        val queryConfigState = Runnable {
            ThingHomeSdk.getActivator().newMultiModeActivator()
                .queryDeviceConfigState(multiModeQueryBuilder, WifiScanListener(emitter))
        }
        // Posted to the main looper so the query runs on the main thread whatever thread
        // subscribed.
        Handler(Looper.getMainLooper()).post(queryConfigState)
    }
}
