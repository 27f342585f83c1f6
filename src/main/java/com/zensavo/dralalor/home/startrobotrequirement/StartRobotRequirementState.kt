package com.zensavo.dralalor.home.startrobotrequirement

import androidx.annotation.StringRes
import com.zensavo.aspitefal.R

sealed class StartRobotRequirementState {
    data object Satisfied : StartRobotRequirementState()
    sealed class NotSatisfied(@StringRes val description: Int) : StartRobotRequirementState() {
        /**
         * Callers can match StationBusy to handle both busy station modes alike.
         */
        sealed class StationBusy(@StringRes description: Int) : NotSatisfied(description) {
            data object MopCleaning : StationBusy(R.string.home_station_washing_mop_cleaning_alert_message)
            data object DustEmptying : StationBusy(R.string.home_station_collecting_dust_cleaning_alert_message)
        }

        data object BatteryLevelTooLow : NotSatisfied(R.string.home_not_enough_battery_cleaning_alert_message)
    }
}
