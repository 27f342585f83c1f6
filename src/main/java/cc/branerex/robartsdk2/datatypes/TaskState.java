package cc.branerex.robartsdk2.datatypes;

import java.util.Locale;

/**
 * Indicates the state a task is in
 */
public enum TaskState {
    /**
     * Ids are sparse codes; an unlisted id such as 4 or 16 maps to UNKNOWN, indistinguishable from
     * -1.
     */
    UNKNOWN(-1),
    /**
     * Occurs immediately after the task is received and loaded.
     */
    EXECUTING(0),
    /**
     * Occurs when the task is completed.
     */
    DONE(1),
    /**
     * Occurs in the event that the task is unable to complete execution successfully.
     */
    FAILED(2),
    /**
     * Occurs when task interrupted by user/application
     */
    INTERRUPTED_BY_USER(3),
    /**
     * Occurs when module needs to reinitialize but has not yet completed.
     */
    INTERRUPTED_SYSTEM_REINITIALIZATION_PENDING(15),
    /**
     * Occurs when module cannot reinitialize due to an error.
     */
    INTERRUPTED_SYSTEM_REINITIALIZATION_FAILURE(17),
    /**
     * Occurs when map is missing on the robot
     */
    INTERRUPTED_MAP_MISSING(18),
    /**
     * Occurs when battery capacity is critical.
     */
    INTERRUPTED_BATTERY_CRITICAL(20),
    /**
     * Occurs when battery capacity is low.
     */
    INTERRUPTED_BATTERY_LOW(21),
    /**
     * Occurs when charger connected and docking active.
     */
    EVENT_DOCKED(25),
    /**
     * Occurs when a cable is connected.
     */
    INTERRUPTED_CABLE_CONNECTED(27),
    /**
     * Occurs when the robot has been lifted.
     */
    INTERRUPTED_LIFTED(30),
    /**
     * Occurs when toplid is opened.
     */
    INTERRUPTED_TOPLID_OPEN(35),
    /**
     * Occurs when there is a stuck state due to the main brush. Check error messages for details
     */
    INTERRUPTED_STUCK_MAIN_BRUSH(40),
    /**
     * Occurs when there is a stuck state due to the side brush. Check error messages for details
     */
    INTERRUPTED_STUCK_SIDE_BRUSH(41),
    /**
     * Occurs when the robot is stuck because of the wheels.
     */
    INTERRUPTED_STUCK_WHEELS(42),
    /**
     * Occurs when the robot is stuck because of the fan.
     */
    INTERRUPTED_STUCK_FAN(43),
    /**
     * Occurs when the robot is stuck due to its behaviour.
     */
    INTERRUPTED_STUCK_BY_BEHAVIOUR(44),
    /**
     * Occurs when the robot is stuck because of the drop sensor.
     */
    INTERRUPTED_STUCK_BY_DROPSENSOR(45),
    /**
     * Occurs when the robot bumps into an obstacle.
     */
    INTERRUPTED_STUCK_BUMPER(46),
    /**
     * Occurs when the robot is stuck because of the wheel switch.
     */
    INTERRUPTED_STUCK_WHEELSWITCH(47),
    /**
     * Occurs when the dustbin is missing.
     */
    INTERRUPTED_MISSING_DUSTBIN(50),
    /**
     * Occurs when the robot is stuck due to a supervisor-related problem. Check error messages for details.
     */
    INTERRUPTED_SAFETY_SUPERVISOR(60),
    /**
     * Occurs when the robot is stuck due to safety. Check error messages for details.
     */
    INTERRUPTED_SAFETY_STOP(62),
    /**
     * Occurs when the main brush is missing.
     */
    INTERRUPTED_MISSING_MAIN_BRUSH(70),
    /**
     * Occurs when the battery temperature is critical while charging. Task can be interrupted.
     */
    INTERRUPTED_BATTERY_TEMP_CRITICAL_WHILE_CHARGING(75),
    /**
     * Occurs when the battery temperature is critical while discharging. Task can be interrupted.
     */
    INTERRUPTED_BATTERY_TEMP_CRITICAL_WHILE_DISCHARGING(77),
    /**
     * Occurs when the water tank has been removed.
     */
    INTERRUPTED_WATER_TANK_REMOVED(80),
    /**
     * Occurs when the water tank has been inserted.
     */
    INTERRUPTED_WATER_TANK_INSERTED(81),
    /**
     * Occurs when the water tank is empty.
     */
    INTERRUPTED_WATER_TANK_EMPTY(82),
    /**
     * Occurs when the water pump is missing. Check error messages for details.
     */
    INTERRUPTED_MISSING_WATER_PUMP(85),
    /**
     * Occurs when there is a stuck state due to the water pump. Check error messages for details.
     */
    INTERRUPTED_STUCK_WATER_PUMP(86),
    /**
     * Occurs when there is a stuck state due to missing wet pad agitator.
     */
    INTERRUPTED_MISSING_WET_PAD_AGITATOR(87),
    /**
     * Occurs when there is a stuck state due to wet pad agitator.
     */
    INTERRUPTED_STUCK_WET_PAD_AGITATOR(88),
    /**
     * Occurs when the power switch is turned off.
     */
    INTERRUPTED_POWER_SWITCH_SHUTDOWN(100),
    /**
     * Occurs when the operating system is going to be shutdown due to low battery.
     */
    INTERRUPTED_LOW_BATTERY_SHUTDOWN(101),
    /**
     * Occurs when the operating system reboots.
     */
    INTERRUPTED_REBOOT(102),
    /**
     * Occurs when the operating system reboots for a firmware update.
     */
    INTERRUPTED_FIRMWARE_UPDATE_REBOOT(103),
    /**
     * Occurs when dry cleaning
     */
    EVENT_DRY_CLEANING(110),
    /**
     * Occurs when wet cleaning
     */
    EVENT_WET_CLEANING(111),
    /**
     * Occurs when the robot started searching for the docking station.
     */
    STARTED_DOCKING_SEARCH(142),
    /**
     * Occurs when the robot started to recharge
     */
    STARTED_RECHARGE_AND_CONTINUE(143),
    /**
     * Started returning to docker when docked
     */
    STARTED_REDOCKING(147),
    /**
     * Occurs when re-exploring has been started.
     */
    STARTED_REEXPLORE(148),
    /**
     * Occurs when an automatic deep clean has been started.
     */
    STARTED_AUTO_DEEP_CLEAN(149),
    /**
     * Occurs when the task successfully finds the docking station and is considered done.
     */
    SUCCEEDED_DOCKING_SEARCH(152),
    /**
     * Occurs when the robot successfully recharged.
     */
    SUCCEEDED_RECHARGE_AND_CONTINUE(153),
    /**
     * Occurs when the task has completed re-docking successfully.
     */
    SUCCEEDED_REDOCKING(157),
    /**
     * Occurs when the exploring task was completed successfully.
     */
    SUCCEEDED_REEXPLORE(158),
    /**
     * Occurs when the go home task failed.
     */
    FAILED_GO_HOME(160),
    /**
     * Occurs when the task is unable to find out its current location.
     */
    FAILED_LOCALIZATION(161),
    /**
     * Occurs when the task is unable to find the docking station.
     */
    FAILED_DOCKING_SEARCH(162),
    /**
     * Occurs When the robot failed to recharge.
     */
    FAILED_RECHARGE_AND_CONTINUE(163),
    /**
     * Occurs when go to task failed.
     */
    FAILED_GO_TO(164),
    /**
     * A timeout occurred during localization
     */
    FAILED_LOCALIZATION_DUE_TO_TIMEOUT(165),
    /**
     * Localization failed during task
     */
    FAILED_RELOCALIZATION(166),
    /**
     * Occurs when the task is unable to properly complete re-docking.
     */
    FAILED_REDOCKING(167),
    /**
     * robot failed to explore
     */
    FAILED_REEXPLORE(168),
    /**
     * Go home failed due to a blocking area
     */
    FAILED_GO_HOME_DUE_TO_BLOCKING_AREA(169),

