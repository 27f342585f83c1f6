/*
 * Maps each event parameter constant to the key string sent with the event. Several constants
 * share a key: CONNECT_TO_APPLIANCE_PARAM_APPLIANCE_ID and
 * DISCONNECT_FROM_APPLIANCE_PARAM_APPLIANCE_ID are both "appliance", so a key string does not
 * identify one constant. valueOf matches constant names, not keys, so turning a received key back
 * into a constant needs a search over key, and duplicates make that search return the first match.
 */
package com.zensavo.dralalor.analytics

enum class EventParamKey(val key: String) {

    APP_BECOME_ACTIVE_TYPE("launch_type"),

    /**
     * appliance, appliance_connection_id and serial_number are reused by the disconnect keys
     * below, and serial_number again by the synchronization keys.
     */
    CONNECT_TO_APPLIANCE_PARAM_APPLIANCE_ID("appliance"),
    CONNECT_TO_APPLIANCE_PARAM_APPLIANCE_CONNECTION_ID("appliance_connection_id"),
    CONNECT_TO_APPLIANCE_PARAM_APPLIANCE_TYPE("appliance_type"),
    CONNECT_TO_APPLIANCE_PARAM_APPLIANCE_DATA("appliance_data"),
    CONNECT_TO_APPLIANCE_PARAM_SERIAL_NUMBER("serial_number"),

    DISCONNECT_FROM_APPLIANCE_PARAM_APPLIANCE_ID("appliance"),
    DISCONNECT_FROM_APPLIANCE_PARAM_APPLIANCE_CONNECTION_ID("appliance_connection_id"),
    DISCONNECT_FROM_APPLIANCE_PARAM_SERIAL_NUMBER("serial_number"),

    /**
     * element_type is also the key of MOBILEPAGELOAD_PARAM_ELEMENT_TYPE and DISPLAY_ELEMENT_TYPE,
     * and element_id that of MOBILEPAGELOAD_PARAM_ELEMENT_ID.
     */
    APPLIANCE_SYNCHRONIZATION_PARAM_ELEMENT_TYPE("element_type"),
    APPLIANCE_SYNCHRONIZATION_PARAM_ELEMENT_ID("element_id"),
    APPLIANCE_SYNCHRONIZATION_PARAM_APPLIANCE("appliance"),
    APPLIANCE_SYNCHRONIZATION_PARAM_SERIAL_NUMBER("serial_number"),
    APPLIANCE_SYNCHRONIZATION_PARAM_NB_MEASURE("nb_measure"),

    APPLIANCE_ERROR_CODE("error_code"),

    DATA_SYNCHRONIZATION_APPLICATION("app"),

    /**
     * The element type, section label, element label and element id keys line up with the four
     * fields DralalorEventCollector passes to EventMobilePageLoad.
     */
    MOBILEPAGELOAD_PARAM_ELEMENT_TYPE("element_type"),
    MOBILEPAGELOAD_PARAM_ELEMENT_ID("element_id"),
    MOBILEPAGELOAD_PARAM_SECTION_LABEL("section_label"),
    MOBILEPAGELOAD_PARAM_ELEMENT_LABEL("element_label"),

    /**
     * Profile keys come in pairs sharing a stem, one ending in _before and one in _after.
     */
    UPDATE_PROFILE_PARAM_APPLIANCE_NAME_BEFORE("appliance_name_before"),
    UPDATE_PROFILE_PARAM_APPLIANCE_NAME_AFTER("appliance_name_after"),
    UPDATE_PROFILE_PARAM_ADULTS_NUMBER_BEFORE("adults_number_before"),
    UPDATE_PROFILE_PARAM_ADULTS_NUMBER_AFTER("adults_number_after"),
    UPDATE_PROFILE_PARAM_CHILDREN_NUMBER_BEFORE("children_number_before"),
    UPDATE_PROFILE_PARAM_CHILDREN_NUMBER_AFTER("children_number_after"),
    UPDATE_PROFILE_PARAM_EXCLUDED_FOOD_BEFORE("excluded_food_before"),
    UPDATE_PROFILE_PARAM_EXCLUDED_FOOD_AFTER("excluded_food_after"),
    UPDATE_PROFILE_PARAM_GENDER_BEFORE("gender_before"),
    UPDATE_PROFILE_PARAM_GENDER_AFTER("gender_after"),
    UPDATE_PROFILE_PARAM_DEFAULT_GUEST_NUMBER_BEFORE("default_guest_number_before"),
    UPDATE_PROFILE_PARAM_DEFAULT_GUEST_NUMBER_AFTER("default_guest_number_after"),
    UPDATE_PROFILE_PARAM_SHOULD_RECEIVE_OFFERS_BEFORE("should_receive_offers_before"),
    UPDATE_PROFILE_PARAM_SHOULD_RECEIVE_OFFERS_AFTER("should_receive_offers_after"),

    BUTTON_LINKED_ELEMENT_LABEL("linked_element_label"),
    BUTTON_ACTION("action"),

    DISPLAY_ELEMENT_TYPE("element_type"),
    DISPLAY_DISPLAY_CONDITION("display_condition"),
    DISPLAY_X_AXIS("x_axis"),
    DISPLAY_Y_AXIS("y_axis"),

    /**
     * Each key here is the constant's name after the SCHEDULE_ prefix, in lower case.
     */
    SCHEDULE_DAYS("days"),
    SCHEDULE_START_HOUR("start_hour"),
    SCHEDULE_POWER("power"),
    SCHEDULE_ZONES_NUMBER("zones_number"),
    SCHEDULE_NOTIFICATION("notification"),

    STATISTICS_TOTAL_DISTANCE("total_distance"),
    STATISTICS_TOTAL_TIME("total_time"),
    STATISTICS_TOTAL_AREA_CLEARED("total_area_cleared"),
    STATISTICS_TOTAL_NB_CLEANING_RUNS("total_nb_cleaning_runs"),

    ROOM_CUSTOM_ROOM_TYPE("room_type"),
    ROOM_CUSTOM_POWER_TYPE("power_type"),
    ROOM_CUSTOM_AUTHORIZED_ACCESS("authorized_access"),
    ROOM_CUSTOM_BASE_CONTENT("base_content"),

    ROBOT_STATUS_TYPE("status"),

    /**
     * These keys name the error type and message parameters.
     */
    PAIRING_IOT_ERROR_TYPE("error_type"),
    PAIRING_IOT_ERROR_MESSAGE("error_message"),

    SFMC_NOTIFICATION_TYPE("notification_type"),
    SFMC_CAMPAIGN_ID("campaign_id"),
    SFMC_REQUEST_ID("push_trigger_send_request_id");

    /**
     * Has no members; it still gives EventParamKey.Companion as a receiver for extension
     * functions.
     */
    companion object

}
