/*
 * Turns a robot's set of RobotClassification flags into the capability view that RobotConfig
 * exposes. Either constructor passes the classifications to the init block, which walks them once
 * and sets the pairing owner, technology, shape, capability flags and the sorted sets of powers,
 * methods, mop levels and maintenance types. After construction the getters just return that
 * state. Declaration order matters twice: the fields the init block writes are declared above it,
 * so they already exist when it runs, and the shape resources provider is declared below it, so it
 * sees the final shape. Equality and hashing use only the three constructor values.
 */
package com.zensavo.dralalor.iot.config

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.maintenance.data.Maintenance

import java.util.TreeSet

/**
 * The primary constructor leaves applianceName unassigned, so reading modelCode throws
 * UninitializedPropertyAccessException unless a caller assigns applianceName first.
 */
class RobotConfigImpl(
    private val applianceId: String,
    private val thingType: String,
    private val classifications: Set<RobotClassification>
) : RobotConfig {

    /**
     * toSet() drops duplicates and keeps first-seen order, and that order decides which
     * conflicting classification wins in the init block. This body runs after the init block, so
     * applianceName is assigned once all derived state is ready.
     */
    constructor (iotAppliance: AspiIotAppliance) :
            this(
                iotAppliance.applianceId,
                iotAppliance.thingType,
                iotAppliance.classifications.toSet()
            ) {
        applianceName = iotAppliance.applianceName
    }

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException; only the
     * AspiIotAppliance constructor assigns it.
     */
    lateinit var applianceName: String

    /**
     * Stays INTERNAL when no pairing classification is present. The setter is public, so code
     * outside this class can change it after construction.
     */
    override var pairingOwner = PairingOwner.INTERNAL
    /**
     * Stays SEB unless a technology classification is present in the set.
     */
    var robotTechnology = RobotTechnology.SEB

    /**
     * Declared above the init block so the set exists when init adds to it. A TreeSet of enum
     * values iterates in the enum's declaration order, whatever order the classifications came in.
     */
    private val cleaningMethods: TreeSet<LocalCleaningMethod> = sortedSetOf()

    private val vacuumPowers: TreeSet<LocalVacuumPower> = sortedSetOf()

    private val mopHumidificationLevels: TreeSet<LocalMopHumidificationLevel> = sortedSetOf()

    private val maintenanceTypes: TreeSet<Maintenance.MaintenanceType> = sortedSetOf()

    /**
     * Stays S40 when no shape classification is present. Reassigning it after construction does
     * not change robotShapeResourcesProvider, which is built once.
     */
    var robotShape = RobotShape.S40

    /**
     * Reads classifications directly instead of pairingOwner. For example, with
     * AC_PAIRING_EXTERNAL_REDIRECTION iterated before AC_PAIRING_AUTO, pairingOwner ends INTERNAL
     * while this is still true.
     */
    override val isRedirectionSupported: Boolean by lazy {
        classifications.contains(RobotClassification.AC_PAIRING_EXTERNAL_REDIRECTION)
    }

    /**
     * Only the init block writes these four flags, and each starts false. Where two
     * classifications set opposite values, such as PAIRING_WIFI_TYPE_BLE and PAIRING_WIFI_TYPE_AP,
     * the one iterated last wins.
     */
    private var isBleSupported = false
    private var isProvideWifiListSupported: Boolean = false
    private var isDiscoverableAuto: Boolean = false
    private var isMethodChangeSupported = false

    /**
     * Returns the flag that PAIRING_WIFI_PROVIDE_WIFI_LIST sets and
     * PAIRING_WIFI_NOT_PROVIDE_WIFI_LIST clears.
     */
    override val isWifiCapable: Boolean get() {
        return isProvideWifiListSupported
    }

    /**
     * Returns the flag that only AC_COMMAND_CHANGE_METHOD sets.
     */
    override val isBleCapable: Boolean get() {
        return isMethodChangeSupported
    }

    /**
     * Returns the flag that PAIRING_WIFI_DISCOVERABLE_AUTO sets and
     * PAIRING_WIFI_DISCOVERABLE_MANUAL clears.
     */
    override val isRemotePairable: Boolean get() {
        return isDiscoverableAuto
    }

    /**
     * This flag and the ones below it start false and can only be written inside this class. Only
     * the init block writes them, and it only ever sets them to true.
     */
    override var isTimeSettingSupported = false
        private set

    override var isPowerAdjustable = false
        private set

    override var isDeepModeSupported = false
        private set

    override var isSpotCleaningSupported = false
        private set

    override var isFavoriteSupported = false
        private set

    override var isScreenless = false
        private set

    override var isHistorySupported = false
        private set

    override var isVocalControlSupported = false
        private set

    override var isLocalizationSupported = false
        private set

    override var isSmartNotificationSupported = false
        private set

    override var isObjectRecognitionSupported = false
        private set

    override var isMapSupported = false
        private set

    override var isManualUpdateSupported = false
        private set

    override var isFirmwareUpdatable = false
        private set

    override var isCleaningZoneSupported: Boolean = false
        private set

    override var isMopEquipped = false
        private set

    /**
     * Runs after every property declared above it has been initialized, in one pass over
     * classifications in the set's iteration order. Single-valued settings take the last matching
     * entry: AC_ROBOT_SHAPE_S60 followed by AC_ROBOT_SHAPE_S80 leaves robotShape at S80, and with
     * neither present it stays S40.
     */
    init {
        classifications
            .forEach {
                when (it) {
                    RobotClassification.AC_PAIRING_AUTO -> pairingOwner = PairingOwner.INTERNAL
                    RobotClassification.AC_PAIRING_MANUAL -> pairingOwner = PairingOwner.DEPRECATED
                    // Either of the two classifications on each of these lines picks the same
                    // technology, so sets holding both give the same result.
                    RobotClassification.AC_PAIRING_IOT_BRANEREX, RobotClassification.IOT_BRANEREX -> robotTechnology = RobotTechnology.BRANEREX
                    RobotClassification.AC_PAIRING_IOT_SCREENLESS, RobotClassification.IOT_SEB -> robotTechnology = RobotTechnology.SEB
                    RobotClassification.AC_PAIRING_IOT_TUYA, RobotClassification.IOT_TUYA -> robotTechnology = RobotTechnology.TUYA
                    RobotClassification.AC_OBJECT_RECOGNITION -> isVocalControlSupported = true
                    RobotClassification.AC_DEEP_MODE -> isDeepModeSupported = true
                    RobotClassification.AC_CLEANING_ZONE -> isObjectRecognitionSupported = true
                    RobotClassification.AC_MOP_LIFTING -> isManualUpdateSupported = true
                    RobotClassification.AC_MOP_SENSOR -> isSpotCleaningSupported = true
                    RobotClassification.AC_FAVORITE -> isFavoriteSupported = true
                    RobotClassification.AC_COMMAND_LOCALIZE -> isLocalizationSupported = true
                    RobotClassification.AC_HISTORY -> isHistorySupported = true
                    RobotClassification.AC_COMMAND_CLEAN_SPOT -> isTimeSettingSupported = true
                    RobotClassification.AC_COMMAND_PAUSE -> isScreenless = true
                    RobotClassification.AC_COMMAND_CHANGE_POWER -> isPowerAdjustable = true
                    RobotClassification.AC_COMMAND_CHANGE_METHOD -> isMethodChangeSupported = true
                    RobotClassification.AC_SMART_NOTIFICATIONS -> isSmartNotificationSupported = true
                    RobotClassification.AC_PERMANENT_MAP -> isMapSupported = true
                    RobotClassification.AC_SUGGESTIONS_NO_GO_ZONE -> isCleaningZoneSupported = true
                    RobotClassification.AC_VOCAL_ALEXA -> isFirmwareUpdatable = true
                    RobotClassification.AC_PAIRING_EXTERNAL_REDIRECTION -> pairingOwner = PairingOwner.EXTERNAL
                    RobotClassification.AC_ROBOT_SHAPE_S130 -> robotShape = RobotShape.S130
                    RobotClassification.AC_ROBOT_SHAPE_S140 -> robotShape = RobotShape.S140
                    RobotClassification.AC_ROBOT_SHAPE_S140_PLUS -> robotShape = RobotShape.S140_PLUS
                    RobotClassification.AC_ROBOT_SHAPE_S220 -> robotShape = RobotShape.S220
                    RobotClassification.AC_ROBOT_SHAPE_S220_PLUS -> robotShape = RobotShape.S220_PLUS
                    RobotClassification.AC_ROBOT_SHAPE_S280 -> robotShape = RobotShape.S280
                    RobotClassification.AC_ROBOT_SHAPE_S380_PLUS -> robotShape = RobotShape.S380_PLUS
                    RobotClassification.AC_ROBOT_SHAPE_S580 -> robotShape = RobotShape.S580
                    RobotClassification.AC_ROBOT_SHAPE_S60 -> robotShape = RobotShape.S60
                    RobotClassification.AC_ROBOT_SHAPE_S70 -> robotShape = RobotShape.S70
                    RobotClassification.AC_ROBOT_SHAPE_S70_PLUS -> robotShape = RobotShape.S70_PLUS
                    RobotClassification.AC_ROBOT_SHAPE_S80 -> robotShape = RobotShape.S80
                    RobotClassification.AC_ROBOT_SHAPE_S85 -> robotShape = RobotShape.S85
                    RobotClassification.AC_ROBOT_SHAPE_S85_PLUS -> robotShape = RobotShape.S85_PLUS
                    RobotClassification.AC_ROBOT_SHAPE_S40 -> robotShape = RobotShape.S40
                    RobotClassification.AC_ROBOT_SHAPE_S45 -> robotShape = RobotShape.S45
                    RobotClassification.AC_ROBOT_SHAPE_SFC -> robotShape = RobotShape.SFC
                    // Each of the branches below adds one enum value to its sorted set, so the
                    // set's contents depend on which classifications are present and not on their
                    // order.
                    RobotClassification.AC_POWER_STRONG -> vacuumPowers.add(LocalVacuumPower.BOOST)
                    RobotClassification.AC_POWER_SILENT -> vacuumPowers.add(LocalVacuumPower.ECO)
                    RobotClassification.AC_POWER_NORMAL -> vacuumPowers.add(LocalVacuumPower.NORMAL)
                    RobotClassification.AC_POWER_QUIET -> vacuumPowers.add(LocalVacuumPower.QUIET)
                    RobotClassification.AC_METHOD_SMART -> cleaningMethods.add(LocalCleaningMethod.SMART)
                    RobotClassification.AC_METHOD_RANDOM -> cleaningMethods.add(LocalCleaningMethod.RANDOM)
                    RobotClassification.AC_METHOD_WALL_FOLLOW -> cleaningMethods.add(LocalCleaningMethod.WALL_FOLLOW)
                    RobotClassification.AC_METHOD_SMALL_ROOM -> cleaningMethods.add(LocalCleaningMethod.SMALL_ROOM_CLEAN)
                    RobotClassification.AC_METHOD_SPOT_SPIRAL -> cleaningMethods.add(LocalCleaningMethod.SPOT_SPIRAL)
                    RobotClassification.AC_MAINTENANCE_MOP_WASHING_TRAY -> maintenanceTypes.add(Maintenance.MaintenanceType.MOP_WASHING_TRAY)
                    // The only branch that sets isMopEquipped. No other classification sets it.
                    RobotClassification.AC_MAINTENANCE_CLEAN_WATER_TANK -> {
                        maintenanceTypes.add(Maintenance.MaintenanceType.CLEAN_WATER_TANK)
                        isMopEquipped = true
                    }
                    RobotClassification.AC_MAINTENANCE_WASTE_WATER_TANK -> maintenanceTypes.add(Maintenance.MaintenanceType.WASTE_WATER_TANK)
                    RobotClassification.AC_MAINTENANCE_DUST_BOX -> maintenanceTypes.add(Maintenance.MaintenanceType.DUST_BOX)
                    RobotClassification.AC_MAINTENANCE_MAIN_BRUSH -> maintenanceTypes.add(Maintenance.MaintenanceType.BRUSH)
                    RobotClassification.AC_MAINTENANCE_FILTER -> maintenanceTypes.add(Maintenance.MaintenanceType.FILTERS)
                    RobotClassification.AC_MAINTENANCE_SENSOR -> maintenanceTypes.add(Maintenance.MaintenanceType.SENSORS)
                    RobotClassification.AC_MAINTENANCE_SIDE_BRUSH -> maintenanceTypes.add(Maintenance.MaintenanceType.SIDE_BRUSH)
                    RobotClassification.AC_MAINTENANCE_CYCLONIC -> maintenanceTypes.add(Maintenance.MaintenanceType.CYCLONIC_SYSTEM)
                    RobotClassification.AC_MAINTENANCE_MOP -> maintenanceTypes.add(Maintenance.MaintenanceType.MOP)
                    RobotClassification.AC_MAINTENANCE_WHEELS -> maintenanceTypes.add(Maintenance.MaintenanceType.WHEELS)
                    RobotClassification.AC_MAINTENANCE_DUST_BAG -> maintenanceTypes.add(Maintenance.MaintenanceType.DUST_BAG)
                    // Either classification enables BLE. PAIRING_WIFI_TYPE_AP clears it again if
                    // it is iterated later.
                    RobotClassification.PAIRING_WIFI_TYPE_BLE,
                    RobotClassification.AC_PAIRING_IOT_WITH_BLE_SUPPORT -> isBleSupported = true
                    RobotClassification.PAIRING_WIFI_TYPE_AP -> isBleSupported = false
                    RobotClassification.PAIRING_WIFI_DISCOVERABLE_AUTO -> isDiscoverableAuto = true
                    RobotClassification.PAIRING_WIFI_DISCOVERABLE_MANUAL -> isDiscoverableAuto = false
                    RobotClassification.PAIRING_WIFI_PROVIDE_WIFI_LIST -> isProvideWifiListSupported = true
                    RobotClassification.PAIRING_WIFI_NOT_PROVIDE_WIFI_LIST -> isProvideWifiListSupported = false
                    // These classifications, UNKNOWN included, are accepted but change no state.
                    RobotClassification.AC_FIRMWARE_MANUAL_UPDATE -> {
                    }
                    RobotClassification.AC_FIRMWARE_MANUAL_TIME -> {
                    }
                    RobotClassification.AC_POWER_AUTO -> {
                    }
                    RobotClassification.AC_COMMAND_CLEAN_TEMPORARY_ZONE -> {
                    }
                    RobotClassification.UNKNOWN -> {
                    }
                    // These four branches fill the set that supportedFeatures returns.
                    RobotClassification.AC_MOP_HUMIDIFICATION_DRY -> mopHumidificationLevels.add(LocalMopHumidificationLevel.DRY)
                    RobotClassification.AC_MOP_HUMIDIFICATION_LOW -> mopHumidificationLevels.add(LocalMopHumidificationLevel.LOW)
                    RobotClassification.AC_MOP_HUMIDIFICATION_MEDIUM -> mopHumidificationLevels.add(LocalMopHumidificationLevel.MEDIUM)
                    RobotClassification.AC_MOP_HUMIDIFICATION_HIGH -> mopHumidificationLevels.add(LocalMopHumidificationLevel.HIGH)
                }
            }
    }

    /**
     * Declared after the init block so the provider receives the final robotShape rather than the
     * S40 default.
     */
    private val robotShapeResourcesProvider = RobotShapeResourcesProvider(robotShape)

    override val displayName: String
        get() = thingType

    /**
     * Throws if applianceName was never assigned, which is the case after the primary constructor
     * alone.
     */
    override val modelCode: String
        get() = applianceName

    override val reference: String
        get() = applianceId

    override val firmwareVersion: String
        get() = applianceId

    /**
     * Returns the internal TreeSet itself, not a copy, so iteration follows LocalVacuumPower's
     * declaration order.
     */
    override val pairingMethods: Set<LocalVacuumPower>
        get() = vacuumPowers

    override val isHumidificationSupported get() = isBleSupported

    override val methods: Set<LocalCleaningMethod> get() {
        return cleaningMethods
    }

    override val supportedFeatures: Set<LocalMopHumidificationLevel> get() {
        return mopHumidificationLevels
    }

    /**
     * Like the other set getters, this returns the internal sorted set itself rather than a copy.
     */
    override val availableMaintenanceTypes: Set<Maintenance.MaintenanceType> get() {
        return maintenanceTypes
    }

    override val technology: RobotTechnology get() {
        return robotTechnology
    }

    override val shape: RobotShape get() {
        return robotShape
    }

    override val resourcesProvider: RobotShapeResourcesProvider get() {
        return robotShapeResourcesProvider
    }

    /**
     * Compares only the three constructor values. applianceName and later writes to pairingOwner,
     * robotTechnology or robotShape through their public setters do not affect the result. Set
     * comparison is by content, so iteration order is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RobotConfigImpl) return false

        if (applianceId != other.applianceId) return false
        if (thingType != other.thingType) return false
        if (classifications != other.classifications) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, so equal objects get equal hashes: ((31
     * × hash(applianceId)) + hash(thingType)) × 31 + hash(classifications).
     */
    override fun hashCode(): Int {
        var result = applianceId.hashCode()
        result = 31 * result + thingType.hashCode()
        result = 31 * result + classifications.hashCode()
        return result
    }

    /**
     * Leaves out applianceName, so this works even when that lateinit property was never assigned.
     */
    override fun toString(): String {
        return "RobotConfigImpl(applianceId=$applianceId, thingType=$thingType, classifications=$classifications)"
    }
}
