package com.zensavo.dralalor.iot.config.stub

import com.zensavo.dralalor.iot.config.PairingOwner
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.config.RobotShape
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.maintenance.data.MaintenanceType

/**
 * Config values are fixed at construction, and data class equality compares every one of them.
 * Only canProvideWifiList, isPairingDiscoverableAuto, hasObjectRecognition and hasMopLifting have
 * defaults, so every other flag must be given explicitly. hasCleanTemporaryZone, hasManualUpdate
 * and hasManualTime are extra properties not overridden from RobotConfig.
 */
data class StubRobotConfigImpl(
        override val applianceName: String,
        override val applianceId: String,
        override val thingType: String,
        override val robotTechnology: RobotTechnology,
        override val pairingOwner: PairingOwner,
        override val robotShape: RobotShape,
        override val robotMaintenanceTypes: Set<MaintenanceType>,
        override val methods: Set<String>,
        override val powers: Set<String>,
        override val mopHumidificationLevels: Set<String>,
        override val hasCleanSpot: Boolean,
        val hasCleanTemporaryZone: Boolean,
        override val hasPower: Boolean,
        override val hasCleaningMethod: Boolean,
        override val hasLocalize: Boolean,
        override val hasPause: Boolean,
        override val hasPermanentMap: Boolean,
        override val hasHistory: Boolean,
        override val hasFavorite: Boolean,
        override val hasSuggestedNoGo: Boolean,
        override val hasCleaningZone: Boolean,
        override val hasSmartNotifications: Boolean,
        override val hasVoiceAlexa: Boolean,
        override val hasDeepMode: Boolean,
        val hasManualUpdate: Boolean,
        val hasManualTime: Boolean,
        override val hasMopSensor: Boolean,
        override val hasMopHumidificationCapability: Boolean,
        override val hasPairingWithBleSupport: Boolean,
        override val canProvideWifiList: Boolean = true,
        override val isPairingDiscoverableAuto: Boolean = false,
        override val hasObjectRecognition: Boolean = false,
        override val hasMopLifting: Boolean = false,
        override val hasCleanWaterTank: Boolean,
) : RobotConfig {

    // Built once from robotShape when the instance is created. It is declared in the class body,
    // so it is left out of equals, hashCode, copy and toString.
    override val robotShapeResourcesProvider: RobotShapeResourcesProvider = RobotShapeResourcesProvider(robotShape)
}
