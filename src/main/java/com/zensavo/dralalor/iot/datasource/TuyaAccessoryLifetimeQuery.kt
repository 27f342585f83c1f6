/*
 * Turns raw Tuya DPS values into accessory lifetimes, given in hours. AccessoryCapabilityFinder
 * picks the capability that matches the accessory type. The two mappers then read that
 * capability's range, which is given in minutes, and convert it to whole hours. The device id and
 * accessory type are set at construction and appear in the error messages. Each step throws
 * IllegalArgumentException when it has no result.
 */
package com.zensavo.dralalor.iot.datasource

import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.appliancecapability.getRange
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.modiottuya.appliancecapabilities.mapExternalValues
import com.zensavo.modiottuya.appliancecapabilities.universalcapability.UniversalCapability
import java.util.concurrent.TimeUnit

/**
 * Finds, among the capabilities discovered from the DPS values, the [DralaLorCapability]
 * matching the accessory type.
 */
class AccessoryCapabilityFinder(
    private val dataSource: AspiIotRemoteTuyaDataSourceImpl,
    private val deviceId: String,
    private val accessoryType: Maintenance.MaintenanceType
) : (Map<String, Any?>) -> DralaLorCapability {
    override fun invoke(dps: Map<String, Any?>): DralaLorCapability {
        // Each (key, value) pair from mapExternalValues is matched by reflection against the
        // sealed subclasses of DralaLorCapability; mapNotNull drops pairs that match none.
        val universalCapabilities = mapExternalValues(
            dps, dataSource.communicationManager.getApplianceCapabilities(deviceId)
        ).mapNotNull { (key, value) ->
            DralaLorCapability::class.sealedSubclasses.firstOrNull { childClass ->
                if (childClass.isData) {
                    // Data subclasses are built from the value itself; a value of the wrong type
                    // makes the constructor call throw, and that candidate is skipped.
                    try {
                        val capability = childClass.constructors.first().call(value) as UniversalCapability
                        if (capability.universalId == key) {
                            // A matching data capability is returned straight from the mapNotNull
                            // lambda, so it skips the object lookup further down.
                            return@mapNotNull capability
                        }
                    } catch (e: Exception) {
                        // The value does not build this capability
                    }
                    // Tells firstOrNull to reject this data subclass. In the other branch, a
                    // sealed group matches the key through its first object, and the value then
                    // selects the object whose associatedValue equals it.
                    false
                } else {
                    (childClass.sealedSubclasses.firstOrNull()?.objectInstance as UniversalCapability?)
                        ?.universalId == key
                }
            }?.sealedSubclasses?.firstOrNull {
                (it.objectInstance as UniversalCapability?)?.associatedValue == value
            }?.objectInstance as UniversalCapability?
        }

        // Only the first capability of the wanted class is used; any later duplicates are ignored.
        val capability: DralaLorCapability? = when (accessoryType) {
            Maintenance.MaintenanceType.BRUSH ->
                universalCapabilities.filterIsInstance<DralaLorCapability.RollBrush>().firstOrNull()
            Maintenance.MaintenanceType.SIDE_BRUSH ->
                universalCapabilities.filterIsInstance<DralaLorCapability.EdgeBrush>().firstOrNull()
            Maintenance.MaintenanceType.FILTERS ->
                universalCapabilities.filterIsInstance<DralaLorCapability.FilterLife>().firstOrNull()
            Maintenance.MaintenanceType.MOP ->
                universalCapabilities.filterIsInstance<DralaLorCapability.MopLife>().firstOrNull()
            Maintenance.MaintenanceType.DUST_BAG ->
                universalCapabilities.filterIsInstance<DralaLorCapability.DustBagLife>().firstOrNull()
            else -> throw IllegalArgumentException(
                "The accessoryType $accessoryType lifetimes data can't be retrieved from Tuya IoT!"
            )
        }
        // Reached as null when the DPS values held no capability of the wanted class.
        return capability
            ?: throw IllegalArgumentException("The accessoryType $accessoryType has its capability null!")
    }
}

/**
 * Returns the elapsed life time of the accessory, in hours.
 */
class AccessoryElapsedLifeTimeMapper(
    private val dataSource: AspiIotRemoteTuyaDataSourceImpl,
    private val deviceId: String,
    private val accessoryType: Maintenance.MaintenanceType
) : (DralaLorCapability) -> Int {
    override fun invoke(accessoryCapability: DralaLorCapability): Int {
        val applianceCapabilities = dataSource.communicationManager.getApplianceCapabilities(deviceId)
        // The cast throws ClassCastException if the capability's value is not an Int.
        val associatedValue = accessoryCapability.associatedValue as Int
        // Example: a decreasing range with max 18000 and a value of 6000 gives 12000 elapsed
        // minutes, which is 200 hours.
        val elapsedHours = accessoryCapability.getRange(applianceCapabilities)?.let { range ->
            // A decreasing range holds the remaining time instead of the elapsed one
            val elapsedMinutes = if (range.isDecreasing) range.max - associatedValue else associatedValue
            // toHours truncates, so 119 minutes becomes 1 hour.
            TimeUnit.MINUTES.toHours(elapsedMinutes.toLong()).toInt()
        }
        // Null when getRange finds no range for the capability among the appliance capabilities.
        return elapsedHours ?: throw IllegalArgumentException(
            "Tuya # getAccessoryElapsedLifeTime # Could not get accessory=$accessoryType elapsed time for deviceId=$deviceId"
        )
    }
}

/**
 * Returns the replacement life time of the accessory, in hours.
 */
class AccessoryReplacementLifeTimeMapper(
    private val dataSource: AspiIotRemoteTuyaDataSourceImpl,
    private val deviceId: String,
    private val accessoryType: Maintenance.MaintenanceType
) : (DralaLorCapability) -> Int {
    override fun invoke(accessoryCapability: DralaLorCapability): Int {
        // The range here comes from getDeviceCapabilities, not from the communication manager.
        val range = accessoryCapability.getRange(dataSource.getDeviceCapabilities(deviceId))
            ?: throw IllegalArgumentException(
                "Tuya # getAccessoryReplacementLifeTime # Could not get accessory=$accessoryType life time for deviceId=$deviceId"
            )
        // The range maximum is the full lifetime in minutes; for example, 18000 minutes gives 300
        // hours.
        return TimeUnit.MINUTES.toHours(range.max.toLong()).toInt()
    }
}
