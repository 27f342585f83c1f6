/*
 * Runs one appliance-pairing step, chosen by the integer `step`, on the value it is invoked with.
 * Steps 0 and 4 and above take a DeviceBean and return a Completable that registers the appliance
 * by its devId. Steps 1 and 2 emit CreateProduct progress at once. Step 3 emits the BLE wait
 * progress. All progress goes through the shared relay.
 */
package com.zensavo.modiottuya.pairing

import com.zensavo.modiottuya.pairing.model.TuyaApplianceConnectionProgressDictionary
import com.jakewharton.rxrelay2.PublishRelay
import com.calverex.smart.sdk.bean.DeviceBean
import com.zensavo.modcore.iot.pairing.overwifi.applianceconnection.ApplianceConnectionProgress
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class TuyaApplianceConnectionStep(
    private val applianceConnectionService: TuyaApplianceConnectionService,
    private val relay: PublishRelay<ApplianceConnectionProgress>,
    private val step: Int
) : Function1<Any?, Any?> {

    // Runs the pairing step selected by [step] on the given value.
    override fun invoke(value: Any?): Any? = when (step) {
        // A value that is not a DeviceBean throws ClassCastException. The returned Completable is
        // cold, so nothing is registered until a caller subscribes.
        0 -> monitorPairingSuccess(value as DeviceBean)
        1, 2 -> emitCreateProduct()
        3 -> waitForSuccess()
        else -> publishApplianceInformation(value as DeviceBean)
    }

    fun monitorPairingSuccess(deviceBean: DeviceBean): Completable {
        Timber.d("Tuya # Pairing ApplianceConnection # 7 Monitor Pairing, pairing SUCCESS ${deviceBean.devId}")
        return applianceConnectionService.registerAppliance(deviceBean.devId)
            .doOnSubscribe { emitCreateProduct() }
    }

    fun publishApplianceInformation(deviceBean: DeviceBean) =
        applianceConnectionService.registerAppliance(deviceBean.devId)
            .doOnSubscribe { emitCreateProduct() }
            .subscribeOn(Schedulers.computation())

    fun emitCreateProduct() {
        TuyaApplianceConnectionService.emitProgress(
            relay,
            TuyaApplianceConnectionProgressDictionary.Linking.CreateProduct
        )
    }

    fun waitForSuccess() {
        TuyaApplianceConnectionService.emitProgress(
            relay,
            TuyaApplianceConnectionProgressDictionary.PairingBle.WaitForPairingBleSuccess
        )
        // The first wait stage is published synchronously, and only then is the second stage
        // handed to the service for later emission.
        applianceConnectionService.emitDelayedProgress(
            TuyaApplianceConnectionProgressDictionary.PairingBle.WaitForPairingBleSuccess2,
            relay
        )
    }

}
