package cc.branerex.robartsdk2.datatypes;

import java.util.Locale;

/**
 * Indicates the state of a task area
 */
public enum TaskAreaState {
    /**
     * Ids are not contiguous: 7 to 9 and 18 to 98 map to nothing and fall back to UNKNOWN, as does
     * -1 itself.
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
     * Occurs in the event that the task area is extended
     */
    EXTENDED(3),
    /**
     * Occurs for unprocessed carpet areas
     */
    CARPET_UNPROCESSED(4),
    /**
     * Occurs for processed carpet areas
     */
    CARPET_PROCESSED(5),
    /**
     * Occurs for extended carpet areas
     */
    CARPET_EXTENDED(6),
    /**
     * Occurs for failed relocalization, when the Robot got lost during the cleaning task
     */
    INTERRUPTED_FAILED_RELOCALIZATION(10),
    /**
     * Occurs when the robot wants to clean on a carpet but is in wet clean mode
     */
    INTERRUPTED_WET_CLEANING_CARPET(11),
    /**
     * Occurs when the area state is not clean
     */
    INTERRUPTED_AREA_STATE_NOT_CLEAN(12),
    /**
     * Occurs when the target center of the area, or the target of the area is not directly reachable for the robot
     */
    INTERRUPTED_AREA_NOT_REACHABLE(13),
    /**
     * Occurs when the task is interrupted and cannot be finished
     */
    ABORTED(14),
    /**
     * Occurs when the task is interrupted and paused due to low battery
     */
    INTERRUPTED_BATTERY_LOW(15),
    /**
     * Occurs when the task is interrupted and paused due to relocalization on other map
     */
    MULTIPLE_MAP_RELOCALIZATION(16),
    /**
     * Occurs when the entry point to the area is blocked by a different area.
     */
    PP_FAILED_DUE_TO_BLOCKING_AREA(17),
    /**
     * Occurs while the area is in the waiting queue
     */
    PENDING(99);


    private final int taskAreaStateId;

    TaskAreaState(int taskAreaStateId) {
        this.taskAreaStateId = taskAreaStateId;
    }

    public int getTaskAreaStateId() {
        return taskAreaStateId;
    }

    /**
     * First match wins, so each id must appear only once; unmatched ids give UNKNOWN.
     */
    public static TaskAreaState getTaskAreaStateFromId(int taskAreaStateId) {
        for (TaskAreaState taskAreaState : TaskAreaState.values()) {
            if (taskAreaState.getTaskAreaStateId() == taskAreaStateId) {
                return taskAreaState;
            }
        }

        return UNKNOWN;
    }

    /**
     * Matching is exact against the lowercase name with no trimming, so "DONE" or " done" gives
     * UNKNOWN, and null gives UNKNOWN without throwing.
     */
    public static TaskAreaState getTaskAreaStateFromString(String taskAreaStateString) {
        for (TaskAreaState taskAreaState : TaskAreaState.values()) {
            if (taskAreaState.name().toLowerCase(Locale.ENGLISH).equals(taskAreaStateString)) {
                return taskAreaState;
            }
        }
        return UNKNOWN;
    }

    /**
     * Converts a {@link TaskAreaState} to a string (lowercase)
     *
     * @param taskAreaState the {@link TaskAreaState}
     * @return the String that was generated (lowercase!)
     */
    public static String taskAreaStateToString(TaskAreaState taskAreaState) {
        // Output matches what getTaskAreaStateFromString accepts, so the two round-trip; throws on
        // null.
        return taskAreaState.toString().trim().toLowerCase(Locale.ENGLISH);
    }
}
