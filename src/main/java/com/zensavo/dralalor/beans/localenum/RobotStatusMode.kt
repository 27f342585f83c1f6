/*
 * Robot status states, with predicates that group them. robotIsInCleaningSession handles every
 * constant in an exhaustive when, so adding a constant requires choosing its session answer.
 */
package com.zensavo.dralalor.beans.localenum

enum class RobotStatusMode {
    DOCKED,
    DOCKED_AND_CONTINUE,
    DOCKED_AND_CONTINUE_FOR_WASH_MOP,
    DOCKED_AND_CONTINUE_FOR_COLLECT_DUST,
    PAUSED,
    STOPPED,
    EXPLORING,
    CLEANING,
    DOCKING,
    DOCKING_AND_CONTINUE,
    DOCKING_WASH_MOP,
    DISCONNECTED,
    RECOVERY,
    LIFTED,
    UPGRADING,
    ERROR;

    /**
     * LIFTED counts as an error here, and unlike ERROR it is always inside a cleaning session
     * below.
     */
    fun isAnErrorMode(): Boolean {
        return this == ERROR || this == LIFTED
    }

    fun robotIsCleaning(): Boolean {
        return this == CLEANING
    }

    fun robotIsExploring(): Boolean {
        return this == EXPLORING
    }

    /**
     * Robot is currently in/ready to start/ resuming a cleaning session.
     * @param includeError Those state include ERROR situations where the robot is blocked in its cleaning operation.
     */
    fun robotIsInCleaningSession(
        includeDocking: Boolean = false,
        includeExploring: Boolean = false,
        includeError: Boolean = true,
        batteryStatus: LocalBatteryStatus? = null
    ): Boolean {
        return when (this) {

            // Active, paused, interrupted or dock-to-resume states are in session whatever the
            // flags say.
            DOCKED_AND_CONTINUE,
            DOCKING_AND_CONTINUE,
            DOCKING_WASH_MOP,
            DOCKED_AND_CONTINUE_FOR_WASH_MOP,
            DOCKED_AND_CONTINUE_FOR_COLLECT_DUST,
            PAUSED,
            CLEANING,
            DISCONNECTED,
            RECOVERY,
            LIFTED -> true

            DOCKING -> includeDocking

            // ERROR counts only if includeError is set and the robot is not known to be docked.
            // For example, a battery status reporting docked makes this return false.
            ERROR -> includeError && (batteryStatus == null || !batteryStatus.robotIsInItsDockingStation())

            EXPLORING -> includeExploring

            STOPPED,
            DOCKED,
            UPGRADING -> false
        }
    }
}
