/*
 * Write and command request types; each constant holds a request name, returned by toString, and a
 * priority, and all report the SET strategy. Every constant uses the one-argument constructor, so
 * all priorities are 0, below the 1 of POST types and the 10 of GET types.
 */
package cc.branerex.robartsdk2.retrofit.request;

public enum SDKSetRequestType implements SDKRequestType {
    TARGET_POINT("target_point"),
    STOP("stop"),
    GO_HOME("go_home"),
    EXPLORE("explore"),

    CLEAN_ALL("clean_all"),
    CLEAN_CONTINUE("clean_continue"),
    CLEAN_SPOT("clean_spot"),
    CLEAN_AREA("clean_area"),
    CLEAN_MAP("clean_map"),
    CLEAN_START_OR_CONTINUE("clean_start_or_continue"),
    CONTINUE("continue"),
    TIME("time"),

    ADD_SCHEDULED_TASK("add_scheduled_task"),
    MODIFY_SCHEDULED_TASK("modify_scheduled_task"),
    DELETE_SCHEDULED_TASK("delete_scheduled_task"),
    CLEAR_SCHEDULE("clear_schedule"),
    ADD_AREA("add_area"),
    MODIFY_AREA("modify_area"),
    MERGE_AREAS("merge_areas"),
    SPLIT_AREA("split_area"),
    DELETE_AREA("delete_area"),
    SWITCH_CLEANING_PARAMETER_SET("switch_cleaning_parameter_set"),
    /**
     * Also a GET request name; getRequestStrategy separates reading this value from setting it.
     */
    PUMP_VOLUME_SETTINGS("pump_volume_settings"),

    CONNECT_WIFI("connect_wifi"),
    START_SCAN("start_scan"),
    ROBOT_NAME("robot_name"),
    SAVE_MAP("save_map"),
    REVERT_MAP("revert_map"),
    MODIFY_MAP("modify_map"),
    DELETE_MAP("delete_map"),
    DO_FACTORY_RESET("do_factory_reset"),
    DO_STATISTICS_RESET("do_statistics_reset"),
    /**
     * Sent as "pairing_done", not under its constant name.
     */
    FINALIZE_PAIRING("pairing_done"),
    /**
     * Shares "timezone" with the GET constant TIME_ZONE, as ROBOT_NAME and LIVE_PARAMETERS share
     * their names.
     */
    TIME_ZONE("timezone"),
    /**
     * Uses the same "main_map_id" name as the GET constant MAIN_MAP_ID.
     */
    SET_MAIN_MAP("main_map_id"),
    ABORT("abort"),
    LIVE_PARAMETERS("live_parameters"),
    /**
     * The request names spell "nogo" without the underscore found in the constant names.
     */
    PROPOSE_NO_GO_AREAS("propose_nogo_areas"),
    CONFIRM_NO_GO_AREAS("confirm_nogo_areas");

    private final int priority;

    private final String requestName;

    SDKSetRequestType(final int priority, final String requestName) {
        this.priority = priority;
        this.requestName = requestName;
    }

    /**
     * Name-only constants get the default priority 0.
     */
    SDKSetRequestType(final String requestName) {
        this(0, requestName);
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public SDKRequestStrategy getRequestStrategy() {
        return SDKRequestStrategy.SET;
    }

    @Override
    public String toString() {
        return requestName;
    }
}
