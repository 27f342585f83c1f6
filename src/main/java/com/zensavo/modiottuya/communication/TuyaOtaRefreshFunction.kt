/*
 * Per-device callback chosen by kind, writing into the device's TuyaData found or created through
 * the manager. Kind 0 takes an interval tick and requests firmware upgrade info from the cached
 * OTA service. Kind 1 stores capabilities and kind 2 stores compatibilities. The default kind,
 * also picked by the two-argument constructor, turns an upgrade list into a Completable that
 * starts the firmware upgrade.
 */
package com.zensavo.modiottuya.communication

import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapabilityCompatibility
import com.calverex.smart.android.device.bean.UpgradeInfoBean
import io.reactivex.Completable

class TuyaOtaRefreshFunction(val manager: TuyaIotCommunicationManager, val deviceId: String, val kind: Int) : Function1<Any?, Any?> {

    constructor(manager: TuyaIotCommunicationManager, deviceId: String) : this(manager, deviceId, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> { value as Long
                // Does nothing when no OTA service is cached, for example before kind 0 of
                // TuyaDeviceConnectAction has run.
                manager.findOrCreateTuyaData(deviceId, manager.tuyaDataList)
                    .also { tuyaData ->
                        tuyaData.tuyaOtaService?.getFirmwareUpgradeInfo(OtaRefreshCallback(tuyaData))
                    }
                return Unit }
            1 -> { val capabilities = value as List<Nothing>
                manager.findOrCreateTuyaData(deviceId, manager.tuyaDataList)
                    .applianceCapabilities = capabilities
                return Unit }
            2 -> { val compatibilities = value as SharedApplianceCapabilityCompatibility
                manager.findOrCreateTuyaData(deviceId, manager.tuyaDataList)
                    .applianceCapabilityCompatibilities = compatibilities
                return Unit }
            else -> { val upgradeInfoBeans = value as List<UpgradeInfoBean>
                // An empty list or a missing OTA service fails the Completable. Otherwise the
                // upgrade starts only when the returned Completable is subscribed, through
                // TuyaDeviceConnectAction kind 1.
                if (upgradeInfoBeans.isEmpty()) {
                    return Completable.error(IllegalStateException("No available OTA update for device $deviceId"))
                }
                return manager.findOrCreateTuyaData(deviceId, manager.tuyaDataList)
                    .tuyaOtaService?.let { iThingOTAService ->
                        Completable.fromAction(TuyaDeviceConnectAction(1, iThingOTAService, upgradeInfoBeans)) }
                    ?: Completable.error(IllegalStateException("No tuyaOtaService found for device $deviceId")) }
        }
    }
}
