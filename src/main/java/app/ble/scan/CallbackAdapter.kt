/*
 * Turns BLE scan callbacks into Observable items: a result whose productId is non-empty is logged
 * and emitted, and any other result is dropped.
 */
package app.ble.scan

import com.zensavo.modcore.extension.rx.nextObservableIfActive
import com.calverex.smart.android.ble.api.BleScanResponse
import com.calverex.smart.android.ble.api.ScanDeviceBean
import io.reactivex.ObservableEmitter
import timber.log.Timber

class CallbackAdapter constructor(
    private val emitter: ObservableEmitter<ScanDeviceBean?>,
) : BleScanResponse {

    override fun onResult(bean: ScanDeviceBean?) {
        // The safe call treats a null bean as an empty id, so the later !! cannot throw.
        if (!bean?.productId.isNullOrEmpty()) {
            Timber.d("Tuya # Scan appliances : New appliance found - ${bean?.productId}")
            @Suppress("UNCHECKED_CAST")
            (emitter as ObservableEmitter<ScanDeviceBean>).nextObservableIfActive(bean!!)
        }
    }
}
