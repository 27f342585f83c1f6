/*
 * Translates the robot's reported Status into the app's battery state and robot mode, and the
 * app's vacuum power level into the capability's power mode. Each translation is a stateless when
 * expression, so callers may use them in any order. The two Status functions are independent, so
 * one reported value yields both a battery state and a mode.
 */
package com.zensavo.dralalor.iot.tuya.mapper

import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.Status
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.Status.*
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability.VacuumPowerMode

import timber.log.Timber

object TuyaApplianceCapabilityMapper {
    /**
     * RobotStatus → BatteryStatus & RobotStatusMode mapping
     */

    fun toBatteryStatus(status: Status?): LocalBatteryStatus {
        // The status is logged before mapping, and a null status logs as null.
        Timber.d(message = "Tuya # DralaLorCapability # Status (ChargingState) ${status?.associatedValue}")

        // With no else branch, the when must list every Status value plus null, so a new Status
        // value stops compilation until it is placed in one of these groups.
        return when (status) {
            Fault,
            Mapping,
            Shutdown,
            Cleaning,
            Standby,
            Paused,
            Smart,
            PartClean,
            Sleep,
            GotoPosition,
            PositionArrived,
            PositionUnarrive,
            WallFollow,
            Repositing,
            SelectRoom,
            ZoneClean,
            GotoCharge,
            MappingDone,
            GoToChargeDuringCleaning,
            GoToWashMop,
            LowBatteryGoToCharge -> LocalBatteryStatus.UNCONNECTED
            // Only ChargeDone yields CONNECTED. Charging and the dock-side work states below count
            // as CHARGING, while moving or cleaning states, including GotoCharge, count as
            // UNCONNECTED.
            ChargeDone -> LocalBatteryStatus.CONNECTED
            SeekDustBucket,
            SelfClean,
            Charging,
            ChargingDuringCleaning,
            MopCleaning,
            MopDrying,
            DustCollecting,
            WashingMopDuringCleaning,
            CollectingDustDuringCleaning -> LocalBatteryStatus.CHARGING
            // DirectionControl is the only status whose battery state is left UNKNOWN.
            DirectionControl -> LocalBatteryStatus.UNKNOWN
            // A missing status reads as off the dock, unlike toRobotStatusMode, which turns null
            // into ERROR.
            null -> LocalBatteryStatus.UNCONNECTED
        }
    }


    fun toRobotStatusMode(status: Status?): RobotStatusMode {
        Timber.d(message = "Tuya # DralaLorCapability # Status (RobotStatus) ${status?.associatedValue}")

        // States named DuringCleaning map to the AND_CONTINUE modes, separating a dock stop that
        // resumes the job from one that ends it. For example, ChargingDuringCleaning gives
        // DOCKED_AND_CONTINUE while Charging gives DOCKED.
        return when (status) {
            null,
            Fault -> RobotStatusMode.ERROR
            Paused -> RobotStatusMode.PAUSED
            Mapping -> RobotStatusMode.EXPLORING
            Shutdown,
            Sleep,
            Standby -> RobotStatusMode.STOPPED
            SeekDustBucket,
            SelfClean,
            ChargeDone,
            Charging,
            MopCleaning,
            MopDrying,
            DustCollecting -> RobotStatusMode.DOCKED
            ChargingDuringCleaning -> RobotStatusMode.DOCKED_AND_CONTINUE
            PartClean,
            ZoneClean,
            Cleaning,
            Smart,
            GotoPosition,
            PositionArrived,
            PositionUnarrive,
            WallFollow,
            DirectionControl,
            SelectRoom,
            Repositing -> RobotStatusMode.CLEANING
            // MappingDone is grouped with the dock-bound states, so the end of a mapping run shows
            // as DOCKING.
            MappingDone,
            LowBatteryGoToCharge,
            GotoCharge -> RobotStatusMode.DOCKING
            GoToChargeDuringCleaning -> RobotStatusMode.DOCKING_AND_CONTINUE
            GoToWashMop -> RobotStatusMode.DOCKING_WASH_MOP
            WashingMopDuringCleaning -> RobotStatusMode.DOCKED_AND_CONTINUE_FOR_WASH_MOP
            CollectingDustDuringCleaning -> RobotStatusMode.DOCKED_AND_CONTINUE_FOR_COLLECT_DUST
        }
    }

    /**
     * ECO and DEFAULT both give Normal, so the capability cannot tell an explicit eco choice from
     * no choice.
     */
    fun toVacuumPowerMode(localVacuumPower: LocalVacuumPower) = when (localVacuumPower) {
        LocalVacuumPower.QUIET -> VacuumPowerMode.Gentle
        LocalVacuumPower.ECO -> VacuumPowerMode.Normal
        LocalVacuumPower.NORMAL -> VacuumPowerMode.Strong
        LocalVacuumPower.BOOST -> VacuumPowerMode.Max
        LocalVacuumPower.DEFAULT -> VacuumPowerMode.Normal
    }
}
