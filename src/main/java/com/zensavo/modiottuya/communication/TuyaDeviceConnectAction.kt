/*
 * Runs one of two Rx actions chosen by kind. Kind 0 connects the manager to one Tuya device. It
 * finds or creates the device's TuyaData and creates or reuses the SDK device and OTA service
 * objects, caching them on that TuyaData. It registers the status and OTA listeners, publishes
 * online state and data points on the relays, and starts a periodic OTA check whose Disposable is
 * kept in refreshOtaDisposable. Any other kind starts a firmware upgrade on the given OTA service
 * with the given upgrade list.
 */
package com.zensavo.modiottuya.communication

import com.zensavo.modiottuya.communication.beans.TuyaApplianceStatus
import com.calverex.smart.android.device.bean.UpgradeInfoBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IThingOTAService
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class TuyaDeviceConnectAction(val kind: Int, val target: Any, val argument: Any) : Action {
    /**
     * The unchecked casts are the upgrade list and the TuyaOtaRefreshFunction used as a (Long) ->
     * Unit callback.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val manager = target as TuyaIotCommunicationManager
                val tuyaDeviceId = argument as String
                val tuyaData = manager.findOrCreateTuyaData(tuyaDeviceId, manager.tuyaDataList)

                // Do not reconnect if already connected to Tuya device
                if (tuyaData.tuyaDevice != null && tuyaData.tuyaOtaService != null) {
                    Timber.w("Tuya # Connect Tuya device -> $tuyaDeviceId: Already connected!")
                    return
                }

                Timber.d("Tuya # Connect Tuya device -> $tuyaDeviceId")
                val devId = tuyaData.deviceId

                // Refresh Tuya device
                val device = tuyaData.tuyaDevice
                    ?: ThingHomeSdk.newDeviceInstance(devId).also { tuyaData.tuyaDevice = it }
                // The early return only applies when both objects are cached, so a TuyaData with a
                // device but no OTA service gets another DeviceStatusListener here.
                device.registerDevListener(DeviceStatusListener(tuyaData, manager, devId))
                val deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(devId)
                if (deviceBean != null) {
                    // The initial status is read from the cached DeviceBean, ONLINE or OFFLINE
                    // from getIsOnline.
                    tuyaData.statusRelay.accept(if (deviceBean.getIsOnline())
                        TuyaApplianceStatus.ONLINE else TuyaApplianceStatus.OFFLINE)
                    Timber.d("Tuya # Is device $devId online --> ${deviceBean.getIsOnline()}")
                    // The data points built for the device are pushed to commandsRelay straight
                    // away.
                    manager.buildDeviceDps(devId, null).also {
                        tuyaData.commandsRelay.accept(it)
                    }
                } else {
                    Timber.e("Tuya # getDeviceBean Error --> DeviceBean is null for devId $devId")
                    tuyaData.statusRelay.accept(TuyaApplianceStatus.UNKNOWN)
                }

                // Refresh Tuya device OTA Service
                val iThingOTAService = tuyaData.tuyaOtaService
                    ?: ThingHomeSdk.newOTAServiceInstance(devId).also { tuyaData.tuyaOtaService = it }
                // After the OTA listener is registered, the interval below ticks at once and then
                // every 5 minutes on the io scheduler, calling TuyaOtaRefreshFunction kind 0;
                // errors are only logged.
                iThingOTAService.registerDevOTAListener(TuyaOtaListener(tuyaData))

                // Check OTA every 5 minutes
                tuyaData.refreshOtaDisposable = Observable.interval(0L, 5L, TimeUnit.MINUTES, Schedulers.io())
                    .subscribeBy(
                        onError = Timber.Forest::e,
                        onNext = TuyaOtaRefreshFunction(manager, devId, 0) as (Long) -> Unit,
                    )
            }
            else -> (target as IThingOTAService).startFirmwareUpgrade(argument as List<UpgradeInfoBean>)
        }
    }
}
