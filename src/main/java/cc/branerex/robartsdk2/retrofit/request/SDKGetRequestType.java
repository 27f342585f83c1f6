/*
 * Read request types for the SDK; each constant pairs a request name, returned by toString, with a
 * priority, and all report the GET strategy. Every constant uses the one-argument constructor, so
 * each has the default priority of 10, against 0 for SET types and 1 for POST types.
 */
package cc.branerex.robartsdk2.retrofit.request;

public enum SDKGetRequestType implements SDKRequestType {
    STATUS("status"),
    PROTOCOL_VERSION("protocol_version"),
    WIFI_STATUS("wifi_status"),
    COMMAND_RESULT("command_result"),
    FEATURE_MAP("feature_map"),
    N_N_POLYGONS("n_n_polygons"),
    ROB_POSE("rob_pose"),
    CLEANING_GRID_MAP("cleaning_grid_map"),
    AREAS("areas"),
    ROBOT_NAME("robot_name"),


    SCHEDULE("schedule"),
    MAP_STATUS("map_status"),
    CUSTOM_VALUE("custom_value"),
    TILE_MAP("tile_map"),


    TOPO_MAP("topo_map"),
    WIFI_SCAN_RESULTS("wifi_scan_results"),
    CLEANING_PARAMETER_SET("cleaning_parameter_set"),
    /**
     * The same request name appears in SDKSetRequestType; only the strategy, GET here, tells the
     * read apart from the write, as it does for ROBOT_NAME, TIME_ZONE and LIVE_PARAMETERS.
     */
    PUMP_VOLUME_SETTINGS("pump_volume_settings"),
    ROBOT_ID("robot_id"),
    MAPS("maps"),
    EVENT_LOG("event_log"),

    STATISTICS("statistics"),

    PERMANENT_STATISTICS("permanent_statistics"),

    PRODUCT_FEATURE_SET("product_feature_set"),

    NETWORK_STATUS("network_status"),
    BUG_REPORT("bug_report"),
    SEEN_POLYGON("seen_polygon"),

    UI_CMD_LOG("ui_cmd_log"),
    EXECUTION_STATE("execution_state"),
    TASK_HISTORY("task_history"),
    /**
     * The request name differs from the constant name: FETCH_JOURNAL sends "journal".
     */
    FETCH_JOURNAL("journal"),
    /**
     * The request name is "timezone", without the underscore of the constant name.
     */
    TIME_ZONE("timezone"),

    MAIN_MAP_ID("main_map_id"),
    ROBOT_FLAGS("robot_flags"),
    LIVE_PARAMETERS("live_parameters"),
    AREA_HISTORY("area_history"),
    /**
     * The request name is the plural "all_area_histories".
     */
    ALL_AREA_HISTORY("all_area_histories");

    private static final int DEFAULT_GET_REQUEST_PRIORITY = 10;

    private final int priority;

    private final String requestName;

    SDKGetRequestType(final String requestName) {
        this(DEFAULT_GET_REQUEST_PRIORITY, requestName);
    }

    /**
     * The two-argument form lets a constant set its own priority; no constant here calls it
     * directly.
     */
    SDKGetRequestType(int priority, final String requestName) {
        this.priority = priority;
        this.requestName = requestName;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public SDKRequestStrategy getRequestStrategy() {
        return SDKRequestStrategy.GET;
    }

    @Override
    public String toString() {
        return requestName;
    }
}
