/*
 * Supplies a RobotConfig in which every answer comes straight from constructor values, with
 * nothing fetched from a robot. Each override is a getter over one stored field, except for three:
 * two turn sets of strings into enum sets by matching constant names, and one compares the pairing
 * owner. The shape resources provider is the only object built ahead of time, once, when the stub
 * is constructed. As a data class, stubs with equal constructor values are equal, and copy() can
 * change single capabilities.
 */
package com.zensavo.dralalor.iot.config.stub

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.iot.config.PairingOwner
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.config.RobotShape
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType

/**
 * Only canProvideWifiList, isPairingDiscoverableAuto, hasObjectRecognition and hasMopLifting have
 * defaults (true, false, false, false), so every other parameter, including the trailing
 * hasCleanWaterTank, must be passed.
 */
data class StubRobotConfigImpl(
        val applianceName: String,
        val applianceId: String,
        val thingType: String,
        val robotTechnology: RobotTechnology,
        override val pairingOwner: PairingOwner,
        val robotShape: RobotShape,
        val robotMaintenanceTypes: Set<MaintenanceType>,
        override val methods: Set<LocalCleaningMethod>,
        val powers: Set<String>,
        val mopHumidificationLevels: Set<String>,
        val hasCleanSpot: Boolean,
        val hasCleanTemporaryZone: Boolean,
        val hasPower: Boolean,
        val hasCleaningMethod: Boolean,
        val hasLocalize: Boolean,
        val hasPause: Boolean,
        val hasPermanentMap: Boolean,
        val hasHistory: Boolean,
        val hasFavorite: Boolean,
        val hasSuggestedNoGo: Boolean,
        val hasCleaningZone: Boolean,
        val hasSmartNotifications: Boolean,
        val hasVoiceAlexa: Boolean,
        val hasDeepMode: Boolean,
        val hasManualUpdate: Boolean,
        val hasManualTime: Boolean,
        val hasMopSensor: Boolean,
        val hasMopHumidificationCapability: Boolean,
        val hasPairingWithBleSupport: Boolean,
        val canProvideWifiList: Boolean = true,
        val isPairingDiscoverableAuto: Boolean = false,
        val hasObjectRecognition: Boolean = false,
        val hasMopLifting: Boolean = false,
        val hasCleanWaterTank: Boolean,
) : RobotConfig {

    /**
     * Created once from robotShape at construction; as a body property it is left out of equals,
     * hashCode and toString, and copy() builds a fresh one from the copied shape.
     */
    val robotShapeResourcesProvider: RobotShapeResourcesProvider = RobotShapeResourcesProvider(robotShape)

    // RobotConfig read through the stub's own flags, each under the member RobotConfigImpl sets from that
    // flag's classification (AC_COMMAND_PAUSE sets isScreenless, AC_MOP_SENSOR isSpotCleaningSupported, ...).
    override val modelCode: String get() = applianceName
    override val shape: RobotShape get() = robotShape
    override val technology: RobotTechnology get() = robotTechnology
    override val displayName: String get() = thingType
    override val reference: String get() = applianceId
    override val firmwareVersion: String get() = applianceId
    /**
     * Keeps each LocalMopHumidificationLevel whose exact, case-sensitive constant name appears in
     * mopHumidificationLevels; strings naming no constant are silently dropped, and a new set is
     * built on every read.
     */
    override val supportedFeatures: Set<LocalMopHumidificationLevel>
        get() = LocalMopHumidificationLevel.entries.filter { it.name in mopHumidificationLevels }.toSet()
    /**
     * Same name matching over LocalVacuumPower against powers, so an empty powers set gives an
     * empty result.
     */
    override val pairingMethods: Set<LocalVacuumPower>
        get() = LocalVacuumPower.entries.filter { it.name in powers }.toSet()
    override val isMopEquipped: Boolean get() = hasCleanWaterTank
    override val isFirmwareUpdatable: Boolean get() = hasVoiceAlexa
    override val isScreenless: Boolean get() = hasPause
    override val isMapSupported: Boolean get() = hasPermanentMap
    override val isHistorySupported: Boolean get() = hasHistory
    override val isFavoriteSupported: Boolean get() = hasFavorite
    override val isSmartNotificationSupported: Boolean get() = hasSmartNotifications
    override val isDeepModeSupported: Boolean get() = hasDeepMode
    override val isVocalControlSupported: Boolean get() = hasObjectRecognition
    override val isObjectRecognitionSupported: Boolean get() = hasCleaningZone
    override val isPowerAdjustable: Boolean get() = hasPower
    override val isLocalizationSupported: Boolean get() = hasLocalize
    override val isHumidificationSupported: Boolean get() = hasPairingWithBleSupport
    override val isSpotCleaningSupported: Boolean get() = hasMopSensor
    /**
     * Derived rather than stored: true only for PairingOwner.EXTERNAL, and false for every other
     * owner.
     */
    override val isRedirectionSupported: Boolean get() = pairingOwner == PairingOwner.EXTERNAL
    override val isRemotePairable: Boolean get() = isPairingDiscoverableAuto
    override val isCleaningZoneSupported: Boolean get() = hasSuggestedNoGo
    override val isManualUpdateSupported: Boolean get() = hasMopLifting
    // The spot command's flag, as RobotConfigImpl sets it from AC_COMMAND_CLEAN_SPOT (the spot buttons read it).
    override val isTimeSettingSupported: Boolean get() = hasCleanSpot
    /**
     * True unless the stub was built with canProvideWifiList = false, since that parameter
     * defaults to true.
     */
    override val isWifiCapable: Boolean get() = canProvideWifiList
    override val isBleCapable: Boolean get() = hasCleaningMethod
    override val availableMaintenanceTypes: Set<MaintenanceType> get() = robotMaintenanceTypes
    override val resourcesProvider: RobotShapeResourcesProvider get() = robotShapeResourcesProvider
}
