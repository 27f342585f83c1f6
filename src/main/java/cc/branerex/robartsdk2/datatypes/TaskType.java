/*
 * Pairs each task type with a numeric id, and getTaskTypeFromId turns an id back into its constant
 * by scanning the constants in declaration order.
 */
package cc.branerex.robartsdk2.datatypes;

/**
 * Indicates the type of a specific task
 */
public enum TaskType {
    UNKNOWN(-1),
    CLEAN_ALL(0),
    CLEAN_MAP(1),
    CLEAN_SPOT(2),
    EXPLORE(3),
    GO_HOME(4),
    GO_TO(5),
    SKIPPED_TASK(6);

    private final int typeId;

    TaskType(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public static TaskType getTaskTypeFromId(int typeId) {
        for (TaskType taskType : TaskType.values()) {
            if (taskType.getTypeId() == typeId) {
                return taskType;
            }
        }
        // Any id outside -1 to 6, such as 7, falls through to UNKNOWN; an id of -1 also gives
        // UNKNOWN, through its own match.
        return UNKNOWN;
    }
}
