/*
 * Reads the drying duration set on the station of the current appliance. invoke fetches the
 * appliance's raw commands and combines them with its capabilities through mapExternalValues,
 * giving universal id and value pairs. findCapability turns each pair into a DralaLorCapability,
 * and invoke returns the associated value of the first MopDryingDuration found. The result is null
 * when there is no current appliance, no commands, or no matching capability.
 */
package com.zensavo.dralalor.home.station.usecase.drymop

import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modiottuya.appliancecapabilities.mapExternalValues
import com.zensavo.modiottuya.appliancecapabilities.universalcapability.UniversalCapability
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import timber.log.Timber

class GetMopDryingDurationFromStationUseCaseImpl(
    private val iotAppliancesManager: IotAppliancesManager,
    private val tuyaIotCommunicationManager: TuyaIotCommunicationManager
): GetMopDryingDurationFromStationUseCase {
    override operator fun invoke(): Int? {
        val currentAppliance = iotAppliancesManager.getCurrentAppliance()
        return if (currentAppliance == null) {
            Timber.e("No current IoT appliance found to find the mop drying duration")
            null
        } else {
            // When getCommands returns null, the safe call makes the whole result null.
            tuyaIotCommunicationManager.getCommands(currentAppliance.assetId)?.let { commandsMap ->
                val mopDryingDurationCommand = mapExternalValues(
                    commandsMap, tuyaIotCommunicationManager.getApplianceCapabilities(currentAppliance.assetId)
                ).mapNotNull { findCapability(it.key, it.value) }
                    .filterIsInstance<DralaLorCapability.MopDryingDuration>()
                    .firstOrNull()
                mopDryingDurationCommand?.associatedValue
            }
        }
    }

    /**
     * Resolves the robot capability matching the given universal id: data capabilities are built
     * from the value, other capabilities are the object whose associated value equals the value.
     */
    private fun findCapability(universalId: String, value: Any?): UniversalCapability? {
        // Scans every sealed subclass of DralaLorCapability on each call, so the cost grows with
        // the number of capabilities and commands.
        for (capabilityClass in DralaLorCapability::class.sealedSubclasses) {
            if (capabilityClass.isData) {
                try {
                    // Builds a candidate by passing the value to the first constructor that
                    // reflection lists. A value of the wrong type or count throws, and the empty
                    // catch skips that class.
                    val capability = capabilityClass.constructors.first().call(value) as UniversalCapability
                    if (capability.universalId == universalId) {
                        return capability
                    }
                } catch (e: Exception) {
                }
            } else {
                // Non-data capabilities are sealed families of objects. A family matches on the id
                // of its first object, and then the object whose associated value equals the value
                // is returned, or null if none does.
                val firstObject = capabilityClass.sealedSubclasses.firstOrNull()?.objectInstance as UniversalCapability?
                if (firstObject?.universalId == universalId) {
                    val matchingClass = capabilityClass.sealedSubclasses.firstOrNull {
                        (it.objectInstance as UniversalCapability?)?.associatedValue == value
                    }
                    return matchingClass?.objectInstance as UniversalCapability?
                }
            }
        }
        return null
    }
}
