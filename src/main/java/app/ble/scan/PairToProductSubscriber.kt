/*
 * Builds the activator request that pairs a scanned BLE device with a Wi-Fi network and starts it
 * on the main thread. The device's identity comes from service.scanDeviceBean. The network
 * credentials, token and home id come from the constructor. TaskDispatcher carries the request,
 * and PairingListener holds the emitter that receives the outcome.
 */
package app.ble.scan

import android.os.Handler
import android.os.Looper
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modiottuya.pairing.ble.PairingListener
import com.zensavo.modiottuya.pairing.ble.TuyaBleApplianceCommunicationService
import com.calverex.smart.sdk.bean.MultiModeActivatorBean
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class PairToProductSubscriber constructor(
    private val service: TuyaBleApplianceCommunicationService,
    private val ssid: String,
    private val password: String,
    private val token: String,
    private val homeId: Long,
) : SingleOnSubscribe<DeviceModel> {

    override fun subscribe(emitter: SingleEmitter<DeviceModel>) {
        val scanDeviceBean = service.scanDeviceBean
        // The device's type, uuid, address and mac are read from this bean below, so a missing
        // scan result fails the Single immediately.
        if (scanDeviceBean == null) {
            errorSingleIfActive(
                emitter,
                IllegalStateException("Tuya # Cannot pair device : BLE appliance has not been scanned yet.")
            )
            return
        }

        val multiModeActivatorBean = MultiModeActivatorBean().apply {
            deviceType = scanDeviceBean.deviceType
            uuid = scanDeviceBean.uuid
            address = scanDeviceBean.address
            mac = scanDeviceBean.mac
            // Qualified receivers are needed because the bean has properties with the same names,
            // and those would shadow the constructor values.
            this.ssid = this@PairToProductSubscriber.ssid
            pwd = password
            this.token = this@PairToProductSubscriber.token
            this@apply.homeId = this@PairToProductSubscriber.homeId
            timeout = 90000L
            phase1Timeout = 60000L
        }

        val taskDispatcher = TaskDispatcher(
            0,
            multiModeActivatorBean,
            PairingListener(emitter, service)
        )
        Handler(Looper.getMainLooper()).post(taskDispatcher)
    }
}