    /**
     * target unreachable due to blocking area in front of the target area
     */
    FAILED_TARGET_UNREACHABLE_DUE_TO_BLOCKING_AREA(170),

    /**
     * Occurs when the robot is stuck due to drop sensor
     */
    INTERRUPTED_STUCK_BY_BEHAVIOUR_DUE_TO_DROP_SENSOR(215),

    /**
     * Occurs when the robot is stuck due to its own list
     */
    INTERRUPTED_STUCK_BY_BEHAVIOUR_DUE_TO_SELF_LIST(216),

    /**
     * Occurs when the robot is stuck due to complicated terrain
     */
    INTERRUPTED_STUCK_BY_BEHAVIOUR_DUE_TO_COMPLICATED_TERRAIN(217),

    /**
     * Occurs when the entry point is blocked by another area
     */
    INTERRUPTED_STUCK_BY_BEHAVIOUR_DUE_TO_BLOCKING_AREA(218),

    /**
     * Occurs when the robot is stuck due to a carpet
     */
    INTERRUPTED_STUCK_BY_BEHAVIOUR_DUE_TO_CARPET(219),

    /**
     * Occurs when the task cannot be started, and the robot is not docked.
     */
    SKIPPED_DUE_TO_NOT_DOCKED(220),

    /**
     * Occurs when the task cannot be started, and the battery capacity is less than the threshold value.
     */
    SKIPPED_DUE_TO_INSUFFICIENT_BATTERY_LEVEL(221),

