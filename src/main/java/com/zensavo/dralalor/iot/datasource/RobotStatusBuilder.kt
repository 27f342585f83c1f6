/*
 * Turns one snapshot of a Tuya robot's raw datapoints into a LocalRobotStatusValidity for the app.
 * invoke translates the datapoints through the device's capability mapping and resolves each one
 * into a DralaLorCapability by reflection over its sealed subclasses. It then reads single
 * capabilities with firstThatIs and maps each to a local enum, falling back to values stored in
 * shared preferences. Alerts come from the status first, then from the two error flag capabilities
 * in order. When the robot is in a cleaning session, a cleaning-history detail for the current map
 * is built as well.
 */
package com.zensavo.dralalor.iot.datasource

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.LocalRobotAlert.Alert
import com.zensavo.dralalor.beans.LocalRobotAlert.Alert.Criticality.INFO
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalCleaningPropertiesSource
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalStationMode
import com.zensavo.dralalor.beans.localenum.LocalStatusAlertCode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.LocalWorkMode
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.CleanArea
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.CleanTime
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.CustomizedCleaningMode
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.DeepMode
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.MopHumidificationLevel
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.MopState
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.Status
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.VacuumPowerMode
import com.zensavo.dralalor.iot.tuya.appliancecapability.TuyaRobotError
import com.zensavo.dralalor.iot.tuya.appliancecapability.TuyaRobotError2
import com.zensavo.dralalor.iot.tuya.mapper.TuyaApplianceCapabilityMapper
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.model.task.CleaningTaskType
import com.zensavo.dralalor.map.permanent.model.task.RoomTask
import com.zensavo.dralalor.map.permanent.model.task.RoomTaskState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modiottuya.appliancecapabilities.mapExternalValues
import com.zensavo.modiottuya.appliancecapabilities.universalcapability.UniversalCapability
import timber.log.Timber
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Implementing the function type lets an instance be passed wherever a (connected, datapoints,
 * rooms) -> validity function is expected; a caller only ever calls invoke.
 */
