/*
 * Receives per-device callbacks from the SDK and turns them into emissions on one TuyaData's
 * relays, which the communication manager owns. Data-point updates are merged with the device's
 * cached data points through buildDeviceDps and then pushed to commandsRelay. Online changes and
 * network changes both map to ONLINE or OFFLINE on statusRelay. A removal disconnects the device
 * and drops its TuyaData from the manager's shared list.
 */
package com.zensavo.modiottuya.communication

import com.zensavo.modiottuya.communication.beans.TuyaApplianceStatus
import com.calverex.smart.sdk.api.IDevListener
import timber.log.Timber

internal class DeviceStatusListener(
    private val tuyaData: TuyaIotCommunicationManager.TuyaData,
    private val tuyaIotCommunicationManager: TuyaIotCommunicationManager,
    private val tuyaDeviceId: String
) : IDevListener {
    /**
     * The map pushed is the cached data points overlaid with dpStr, keyed by the constructor's
     * tuyaDeviceId rather than the nullable devId.
     */
    override fun onDpUpdate(devId: String?, dpStr: String) {
        Timber.v("Tuya # DeviceListener # onDpUpdate for deviceId $devId -> $dpStr")
        tuyaData.commandsRelay.accept(
            tuyaIotCommunicationManager.buildDeviceDps(tuyaDeviceId, dpStr)
        )
    }

    override fun onRemoved(devId: String?) {
        Timber.v("Tuya # DeviceListener # onRemoved for deviceId $devId")
        if (devId != null) {
            tuyaData.disconnect()
            tuyaIotCommunicationManager.tuyaDataList.remove(tuyaData)
        }
    }

    override fun onStatusChanged(devId: String?, online: Boolean) {
        Timber.v("Tuya # DeviceListener # onStatusChanged for deviceId $devId -> $online")
        when (online) {
            true -> tuyaData.statusRelay.accept(TuyaApplianceStatus.ONLINE)
            false -> tuyaData.statusRelay.accept(TuyaApplianceStatus.OFFLINE)
        }
    }

    override fun onNetworkStatusChanged(devId: String?, status: Boolean) {
        Timber.v("Tuya # DeviceListener # onNetworkStatusChanged for deviceId $devId -> $status")
        when (status) {
            true -> tuyaData.statusRelay.accept(TuyaApplianceStatus.ONLINE)
            false -> tuyaData.statusRelay.accept(TuyaApplianceStatus.OFFLINE)
        }
    }

    override fun onDevInfoUpdate(devId: String?) {
        Timber.v("Tuya # DeviceListener # onDevInfoUpdate for deviceId $devId")
    }
}
