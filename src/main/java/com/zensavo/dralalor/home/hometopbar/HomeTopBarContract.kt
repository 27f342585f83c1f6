/*
 * Describes what the home top bar can show as one immutable state snapshot, built from small
 * sealed sub-states that each offer visible variants and a Hidden variant. Besides the nested
 * sub-states, the snapshot holds the robot name, connection flag, multi-product flag and appliance
 * id. Event and user-intent base types are declared empty, with no subclasses here.
 */
package com.zensavo.dralalor.home.hometopbar

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower

interface HomeTopBarContract {

    /**
     * Being a data class, equality compares all ten fields, and copy() yields an updated snapshot
     * with the other fields kept.
     */
    data class HomeTopBarState(
            val robotName: String,
            val isConnected: Boolean,
            val batteryState: BatteryState,
            val robotInactiveState: RobotInactiveState,
            val cleaningMethodState: CleaningMethodState,
            val vacuumPowerState: VacuumPowerState,
            val mopState: MopState,
            val stationState: StationState,
            val isMultiProductEnabled: Boolean,
            val iotApplianceId: String
    ) : MviState {

        /**
         * Both visible cases carry batteryLevel, so the charging flag and level travel together;
         * Hidden carries no level at all.
         */
        sealed class BatteryState {
            data class Charging(val batteryLevel: Int) : BatteryState()
            data class NotCharging(val batteryLevel: Int) : BatteryState()
            data object Hidden : BatteryState()
        }

        sealed class CleaningMethodState {
            data class Visible(val cleaningMethod: LocalCleaningMethod) : CleaningMethodState()
            data object Hidden : CleaningMethodState()
        }

        sealed class VacuumPowerState {
            data class Visible(val vacuumPower: LocalVacuumPower) : VacuumPowerState()
            data object Hidden : VacuumPowerState()
        }

        /**
         * Plugged carries no humidification level, so one value is either the plugged case or a
         * level, never both.
         */
        sealed class MopState {
            data object Plugged : MopState()
            data class HumidificationLevel(val mopHumidificationLevel: LocalMopHumidificationLevel) : MopState()
            data object Hidden : MopState()
        }

        sealed class RobotInactiveState {
            data object Stopped : RobotInactiveState()
            data object Charging : RobotInactiveState()
            data object Hidden : RobotInactiveState()
        }

        sealed class StationState {
            data object CollectingDust : StationState()
            data object MopCleaning : StationState()
            data object MopDrying : StationState()
            data object Hidden : StationState()
        }

    }

    /**
     * Both base types are empty, so every event or intent this bar handles must be a subclass
     * declared elsewhere.
     */
    abstract class HomeTopBarEvent : MviEvent
    abstract class HomeTopBarUserIntent : MviUserIntent

}
