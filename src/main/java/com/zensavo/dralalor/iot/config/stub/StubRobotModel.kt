package com.zensavo.dralalor.iot.config.stub

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.iot.config.PairingOwner
import com.zensavo.dralalor.iot.config.RobotShape
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType

/**
 * The robots the debug menu can force instead of the user's appliance (pref "robot_stub_forced"),
 * one per technology; UNDEFINED means no stub is forced.
 */
enum class StubRobotModel(val stubRobotConfigImpl: StubRobotConfigImpl?) {
    UNDEFINED(null),
    STUB_SEB_S40(stub("STUB_SEB_S40", RobotTechnology.SEB, RobotShape.S40, hasPermanentMap = false)),
    STUB_BRANEREX_S70(stub("STUB_BRANEREX_S70", RobotTechnology.BRANEREX, RobotShape.S70, hasPermanentMap = true)),
    STUB_TUYA_S220(stub("STUB_TUYA_S220", RobotTechnology.TUYA, RobotShape.S220, hasPermanentMap = true));

    companion object {
        fun fromName(name: String?): StubRobotModel = entries.firstOrNull { it.name == name } ?: UNDEFINED

        fun fromApplianceId(applianceId: String?): StubRobotModel =
            entries.firstOrNull { it.stubRobotConfigImpl?.applianceId == applianceId } ?: fromName(applianceId)
    }
}

private fun stub(name: String, technology: RobotTechnology, shape: RobotShape, hasPermanentMap: Boolean) =
    StubRobotConfigImpl(
        applianceName = name, applianceId = "${name}_ID", thingType = "${technology.name}_STUB",
        robotTechnology = technology, pairingOwner = PairingOwner.INTERNAL, robotShape = shape,
        robotMaintenanceTypes = setOf(MaintenanceType.BRUSH, MaintenanceType.SIDE_BRUSH, MaintenanceType.FILTERS, MaintenanceType.DUST_BOX),
        methods = setOf(LocalCleaningMethod.SMART, LocalCleaningMethod.RANDOM), powers = setOf("ECO", "NORMAL", "BOOST"),
        mopHumidificationLevels = setOf("LOW", "MEDIUM", "HIGH"),
        hasCleanSpot = true, hasCleanTemporaryZone = hasPermanentMap, hasPower = true, hasCleaningMethod = !hasPermanentMap,
        hasLocalize = true, hasPause = true, hasPermanentMap = hasPermanentMap, hasHistory = true, hasFavorite = hasPermanentMap,
        hasSuggestedNoGo = hasPermanentMap, hasCleaningZone = hasPermanentMap, hasSmartNotifications = true, hasVoiceAlexa = false,
        hasDeepMode = false, hasManualUpdate = false, hasManualTime = false, hasMopSensor = false,
        hasMopHumidificationCapability = true, hasPairingWithBleSupport = technology != RobotTechnology.BRANEREX,
        hasCleanWaterTank = true,
    )
