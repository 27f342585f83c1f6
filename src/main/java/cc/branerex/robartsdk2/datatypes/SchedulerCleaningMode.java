package cc.branerex.robartsdk2.datatypes;

/**
 * Defines the mode a scheduled cleaning operation can be run in
 */
public enum SchedulerCleaningMode {
    /**
     * Zero is the fallback for any id with no match, so an incoming 0 and an unknown id give the
     * same result.
     */
    UNKNOWN_BY_SDK(0),
    /**
     * The cleaning mode cleans everything
     */
    CLEANING_MODE_CLEAN_ALL(1),
    /**
     * The cleaning mode cleans only a given map
     */
    CLEANING_MODE_CLEAN_MAP(2);

    private final int mode;

    public int getSchedulerCleaningMode() {
        return mode;
    }

    /**
     * Gets the scheduler cleaning mode corresponding to given id. If the given id does not match
     * any enum a value of UNKNOWN_BY_SDK is returned.
     *
     * @param id id to map to {@link SchedulerCleaningMode}
     */
    public static SchedulerCleaningMode getSchedulerCleaningMode(final int id) {
        // Linear scan over three constants; ids must stay unique or the first declared match wins.
        for (SchedulerCleaningMode schedulerCleaningMode : SchedulerCleaningMode.values()) {
            if (schedulerCleaningMode.getSchedulerCleaningMode() == id) {
                return schedulerCleaningMode;
            }
        }

        return UNKNOWN_BY_SDK;
    }

    SchedulerCleaningMode(int mode) {
        this.mode = mode;
    }
}
