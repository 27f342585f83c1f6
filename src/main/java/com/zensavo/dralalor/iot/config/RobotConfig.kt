/*
 * Describes one robot model: implementations supply its identity, shape, technology, pairing
 * owner, option sets and a long list of capability flags, while the interface derives the rest
 * from the shape. The shape picks the maintenance model, which is built from the available
 * maintenance types. It also picks the asset suffix, matched to a RobotAssetSuffix constant by
 * identical enum name. That suffix then drives Android resource lookup, which prefers a
 * model-specific resource and falls back to the generic one.
 */
package com.zensavo.dralalor.iot.config

import android.content.Context
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.data.MaintenanceS130
import com.zensavo.dralalor.maintenance.data.MaintenanceS140
import com.zensavo.dralalor.maintenance.data.MaintenanceS140Plus
import com.zensavo.dralalor.maintenance.data.MaintenanceS220
import com.zensavo.dralalor.maintenance.data.MaintenanceS220Plus
import com.zensavo.dralalor.maintenance.data.MaintenanceS280
import com.zensavo.dralalor.maintenance.data.MaintenanceS380Plus
import com.zensavo.dralalor.maintenance.data.MaintenanceS40
import com.zensavo.dralalor.maintenance.data.MaintenanceS45
import com.zensavo.dralalor.maintenance.data.MaintenanceS580
import com.zensavo.dralalor.maintenance.data.MaintenanceS60
import com.zensavo.dralalor.maintenance.data.MaintenanceS70
import com.zensavo.dralalor.maintenance.data.MaintenanceS70Plus
import com.zensavo.dralalor.maintenance.data.MaintenanceS80
import com.zensavo.dralalor.maintenance.data.MaintenanceS85
import com.zensavo.dralalor.maintenance.data.MaintenanceS85Plus
import com.zensavo.dralalor.maintenance.data.MaintenanceSfc
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType

/**
 * Every member without a body is abstract, so an implementing class must provide all of them; only
 * maintenance, robotAssetSuffix and getApplianceResourceIdentifier come with defaults, which
 * implementations may still override.
 */
interface RobotConfig {
    val modelCode: String
    val shape: RobotShape
    val technology: RobotTechnology
    val pairingOwner: PairingOwner
    val displayName: String
    val reference: String
    val supportedFeatures: Set<LocalMopHumidificationLevel>
    val methods: Set<LocalCleaningMethod>
    val pairingMethods: Set<LocalVacuumPower>
    val firmwareVersion: String
    val isMopEquipped: Boolean
    val isFirmwareUpdatable: Boolean

    /**
     * These capability flags are plain abstract values with no defaults or cross-checks here, so
     * each implementation must set every flag itself.
     */
    val isScreenless: Boolean
    val isMapSupported: Boolean
    val isHistorySupported: Boolean
    val isFavoriteSupported: Boolean
    val isSmartNotificationSupported: Boolean
    val isDeepModeSupported: Boolean
    val isVocalControlSupported: Boolean
    val isObjectRecognitionSupported: Boolean
    val isPowerAdjustable: Boolean
    val isLocalizationSupported: Boolean
    val isHumidificationSupported: Boolean
    val isSpotCleaningSupported: Boolean
    val isRedirectionSupported: Boolean
    val isRemotePairable: Boolean
    val isCleaningZoneSupported: Boolean
    val isManualUpdateSupported: Boolean
    val isTimeSettingSupported: Boolean
    val isWifiCapable: Boolean
    val isBleCapable: Boolean

    /**
     * Passed, as a list, to whichever maintenance model the shape selects.
     */
    val availableMaintenanceTypes: Set<MaintenanceType>

    // Default maintenance model chosen from the robot's shape
    val maintenance: Maintenance
        get() {
            // The getter has no backing field, so each read builds a fresh Maintenance object from
            // the current set, in the set's iteration order.
            val types = availableMaintenanceTypes.toList()
            // With no else branch this when must cover every RobotShape constant, so adding a
            // shape fails to compile until a matching branch is added here.
            return when (shape) {
                RobotShape.S40 -> MaintenanceS40(types)
                RobotShape.S45 -> MaintenanceS45(types)
                RobotShape.S60 -> MaintenanceS60(types)
                RobotShape.S70 -> MaintenanceS70(types)
                RobotShape.S70_PLUS -> MaintenanceS70Plus(types)
                RobotShape.S80 -> MaintenanceS80(types)
                RobotShape.S85 -> MaintenanceS85(types)
                RobotShape.S85_PLUS -> MaintenanceS85Plus(types)
                RobotShape.S130 -> MaintenanceS130(types)
                RobotShape.S140 -> MaintenanceS140(types)
                RobotShape.S140_PLUS -> MaintenanceS140Plus(types)
                RobotShape.S220 -> MaintenanceS220(types)
                RobotShape.S220_PLUS -> MaintenanceS220Plus(types)
                RobotShape.S280 -> MaintenanceS280(types)
                RobotShape.S380_PLUS -> MaintenanceS380Plus(types)
                RobotShape.S580 -> MaintenanceS580(types)
                RobotShape.SFC -> MaintenanceSfc(types)
            }
        }

    val resourcesProvider: RobotShapeResourcesProvider

    // Asset variant of the robot's shape; shapes with no variant of their own use the SFC assets.
    val robotAssetSuffix: RobotAssetSuffix
        get() = RobotAssetSuffix.values().firstOrNull { it.name == shape.name } ?: RobotAssetSuffix.SFC

    // The model's own resource "<name><suffix>" where the app holds one, else the generic "<name>".
    fun getApplianceResourceIdentifier(context: Context, resourceName: String, resourceDefType: ResourceDefType): Int {
        val resources = context.resources
        // getIdentifier returns 0 when a name is not found, and takeIf turns that 0 into null so
        // the elvis operator retries with the bare name; if neither exists the result is still 0.
        // For resourceName "robot", the model-specific "robot" plus suffix wins whenever the
        // package defines it.
        return resources.getIdentifier(resourceName + robotAssetSuffix.suffix, resourceDefType.value, context.packageName)
            .takeIf { it != 0 } ?: resources.getIdentifier(resourceName, resourceDefType.value, context.packageName)
    }
}
