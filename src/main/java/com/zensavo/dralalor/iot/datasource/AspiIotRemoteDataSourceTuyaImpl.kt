/*
 * Adapts a Tuya communication manager to the AspiIotRemoteDataSource interface by turning its
 * per-asset streams and lookups into the app's Flowable types. Every call keys the manager by the
 * appliance's assetId. Status and connectivity both come from observeApplianceStatus. Command
 * maps, whether streamed or fetched once, go through the shared mapToLocalRobotStatusValidity
 * extension. No state is held beyond the injected manager.
 */
package com.zensavo.dralalor.iot.datasource

import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.modiot.api.entity.ApplianceReady
import com.zensavo.modiot.api.entity.ApplianceRegistered
import com.zensavo.modiot.api.entity.ApplianceUnregistered
import com.zensavo.modiot.api.entity.IotApplianceStatus
import com.zensavo.modiottuya.communication.TuyaApplianceStatus
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager

import io.reactivex.Flowable

class AspiIotRemoteDataSourceTuyaImpl(private val tuyaIotCommunicationManager: TuyaIotCommunicationManager) : AspiIotRemoteDataSource {

    /**
     * OFFLINE becomes ApplianceRegistered, UNKNOWN becomes ApplianceUnregistered and ONLINE
     * becomes ApplianceReady. Because the when is used as a value, it must cover every enum
     * constant, so adding a Tuya status breaks compilation here until it is mapped.
     */
    override fun applianceStatus(appliance: AspiIotAppliance): Flowable<IotApplianceStatus> {
        return tuyaIotCommunicationManager.observeApplianceStatus(appliance.assetId)
                .map {
                    when (it) {
                        TuyaApplianceStatus.OFFLINE -> ApplianceRegistered
                        TuyaApplianceStatus.UNKNOWN -> ApplianceUnregistered
                        TuyaApplianceStatus.ONLINE -> ApplianceReady
                    }
                }
    }

    /**
     * Only ONLINE yields true, and OFFLINE and UNKNOWN both yield false, so subscribers cannot
     * tell those two apart from this stream.
     */
    override fun isApplianceConnected(appliance: AspiIotAppliance): Flowable<Boolean> {
        return tuyaIotCommunicationManager.observeApplianceStatus(appliance.assetId)
                .map {
                    when (it) {
                        TuyaApplianceStatus.OFFLINE -> false
                        TuyaApplianceStatus.UNKNOWN -> false
                        TuyaApplianceStatus.ONLINE -> true
                    }
                }
    }

    /**
     * Emits one false and completes, so this source never reports an update in progress.
     */
    override fun isApplianceUpdating(appliance: AspiIotAppliance): Flowable<Boolean> {
        return Flowable.just(false)
    }

    /**
     * Each command map the manager emits is converted with the given robot config.
     */
    override fun applianceSharedState(appliance: AspiIotAppliance, robotConfig: RobotConfig): Flowable<LocalRobotStatusValidity> {
        return tuyaIotCommunicationManager.observeTuyaCommands(appliance.assetId)
                .map { it.mapToLocalRobotStatusValidity(robotConfig) }
    }

    /**
     * When the device bean is null, the stream fails at once with IllegalStateException naming the
     * assetId. Otherwise it emits one value built from appRnVersion and verSw.
     */
    override fun firmwareVersions(appliance: AspiIotAppliance): Flowable<LocalRobotFirmwareVersions> {
        return tuyaIotCommunicationManager.getDeviceBean(appliance.assetId)
                ?.let { Flowable.just(LocalRobotFirmwareVersions(it.appRnVersion, it.verSw)) }
                ?: Flowable.error(IllegalStateException("Fail to retrieve appliance " +
                        "information for the appliance with id ${appliance.assetId}."))
    }

    /**
     * Synchronous counterpart of applianceSharedState built on the latest command map. The
     * extension maps a null map to Invalid, so this never actually returns null.
     */
    fun getLatestStatus(appliance: AspiIotAppliance, robotConfig: RobotConfig): LocalRobotStatusValidity? {
        return tuyaIotCommunicationManager.getLatestTuyaCommands(appliance.assetId)
                .mapToLocalRobotStatusValidity(robotConfig)
    }

    fun mapDpIdentifierNameToDpId(applianceId: String, dpIdentifierName: String): String? {
        return tuyaIotCommunicationManager.mapDpIdentifierNameToDpId(applianceId, dpIdentifierName)
    }
}
