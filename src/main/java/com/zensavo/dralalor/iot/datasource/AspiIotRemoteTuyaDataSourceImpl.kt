/*
 * Reads a Tuya-connected robot's state through the communication manager and exposes it as RxJava
 * flows or as one-shot snapshots. Raw data-point maps are first matched against the device's
 * capabilities with mapExternalValues. toUniversalCapability then resolves them by reflection into
 * DralaLorCapability objects, which feed both the capability list and the statistics. Both
 * maintenance flows build on observeAccessoryMaintenance, so they share its first-item timeout and
 * its error logging. The status and OTA flows build a new mapper or builder around this data
 * source for each incoming update.
 */
package com.zensavo.dralalor.iot.datasource

import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSource
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.modiottuya.appliancecapabilities.mapExternalValues
import com.zensavo.modiottuya.appliancecapabilities.universalcapability.UniversalCapability
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modiottuya.communication.beans.TuyaApplianceStatus
import com.calverex.smart.home.sdk.ThingHomeSdk

import io.reactivex.Flowable

import java.util.concurrent.TimeUnit
import timber.log.Timber

class AspiIotRemoteTuyaDataSourceImpl(
    val communicationManager: TuyaIotCommunicationManager,
    val permanentMapRemoteDataSource: TuyaMapRemoteDataSource
) : AspiIotRemoteDataSource {

    /**
     * The cast to a list relies on the status mapper in mode 0 returning one for each data-point
     * update; any other result fails the flow with a ClassCastException.
     */
    fun observeRobotStatus(iotAppliance: AspiIotAppliance) =
        communicationManager
            .observeCommands(iotAppliance.assetId, true)
            .map { OtaStatusMapper(this, iotAppliance, 0).invoke(it) as List<UniversalCapability> }

    /**
     * The elapsed-life mapper is built once for each call and applied to every accessory
     * capability that observeAccessoryMaintenance emits.
     */
    fun observeMaintenance(type: Maintenance.MaintenanceType, tuyaDeviceId: String) =
        observeAccessoryMaintenance(type, tuyaDeviceId)
            .map(AccessoryElapsedLifeTimeMapper(this, tuyaDeviceId, type))

    /**
     * If no item arrives within seven seconds, the flow fails with a TimeoutException, which
     * doOnError logs and then passes on to the subscriber.
     */
    fun observeAccessoryMaintenance(accessoryType: Maintenance.MaintenanceType, tuyaDeviceId: String) =
        communicationManager
            .observeCommands(tuyaDeviceId, true)
            .map(AccessoryCapabilityFinder(this, tuyaDeviceId, accessoryType))
            // only the first item has to arrive within 7 seconds
            .timeout(Flowable.timer(7L, TimeUnit.SECONDS)) { Flowable.never<Any>() }
            .doOnError { Timber.e(it, "Tuya # accessory=$accessoryType lifetime not received") }

    /** The accessory's replacement life time, in hours, as the robot reports its range. */
    fun observeAccessoryReplacementRange(tuyaDeviceId: String, accessoryType: Maintenance.MaintenanceType) =
        observeAccessoryMaintenance(accessoryType, tuyaDeviceId)
            .map(AccessoryReplacementLifeTimeMapper(this, tuyaDeviceId, accessoryType))

    /**
     * switchMap drops the inner flow of the previous update status as soon as a new one arrives,
     * so only the latest update is followed.
     */
    fun observeRobotValidity(iotAppliance: AspiIotAppliance) =
        communicationManager
            .observeUpdateStatus(iotAppliance.assetId)
            .switchMap { OtaStatusMapper(this, iotAppliance, 1).invoke(it) as Flowable<SharedOtaUpdatingStatus> }

    /** The robot's status as the status builder reads it from each data-point update; invalid updates give none. */
    fun observeStatus(iotAppliance: AspiIotAppliance) =
        communicationManager
            .observeCommands(iotAppliance.assetId, true)
            .map { RobotStatusBuilder(this, iotAppliance).invoke(true, it, emptyList()) }
            .ofType(LocalRobotStatusValidity.Valid::class.java)
            .map { it.localRobotStatus }

    fun observeCapabilities(iotAppliance: AspiIotAppliance) =
        communicationManager
            .observeStatus(iotAppliance.assetId)
            // online or not; UNKNOWN counts as offline
            .map { it == TuyaApplianceStatus.ONLINE }

    /**
     * Returns an empty list when the manager has no commands for the device; entries that match no
     * capability are dropped rather than failing the call.
     */
    fun getUniversalCapabilities(tuyaDeviceId: String): List<UniversalCapability> =
        communicationManager
            .getCommands(tuyaDeviceId)
            ?.let { mapExternalValues(it, getDeviceCapabilities(tuyaDeviceId)) }
            ?.mapNotNull { (key, value) -> toUniversalCapability(key, value) }
            ?: emptyList()

    fun getDeviceCapabilities(tuyaDeviceId: String) =
            communicationManager
                .getApplianceCapabilities(tuyaDeviceId)

    /**
     * The id of the data point named [dpIdentifierName] in the device's schema, as the SDK knows the
     * device; null when the device or the name is unknown.
     */
    fun mapDpIdentifierNameToDpId(applianceId: String, dpIdentifierName: String): String? =
        ThingHomeSdk.getDataInstance().getDeviceBean(applianceId)
            ?.schemaMap?.values?.firstOrNull { it.code == dpIdentifierName }?.id

    /**
     * Returns null only when there are no commands; a missing total falls back to zero. For
     * example, an area value of 31 gives 100.0 and 31.0 as the first and third fields, and a time
     * value of 90 gives 1.5.
     */
    fun getRobotStatistics(iotAppliance: AspiIotAppliance): LocalRobotStatistics? {
        val commands = communicationManager.getCommands(iotAppliance.assetId) ?: return null
        val capabilities = mapExternalValues(commands, getDeviceCapabilities(iotAppliance.assetId))
            .mapNotNull { (key, value) -> toUniversalCapability(key, value) }
        val cleanAreaTotal = capabilities.filterIsInstance<DralaLorCapability.CleanAreaTotal>().firstOrNull()
        val cleanTimeTotal = capabilities.filterIsInstance<DralaLorCapability.CleanTimeTotal>().firstOrNull()
        val cleanCountTotal = capabilities.filterIsInstance<DralaLorCapability.CleanCountTotal>().firstOrNull()
        return LocalRobotStatistics(
            cleanAreaTotal?.associatedValue?.toInt()?.div(0.31f) ?: 0.0f,
            (cleanTimeTotal?.associatedValue?.toInt()?.toFloat() ?: 0.0f) / 60,
            cleanAreaTotal?.associatedValue?.toInt()?.toFloat() ?: 0.0f,
            cleanCountTotal?.associatedValue?.toInt() ?: 0
        )
    }

    /**
     * Finds the robot capability matching the given universal id and raw value.
     */
    private fun toUniversalCapability(key: String, value: Any?): UniversalCapability? {
        // Sealed subclasses are tried in declaration order and the first match wins. A data
        // subclass is built from the raw value and returned at once if its universalId equals the
        // key; constructor failures just skip it. A group subclass matches when its first nested
        // object carries the key.
        val capabilityClass = DralaLorCapability::class.sealedSubclasses.firstOrNull { capability ->
            if (capability.isData) {
                try {
                    val instance = capability.constructors.first().call(value) as UniversalCapability
                    if (instance.universalId == key) {
                        return instance
                    }
                } catch (e: Exception) {
                    // the value does not fit this capability
                }
                false
            } else {
                (capability.sealedSubclasses.firstOrNull()?.objectInstance as UniversalCapability?)?.universalId == key
            }
        } ?: return null
        // Within the matched group, the object whose associatedValue equals the raw value is
        // chosen; if no object has that value, the result is null.
        return capabilityClass.sealedSubclasses.firstOrNull { singleton ->
            (singleton.objectInstance as UniversalCapability?)?.associatedValue == value
        }?.objectInstance as UniversalCapability?
    }

    /**
     * Holds the priority of an available update and of the current one; either of them may be
     * null.
     */
    data class UpdatePriorities(
        val availableUpdatePriority: SharedOtaUpdatePriority?,
        val currentUpdatePriority: SharedOtaUpdatePriority?
    )
}