    /**
     * Occurs when the task is skipped due to a timeout
     */
    SKIPPED_DUE_TO_TIMEOUT(222),

    /**
     * Occurs when the task is skipped because the top lid is open
     */
    SKIPPED_DUE_TO_OPEN_TOPLID(223),

    /**
     * Carries no description; its id still must stay unique among the constants.
     */
    SKIPPED_CONTINUE(224),

    SKIPPED_START_OR_CONTINUE(225),

    /**
     * Skip by user when there is remaining tasks and clean all task requested
     */
    SKIPPED_BY_CLEAN_ALL(230),

    /**
     * Skip by user when there is remaining tasks and clean map task requested.
     */
    SKIPPED_BY_CLEAN_MAP(231),

    /**
     * Skip by user when there is remaining tasks and spot task requested
     */
    SKIPPED_BY_CLEAN_SPOT(232),

    /**
     * Skip by user when there is remaining tasks and new explore task requested
     */
    SKIPPED_BY_EXPLORE(233),

    /**
     * Skip by user when there is remaining tasks and new reexplore task requested
     */
    SKIPPED_BY_REEXPLORE(234),

    /**
     * Skip by user when there is remaining tasks and new go home task requested
     */
    SKIPPED_BY_GO_HOME(235),

    /**
     * Skip by user when there is remaining tasks and go to task requested
     */
    SKIPPED_BY_GO_TO(236),

    /**
     * Skip by user when there is remaining tasks and new task requested
     */
    SKIPPED_BY_TASK(237),

    /**
     * Skip when test mode entered
     */
    SKIPPED_BY_TEST_MODE(238),

    /**
     * Skip when direct control mode entered
     */
    SKIPPED_BY_DIRECT_CTRL_MODE(239),

    /**
     * Skip when pairing mode entered
     */
    SKIPPED_BY_PAIRING_MODE(240),

    /**
     * Skip when error mode entered
     */
    SKIPPED_BY_ERROR_MODE(241),

    /**
     * Skip by not ready mode
     */
    SKIPPED_BY_NOT_READY_MODE(242),

    /**
     * Skip by init mode
     */
    SKIPPED_BY_INIT_MODE(243);

    private final int stateId;

    TaskState(int stateId) {
        this.stateId = stateId;
    }

    public int getStateId() {
        return stateId;
    }

    /**
     * Linear scan over all constants on each call; a duplicated id would make later constants
     * unreachable by id.
     */
    public static TaskState getTaskStateFromId(int stateId) {
        for (TaskState state : TaskState.values()) {
            if (state.getStateId() == stateId) {
                return state;
            }
        }
        return UNKNOWN;
    }

    /**
     * Requires an exact lowercase name without surrounding spaces, for example "event_docked"; any
     * other casing, whitespace or null returns UNKNOWN.
     */
    public static TaskState getTaskStateFromString(String stateString) {
        for (TaskState state : TaskState.values()) {
            if (state.name().toLowerCase(Locale.ENGLISH).equals(stateString)) {
                return state;
            }
        }
        return UNKNOWN;
    }

    /**
     * Converts a {@link TaskState} to a string (lowercase)
     *
     * @param taskState the {@link TaskState}
     * @return the String that was generated (lowercase!)
     */
    public static String taskStateToString(TaskState taskState) {
        // Produces the form accepted by getTaskStateFromString, so the two round-trip; throws on
        // null.
        return taskState.toString().trim().toLowerCase(Locale.ENGLISH);
    }
}
