/*
 * Outcome of the start check; the nested sealed classes let callers handle every refusal, or just
 * the station-busy ones, as a group.
 */
package com.zensavo.dralalor.home.startrobotrequirement

sealed class StartRobotRequirementState {
    data object Satisfied : StartRobotRequirementState()
    sealed class NotSatisfied : StartRobotRequirementState() {
        sealed class StationBusy : NotSatisfied() {
            data object MopCleaning : StationBusy()
            data object DustEmptying : StationBusy()
        }

        data object BatteryLevelTooLow : NotSatisfied()
    }
}
