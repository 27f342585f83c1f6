/*
 * Answers feature-support questions about a robot appliance by querying a Tuya communication
 * manager. Each supports method comes down to one or more of three checks. One asks whether a
 * DralaLorCapability type is among the capabilities resolved from the appliance's commands.
 * Another asks whether the main Wi-Fi firmware accepts a given map command, and the last whether a
 * named feature's firmware rule passes. Nothing is cached, so every check queries the manager
 * again and a method combining several checks repeats the lookups.
 */
package com.zensavo.dralalor.iot.config.repository.datasource

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaCommandProtocolVersion
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapCommandId
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.modiottuya.appliancecapabilities.mapExternalValues
import com.zensavo.modiottuya.appliancecapabilities.universalcapability.UniversalCapability
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modiottuya.communication.beans.TuyaFirmwareType
import kotlinx.coroutines.rx2.await
import kotlin.reflect.KClass

/**
 * The manager is the only state held, and every lookup is keyed by the appliance's assetId.
 */
class RobotConfigDataSourceTuyaImpl(val communicationManager: TuyaIotCommunicationManager) : RobotConfigDataSource {

    override suspend fun supportsDirtDetect(appliance: AspiIotAppliance): Boolean =
        hasCapability(DralaLorCapability.ChildLock::class, appliance)

    /**
     * True only when both AutoWashMop and MopSelfCleanFrequency resolve; the && short-circuits, so
     * the second lookup runs only after the first succeeds.
     */
    override suspend fun supportsMapping(appliance: AspiIotAppliance): Boolean =
        hasCapability(DralaLorCapability.AutoWashMop::class, appliance)
            && hasCapability(DralaLorCapability.MopSelfCleanFrequency::class, appliance)
    override suspend fun supportsVoiceControl(appliance: AspiIotAppliance): Boolean =
        hasCapability(DralaLorCapability.AutoDryMop::class, appliance)
            && hasCapability(DralaLorCapability.MopDryingDuration::class, appliance)

    /**
     * Requires ROOM_CLEANING_WITH_MANUAL_PROPERTIES at the V2 protocol value, whereas
     * supportsRemoteWake checks the same command with any protocol version.
     */
    override suspend fun supportsScheduling(appliance: AspiIotAppliance): Boolean =
        isCompatibleWithMapCommandId(appliance, TuyaMapCommandId.ROOM_CLEANING_WITH_MANUAL_PROPERTIES, TuyaCommandProtocolVersion.V2.value)
    override suspend fun supportsBoost(appliance: AspiIotAppliance): Boolean =
        hasCapability(DralaLorCapability.CarpetCleaningPreferences::class, appliance)
    override suspend fun supportsQuietMode(appliance: AspiIotAppliance): Boolean =
        hasCapability(DralaLorCapability.AutoBoost::class, appliance)

    /**
     * Awaits the firmware list and takes the first entry whose type equals the MAIN_WIFI value;
     * with no such entry the result is null, which makes the map-command check report false.
     */
    private suspend fun getFirmwareVersion(appliance: AspiIotAppliance): String? =
        communicationManager.getFirmwaresInfo(appliance.assetId).await()
            .firstOrNull { it.type == TuyaFirmwareType.MAIN_WIFI.value }?.currentVersion

    /**
     * Resolves the appliance's raw command values into capability instances and tests whether any
     * is an instance of the requested class; with no commands for the asset the answer is false.
     */
    private fun hasCapability(capability: KClass<*>, appliance: AspiIotAppliance): Boolean {
        val commands = communicationManager.getCommands(appliance.assetId) ?: return false
        return mapExternalValues(
            commands,
            communicationManager.getApplianceCapabilities(appliance.assetId)
        ).mapNotNull { (key, value) ->
            DralaLorCapability::class.sealedSubclasses.firstOrNull { subclass ->
                if (subclass.isData) {
                    // Data capabilities are built from the value itself
                    try {
                        // Builds the data capability from the value by reflection; a matching
                        // universalId returns that instance straight from mapNotNull, skipping the
                        // singleton lookup below, and a constructor that throws counts as no
                        // match.
                        val dataCapability = subclass.constructors.first().call(value) as UniversalCapability
                        if (dataCapability.universalId == key) return@mapNotNull dataCapability
                    } catch (e: Exception) {
                        // Not buildable from this value
                    }
                    false
                } else {
                    (subclass.sealedSubclasses.firstOrNull()?.objectInstance as UniversalCapability?)?.universalId == key
                }
            }?.let { subclass ->
                // Find the singleton of the capability matching the universal id that also matches the value
                subclass.sealedSubclasses.firstOrNull {
                    (it.objectInstance as UniversalCapability?)?.associatedValue == value
                }?.objectInstance as UniversalCapability?
            }
        }.any { capability.isInstance(it) }
    }