internal class RobotStatusBuilder(
    val dataSource: AspiIotRemoteTuyaDataSourceImpl,
    val appliance: AspiIotAppliance
) : (Boolean, Map<String, Any?>, List<Room>) -> LocalRobotStatusValidity {
    /**
     * Builds the full status in one pass; the only state it reads outside its arguments is the
     * shared preferences, the current map id and the appliance's config.
     */
    override fun invoke(
        isApplianceConnected: Boolean,
        dps: Map<String, Any?>,
        roomsInCleaningTask: List<Room>
    ): LocalRobotStatusValidity {
        // A disconnected appliance yields Invalid without reading dps, so stale datapoints never
        // become a Valid status.
        if (!isApplianceConnected) return LocalRobotStatusValidity.Invalid

        // The device's capability mapping is used to translate the raw dps keys and values before
        // capability lookup; without it the universalId matching in findCapability would not line
        // up.
        val dpMapping = dataSource.getDeviceCapabilities(appliance.assetId)
        val universalCapabilities = mapExternalValues(dps, dpMapping).createCapabilities()

        with(GSGenericPrefHelper.getPrefs()) {
            // The stored vacuum power is only a fallback, used further down when the datapoints
            // carry no VacuumPowerMode capability.
            val currentProfile: LocalVacuumPower = this.getString(
                "current_vacuum_power",
                LocalVacuumPower.DEFAULT.value
            ).let { LocalVacuumPower.fromValue(it) }
            // Same fallback role for the mop level when no MopHumidificationLevel capability is
            // present.
            val currentHumidificationLevel: LocalMopHumidificationLevel = this.getString(
                "current_mop_humidification_level",
                LocalMopHumidificationLevel.DRY.value
            ).let { LocalMopHumidificationLevel.fromValue(it) }

            // The map id is read on every call but only ends up in the cleaning-history detail.
            val mapId = CurrentMapsDataManager.instance.getCurrentMapId()
            // Status is null when no Status datapoint was resolved; both status-based whens below
            // treat null like an idle state.
            val status = universalCapabilities.firstThatIs<DralaLorCapability.Status>()
            val robotMode = TuyaApplianceCapabilityMapper.toRobotStatusMode(status)


            // Because this when is an expression with no else branch, any new Status case will not
            // compile until it is listed here and in the alert when below. Only the mop washing,
            // mop drying and dust collecting statuses report an active station.
            val stationMode: LocalStationMode = when (status) {
                Status.Paused, Status.Mapping, Status.Shutdown, Status.Sleep, Status.Standby,
                Status.SeekDustBucket, Status.SelfClean, Status.ChargeDone, Status.Charging,
                Status.PartClean, Status.ZoneClean, Status.Cleaning, Status.Smart,
                Status.GotoPosition, Status.PositionArrived, Status.PositionUnarrive,
                Status.WallFollow, Status.DirectionControl, Status.SelectRoom,
                Status.Repositing, Status.MappingDone, Status.GotoCharge, Status.Fault,
                Status.ChargingDuringCleaning, Status.GoToChargeDuringCleaning,
                Status.GoToWashMop, Status.LowBatteryGoToCharge, null -> LocalStationMode.INACTIVE

                Status.WashingMopDuringCleaning, Status.MopCleaning -> LocalStationMode.MOP_CLEANING
                Status.MopDrying -> LocalStationMode.MOP_DRYING
                Status.CollectingDustDuringCleaning, Status.DustCollecting -> LocalStationMode.DUST_BOX_EMPTYING
            }

            val robotWorkMode = universalCapabilities.firstThatIs<DralaLorCapability.WorkMode>()
            // A missing WorkMode capability maps to UNKNOWN rather than to a stored value.
            val workMode = when (robotWorkMode) {
                DralaLorCapability.WorkMode.SweepOnly -> LocalWorkMode.ONLY_SWEEP
                DralaLorCapability.WorkMode.SweepAndMop -> LocalWorkMode.SWEEP_AND_MOP
                DralaLorCapability.WorkMode.SweepThenMop -> LocalWorkMode.SWEEP_THEN_MOP
                DralaLorCapability.WorkMode.MopOnly -> LocalWorkMode.ONLY_MOP
                null -> LocalWorkMode.UNKNOWN
            }.apply {
                Timber.d("Tuya # RobotStatus Mode #  robotStatus = $robotMode")
            }

            val vacuumPowerMode = universalCapabilities.firstThatIs<DralaLorCapability.VacuumPowerMode>()
                .also { Timber.d("Tuya # DralaLorCapability # VacuumPowerMode ${it?.associatedValue}") }
            // Device levels are shifted one step against the local names: Normal gives ECO, Strong
            // gives NORMAL, Max gives BOOST, and both Gentle and Closed give QUIET. A null
            // capability falls through the elvis to the stored profile.
            val vacuumPower = when (vacuumPowerMode) {
                VacuumPowerMode.Normal -> LocalVacuumPower.ECO
                VacuumPowerMode.Max -> LocalVacuumPower.BOOST
                VacuumPowerMode.Strong -> LocalVacuumPower.NORMAL
                VacuumPowerMode.Gentle, VacuumPowerMode.Closed -> LocalVacuumPower.QUIET
                null -> null
            } ?: currentProfile

            val cleaningMethod = LocalCleaningMethod.UNKNOWN

            val battery = universalCapabilities.firstThatIs<DralaLorCapability.Battery>()
            // The raw value is clamped into a percentage: a reading of 120 gives 100, -5 gives 0,
            // and a missing Battery capability gives 0.
            val batteryLevel = battery?.associatedValue?.toInt()?.coerceIn(0, 100)
                ?: 0

            // Battery status comes from the status alone, not from the battery level.
            val batteryStatus = TuyaApplianceCapabilityMapper.toBatteryStatus(status)

            // Only the two customized modes are mapped; with no capability the source is UNKNOWN.
            val localCleaningPropertiesSource =
                universalCapabilities.firstThatIs<DralaLorCapability.CustomizedCleaningMode>()
                    .also { Timber.d("Tuya # DralaLorCapability # LocalCleaningPropertiesSource ${it?.associatedValue}") }
                    ?.let {
                        when (it) {
                            CustomizedCleaningMode.UseRobotSettings -> LocalCleaningPropertiesSource.FROM_ROBOT
                            CustomizedCleaningMode.UseRoomProperties -> LocalCleaningPropertiesSource.FROM_ROOMS
                        }
                    } ?: LocalCleaningPropertiesSource.UNKNOWN

            // Closed means the mop is off and maps to DRY; a missing capability falls back to the
            // stored level.
            val mopLevel = universalCapabilities.firstThatIs<DralaLorCapability.MopHumidificationLevel>()
                .also { Timber.d("Tuya # DralaLorCapability # MopHumidificationLevel ${it?.associatedValue}") }
                ?.let {
                    when (it) {
                        MopHumidificationLevel.Low -> LocalMopHumidificationLevel.LOW
                        MopHumidificationLevel.Middle -> LocalMopHumidificationLevel.MEDIUM
                        MopHumidificationLevel.High -> LocalMopHumidificationLevel.HIGH
                        MopHumidificationLevel.Closed -> LocalMopHumidificationLevel.DRY
                    }
                } ?: currentHumidificationLevel

            // Alert priority: temporary charging during cleaning wins, otherwise the first error
            // flag set, then the second, else NoAlert. For example, a Cleaning status whose Error
            // flags report WHEEL_STUCK gives the GENERIC_WHEEL_STUCK alert, and Error2 is not
            // read.
            val alert = when (status) {
                Status.ChargingDuringCleaning -> Alert(LocalStatusAlertCode.ROBOT_TEMPORARY_CHARGING, INFO)

                Status.Fault, Status.Mapping, Status.MappingDone, Status.Shutdown, Status.Cleaning,
                Status.Standby, Status.Paused, Status.Smart, Status.PartClean, Status.Sleep,
                Status.GotoPosition, Status.PositionArrived, Status.PositionUnarrive,
                Status.WallFollow, Status.Repositing, Status.SelectRoom, Status.ZoneClean,
                Status.GotoCharge, Status.ChargeDone, Status.SeekDustBucket, Status.SelfClean,
                Status.Charging, Status.DirectionControl, Status.GoToChargeDuringCleaning,
                Status.GoToWashMop, Status.LowBatteryGoToCharge, Status.MopCleaning,
                Status.MopDrying, Status.DustCollecting, Status.WashingMopDuringCleaning,
                Status.CollectingDustDuringCleaning, null -> null
            }
                ?: getFirstRobotErrorLocalAlert(universalCapabilities)
                ?: getSecondRobotErrorLocalAlert(universalCapabilities)
                ?: LocalRobotAlert.NoAlert

            // True only when a DeepMode capability exists and equals On; no capability means
            // false.
            val isDeepCleaningOn = universalCapabilities
                .firstThatIs<DralaLorCapability.DeepMode>() == DeepMode.On

            // The MopState datapoint is read only for robots whose config supports spot cleaning,
            // and the result feeds isMopDetected.
            val isSpotCleaningOn = if (appliance.robotConfig.isSpotCleaningSupported) {
                (universalCapabilities.firstThatIs<DralaLorCapability.MopState>() == MopState.On)
            } else {
                false
            }

            val robotStatus = LocalRobotStatus(
                appliance.assetId,
                robotMode,
                batteryLevel,
                batteryStatus,
                null,
                vacuumPower,
                mopHumidificationLevel = mopLevel,
                cleaningPropertiesSource = localCleaningPropertiesSource,
                cleaningMethod = cleaningMethod,
                stationMode = stationMode,
                workMode = workMode,
                isDeepModeEnabled = isDeepCleaningOn,
                alert = alert,
                isMopDetected = isSpotCleaningOn
            )
            // The timestamp is taken after the status is assembled and marks when this snapshot
            // was built.
            val statusTimestamp = Calendar.getInstance().timeInMillis

            // The history detail exists only while LocalRobotStatus reports a cleaning session;
            // otherwise Valid carries null for it.
            val localCleaningInfo: LocalCleaningHistoryDetail? = if (robotStatus.isInCleaningSession()) {

                // A null status counts as not map cleaning, which selects CLEAN_ALL with no room
                // tasks.
                val mapCleaningWasRequested: Boolean = status?.isMapCleaningMode() == true
                // CleanTime is treated as seconds and truncated to whole minutes, so 150 s gives 2
                // min. A missing CleanTime or CleanArea gives 0.
                LocalCleaningHistoryDetail(
                    cleanEndTimeInMillis = Calendar.getInstance().timeInMillis,
                    cleanDurationInMin = TimeUnit.SECONDS.toMinutes(
                        universalCapabilities.firstThatIs<CleanTime>()?.associatedValue?.toLong()
                            ?: 0L
                    ),
                    cleaningAreaSurfaceInSquareMeter = universalCapabilities.firstThatIs<CleanArea>()?.associatedValue?.toFloat()
                        ?: 0F,
                    localRobotStatus = robotStatus,
                    mapData = LocalCleaningHistoryDetail.MapData.WithMapId(
                        mapId = mapId,
                        roomTasks = if (mapCleaningWasRequested) {
                            // Every room passed by the caller starts as ToClean; the list is
                            // mutable, presumably so room states can change later.
                            roomsInCleaningTask.map { RoomTask(it, RoomTaskState.ToClean) }
                                .toMutableList()
                        } else {
                            // Whole-house cleaning keeps an empty, still mutable, room task list.
                            mutableListOf()
                        }
                    ),
                    type = if (mapCleaningWasRequested) {
                        CleaningTaskType.CLEAN_MAP
                    } else {
                        CleaningTaskType.CLEAN_ALL
                    },
                    source = LocalCleaningHistoryDetail.CleaningSource.USER,
                    isCurrent = true
                )
            } else null

            // Valid bundles the status, its build time and the optional in-progress cleaning
            // detail.
            return LocalRobotStatusValidity.Valid(robotStatus, statusTimestamp, localCleaningInfo)
        }
    }

    /**
     * Returns the first capability of type T in list order, or null if none exists. Any later
     * duplicates of the same type are ignored.
     */
    private inline fun <reified T> List<UniversalCapability>.firstThatIs(): T? =
        filterIsInstance<T>().firstOrNull()

    /**
     * Decodes the Error capability's flag value into one TuyaRobotError via
     * firstErrorFromFlagsInteger. NORMAL gives null so the alert chain moves on to the second
     * error set. Only ROOM_UNREACHABLE and DUST_BAG_ERROR are marked INFO; the others use Alert's
     * default criticality.
     */
    private fun getFirstRobotErrorLocalAlert(universalCapabilities: List<UniversalCapability>): LocalRobotAlert? {
        val error = universalCapabilities.firstThatIs<DralaLorCapability.Error>()
        return when (TuyaRobotError.firstErrorFromFlagsInteger(error?.associatedValue)) {
            TuyaRobotError.NORMAL -> null
            TuyaRobotError.WHEEL_MOTOR_ERROR -> Alert(LocalStatusAlertCode.WHEEL_MOTOR_ERROR)
            TuyaRobotError.MAIN_BRUSH_STUCK -> Alert(LocalStatusAlertCode.MAIN_BRUSH_ERROR)
            TuyaRobotError.CLIFF_DETECTED -> Alert(LocalStatusAlertCode.CLIFF_DETECTED)
            TuyaRobotError.WHEEL_STUCK -> Alert(LocalStatusAlertCode.GENERIC_WHEEL_STUCK)
            TuyaRobotError.ROOM_UNREACHABLE -> Alert(LocalStatusAlertCode.GENERIC_ROOM_UNREACHABLE, INFO)
            TuyaRobotError.SIDE_BRUSH_ERROR -> Alert(LocalStatusAlertCode.SIDE_BRUSH_ERROR)
            TuyaRobotError.SIDE_BRUSH_STUCK -> Alert(LocalStatusAlertCode.SIDE_BRUSH_STUCK)
            TuyaRobotError.DEVICE_TILTED -> Alert(LocalStatusAlertCode.OFF_GROUND_ERROR)
            TuyaRobotError.FRONT_BUMPER_STUCK -> Alert(LocalStatusAlertCode.BUMPER_ERROR)
            TuyaRobotError.DUST_BOX_MISSING -> Alert(LocalStatusAlertCode.DUSTBIN_MISSING_ERROR)
            TuyaRobotError.WATER_TANK_MISSING -> Alert(LocalStatusAlertCode.WATER_TANK_REMOVED_ERROR)
            TuyaRobotError.CLIFF_SENSOR_DIRTY -> Alert(LocalStatusAlertCode.CLIFF_SENSOR_DIRTY)
            TuyaRobotError.MAIN_BRUSH_ERROR -> Alert(LocalStatusAlertCode.GENERIC_MAIN_BRUSH_ERROR)
            TuyaRobotError.LASER_SENSOR_STUCK -> Alert(LocalStatusAlertCode.LASER_SENSOR_STUCK)
            TuyaRobotError.SUCTION_MOTOR_ERROR -> Alert(LocalStatusAlertCode.SUCTION_MOTOR_ERROR)
            TuyaRobotError.LASER_SENSOR_ERROR -> Alert(LocalStatusAlertCode.LASER_SENSOR_ERROR)
            TuyaRobotError.DUST_COLLECTOR_BLOCKED -> Alert(LocalStatusAlertCode.DUST_COLLECTOR_BLOCKED)
            TuyaRobotError.WATER_PUMP_ERROR -> Alert(LocalStatusAlertCode.GENERIC_WATER_PUMP_ERROR)
            TuyaRobotError.ROBOT_STUCK -> Alert(LocalStatusAlertCode.ROBOT_STUCK)
            TuyaRobotError.LASER_COVER_STUCK -> Alert(LocalStatusAlertCode.LASER_COVER_STUCK)
            TuyaRobotError.DUST_BAG_ERROR -> Alert(LocalStatusAlertCode.DUST_BAG_COVER_ERROR, INFO)
            TuyaRobotError.EXIT_DOCK_STATION_ERROR -> Alert(LocalStatusAlertCode.EXIT_DOCK_STATION_ERROR)
            TuyaRobotError.WATER_TANK_VIBRATION_ERROR -> Alert(LocalStatusAlertCode.WATER_TANK_VIBRATOR_ERROR)
            TuyaRobotError.LOCATED_IN_RESTRICTED_AREA -> Alert(LocalStatusAlertCode.LOCATED_IN_RESTRICTED_AREA)
            TuyaRobotError.BATTERY_ERROR -> Alert(LocalStatusAlertCode.GENERIC_BATTERY_ERROR)
            TuyaRobotError.WHEEL_SUSPENDED -> Alert(LocalStatusAlertCode.WHEEL_SUSPENDED)
            TuyaRobotError.VIBRATION_MOP_STUCK -> Alert(LocalStatusAlertCode.VIBRATION_MOP_STUCK)
            TuyaRobotError.FRONT_SENSOR_ERROR -> Alert(LocalStatusAlertCode.FRONT_SENSOR_ERROR)
            TuyaRobotError.UPDATING -> Alert(LocalStatusAlertCode.UPDATE)
        }
    }

    /**
     * Same decoding for the Error2 flags. It is consulted only when the status and the first error
     * set produced no alert, and NORMAL again gives null.
     */
    private fun getSecondRobotErrorLocalAlert(universalCapabilities: List<UniversalCapability>): LocalRobotAlert? {
        val error = universalCapabilities.firstThatIs<DralaLorCapability.Error2>()
        return when (TuyaRobotError2.firstErrorFromFlagsInteger(error?.associatedValue)) {
            TuyaRobotError2.NORMAL -> null
            TuyaRobotError2.MOPPING_DISK_DETACHED -> Alert(LocalStatusAlertCode.MOPPING_DISK_DETACHED)
            TuyaRobotError2.BATTERY_TEMPERATURE_ABNORMAL -> Alert(LocalStatusAlertCode.BATTERY_TEMPERATURE_ABNORMAL)
            TuyaRobotError2.CHARGING_PIECE_ABNORMALITY -> Alert(LocalStatusAlertCode.CHARGING_PIECE_ABNORMALITY)
            TuyaRobotError2.RADAR_TIMEOUT -> Alert(LocalStatusAlertCode.RADAR_TIMEOUT)
            TuyaRobotError2.MOP_BRACKET_STUCK -> Alert(LocalStatusAlertCode.MOP_BRACKET_STUCK)
            TuyaRobotError2.ZONING_REPOSITIONING_FAILED -> Alert(LocalStatusAlertCode.ZONING_REPOSITIONING_FAILED)
            TuyaRobotError2.CHARGE_BACK_FAILED -> Alert(LocalStatusAlertCode.CHARGE_BACK_FAILED)
            TuyaRobotError2.CLEANING_RACK_NOT_INSTALLED -> Alert(LocalStatusAlertCode.CLEANING_RACK_NOT_INSTALLED)
            TuyaRobotError2.STATION_CLEAN_WATER_TANK_MISSING ->
                Alert(LocalStatusAlertCode.STATION_CLEAN_WATER_TANK_MISSING)
            TuyaRobotError2.STATION_DIRTY_WATER_TANK_FULL_OR_MISSING ->
                Alert(LocalStatusAlertCode.STATION_DIRTY_WATER_TANK_FULL_OR_MISSING)
            TuyaRobotError2.STATION_CLEAN_WATER_TANK_MISSING_OR_EMPTY ->
                Alert(LocalStatusAlertCode.STATION_CLEAN_WATER_TANK_MISSING_OR_EMPTY)
            TuyaRobotError2.STATION_WATER_FILTER_MISSING -> Alert(LocalStatusAlertCode.STATION_WATER_FILTER_MISSING)
            TuyaRobotError2.STATION_WATER_LEVEL_TOO_HIGH -> Alert(LocalStatusAlertCode.STATION_WATER_LEVEL_TOO_HIGH)
        }
    }

    /**
     * The result keeps the map's iteration order, which decides which capability firstThatIs
     * returns when two datapoints resolve to the same type.
     */
    private fun Map<String, Any?>.createCapabilities(): List<UniversalCapability> {
        // Each datapoint maps to at most one capability; unmatched entries become null and
        // filterIsInstance removes them along with anything that is not an DralaLorCapability.
        return map { findCapability(it.key, it.value) }
            .filterIsInstance<DralaLorCapability>()
    }

    /**
     * Resolves one datapoint in two stages. First it finds the sealed subclass of
     * DralaLorCapability whose universalId equals dpStatus. Data classes are constructed with the
     * raw value and compared directly, while nested sealed families take their id from their first
     * object. Then it returns the object in that family whose associatedValue equals dpValue.
     * Because the match uses equals, a value of a different boxed type, such as a Long where an
     * Int is stored, matches nothing and yields null.
     */
    private fun findCapability(dpStatus: String, dpValue: Any?): UniversalCapability? {
        // FIND CAPABILITY CLASS
        val capabilityClass = DralaLorCapability::class.sealedSubclasses.firstOrNull {

            // Data capabilities are built by calling their first constructor reflectively with the
            // raw value. A value the constructor rejects throws, the exception is swallowed, and
            // that class is skipped.
            if (it.isData) {
                try {
                    // A data capability holds the raw value itself, so it is returned as built
                    val capability = it.constructors.first()
                        .call(dpValue)
                    // Because firstOrNull is inline, this return exits findCapability itself with
                    // the built instance and bypasses the object lookup below.
                    if (capability.universalId == dpStatus) return capability
                } catch (e: Exception) {
                }
                // Reached when construction failed or the id differs, so the search moves on to
                // the next subclass.
                false
            } else {
                // For a family of objects, the first object's universalId is taken as the id of
                // the whole family; a family with no object subclasses never matches.
                it.sealedSubclasses.firstOrNull()?.objectInstance?.universalId == dpStatus
            }
        } ?: return null

        // FIND CAPABILITY OBJECT
        return capabilityClass.sealedSubclasses.firstOrNull { it.objectInstance?.associatedValue == dpValue }?.objectInstance
    }
}