    /**
     * False when the firmware version is unknown; otherwise true if some entry holds a command
     * with the send id that is firmware-compatible and, when protocolVersion is non-null, has
     * exactly that version, while a null protocolVersion accepts any.
     */
    private suspend fun isCompatibleWithMapCommandId(appliance: AspiIotAppliance, mapCommandId: TuyaMapCommandId, protocolVersion: String?): Boolean {
        val firmwareVersion = getFirmwareVersion(appliance) ?: return false
        val capabilitiesCompatibility = communicationManager.getApplianceCapabilityCompatibility(appliance.assetId)
        return capabilitiesCompatibility.mapCommands.find { command ->
            command.commands.isNotEmpty() && command.commands.any {
                it.id == mapCommandId.sendCommandId &&
                        it.isFirmwareCompatible(firmwareVersion) &&
                        (protocolVersion?.let { v -> it.protocolVersion == v } ?: true)
            }
        } != null
    }

    /**
     * A feature absent from the compatibility list counts as supported; a listed feature needs a
     * known firmware version that passes its own check, otherwise false.
     */
    private suspend fun isFirmwareCompatibleWithFeature(appliance: AspiIotAppliance, featureName: String): Boolean {
        val capabilitiesCompatibility = communicationManager.getApplianceCapabilityCompatibility(appliance.assetId)
        return capabilitiesCompatibility.features.find {
            it.name == featureName
        }?.let { feature ->
            getFirmwareVersion(appliance)?.let { feature.isFirmwareCompatible(it) }
                ?: false
        } ?: let { true }
    }

    override suspend fun supportsDoubleBrush(appliance: AspiIotAppliance): Boolean =
        hasCapability(DralaLorCapability.DeepMode::class, appliance)

    override suspend fun supportsRoomSelect(appliance: AspiIotAppliance): Boolean =
        isCompatibleWithMapCommandId(appliance, TuyaMapCommandId.DO_NOT_DISTURB_WITH_ENABLING, null)

    override suspend fun supportsAppControl(appliance: AspiIotAppliance): Boolean =
        hasCapability(DralaLorCapability.DoNotDisturb::class, appliance)
            && hasCapability(DralaLorCapability.DoNotDisturbCommandTransmission::class, appliance)
    override suspend fun supportsRemoteWake(appliance: AspiIotAppliance): Boolean =
        isCompatibleWithMapCommandId(appliance, TuyaMapCommandId.ROOM_CLEANING_WITH_MANUAL_PROPERTIES, null)
    override suspend fun supportsSelfEmpty(appliance: AspiIotAppliance): Boolean =
        hasCapability(DralaLorCapability.BaseboardsMopCleaning::class, appliance)
    /**
     * All three must hold; the "auto_dust_emptying" firmware check runs last, only after both
     * capability lookups succeed.
     */
    override suspend fun supportsMultiFloor(appliance: AspiIotAppliance): Boolean =
        hasCapability(DralaLorCapability.AutoDustEmptyingState::class, appliance)
            && hasCapability(DralaLorCapability.AutoDustEmptyingArea::class, appliance)
            && isFirmwareCompatibleWithFeature(appliance, "auto_dust_emptying")
    override suspend fun supportsVirtualWall(appliance: AspiIotAppliance): Boolean =
        isCompatibleWithMapCommandId(appliance, TuyaMapCommandId.SET_ROOM_PROPERTIES_WITH_WORK_MODE, null)
    override suspend fun supportsPetMode(appliance: AspiIotAppliance): Boolean =
        isCompatibleWithMapCommandId(appliance, TuyaMapCommandId.RESTRICTED_AREAS_WITH_POLYGON, null)

    override suspend fun supportsCarpetSense(appliance: AspiIotAppliance): Boolean =
        hasCapability(DralaLorCapability.MopCleaning::class, appliance)
            && hasCapability(DralaLorCapability.MopDrying::class, appliance)
            && hasCapability(DralaLorCapability.DustBoxEmptying::class, appliance)
    override suspend fun supportsWifiReset(appliance: AspiIotAppliance): Boolean =
        hasCapability(DralaLorCapability.WorkMode::class, appliance)

    override suspend fun supportsLegacyConfig(appliance: AspiIotAppliance): Boolean =
        isCompatibleWithMapCommandId(appliance, TuyaMapCommandId.QUICK_MAPPING, null)

    companion object
}
