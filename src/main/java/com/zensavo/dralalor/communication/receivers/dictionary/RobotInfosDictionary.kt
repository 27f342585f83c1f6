/*
 * Defines the string keys for reading and changing robot settings through the service: identity,
 * timezone, Wi-Fi state, status checks, firmware version and consents. They also cover dust
 * emptying, mop washing and drying, mop extension, carpet behaviour and child lock. Each constant
 * stores only its key, so finding a constant from a received string means comparing against key.
 * Results.valueOf("GET_ROBOT_ID") works, but valueOf with the full key text throws
 * IllegalArgumentException because it matches constant names. Names such as
 * IS_AUTO_MOP_DRYING_ENABLED exist in more than one enum with different keys, so references must
 * stay qualified by their enum.
 */
package com.zensavo.dralalor.communication.receivers.dictionary

class RobotInfosDictionary {

    /**
     * Actions to send to the service
     */
    enum class Actions(val key: String) {
        GET_ROBOT_ID("get_robot_id_action"),
        GET_ROBOT_TIMEZONE("get_robot_timezone_action"),
        GET_ROBOT_MAC_ADDRESS("get_robot_mac_address_action"),
        GET_WIFI_STATUS("get_wifi_status_action"),
        /**
         * Neither this action nor LAUNCH_CHECK_STATUS has a same-named Results constant; the
         * status reply constant is CHECK_STATUS.
         */
        HANDLE_ROBOT_IS_READY("handle_robot_is_ready"),
        LAUNCH_CHECK_STATUS("launch_check_status_action"),
        /**
         * The key is spelled firmaware while the same-named result key says firmware, and both
         * texts must be used exactly as written.
         */
        GET_CURRENT_FIRMWARE_VERSION("robot_get_current_firmaware_version"),
        SEND_CONSENTS("robot_send_consents"),
        GET_AUTO_DUST_EMPTYING_FREQUENCY("robot_get_auto_dust_emptying_frequency"),
        SET_AUTO_DUST_EMPTYING_FREQUENCY("robot_set_auto_dust_emptying_frequency"),
        GET_MOP_WASH_FREQUENCY("robot_get_mop_wash_frequency"),
        SET_MOP_WASH_FREQUENCY("robot_set_mop_wash_frequency"),
        GET_AVAILABLE_MOP_WASH_FREQUENCIES("robot_get_available_mop_wash_frequencies"),
        IS_AUTO_MOP_DRYING_ENABLED("robot_is_auto_mop_drying_enabled"),
        SET_AUTO_MOP_DRYING_ENABLED("robot_set_auto_mop_drying_enabled"),
        GET_AUTO_MOP_DRYING_DURATION("robot_get_auto_mop_drying_duration"),
        SET_AUTO_MOP_DRYING_DURATION("robot_set_auto_mop_drying_duration"),
        GET_AVAILABLE_AUTO_MOP_DRYING_DURATIONS("robot_get_available_auto_mop_drying_durations"),
        GET_MOPS_EXTENSION_STATE("robot_get_mops_extension_state"),
        SET_MOPS_EXTENSION_STATE("robot_set_mops_extension_state"),
        SET_AVOID_CARPETS("robot_set_avoid_carpets"),
        SET_AUTO_BOOST_ENABLED("robot_set_auto_boost_enabled"),
        /**
         * This constant is named LATEST, but the result constant is GET_CARPET_SETTINGS, and no
         * action reads avoid-carpets or auto-boost on its own.
         */
        GET_LATEST_CARPET_SETTINGS("robot_get_latest_carpet_settings"),
        IS_CHILD_LOCK_ENABLED("robot_is_child_lock_enabled"),
        SET_CHILD_LOCK_ENABLED("robot_set_child_lock_enabled")
    }

    /**
     * Arguments sent to the service
     */
    enum class Arguments(val key: String) {
        /**
         * None of these argument keys use the argument_ prefix seen in MapDictionary, and only
         * four of them end in _argument.
         */
        START_CHECK_STATUS_IMMEDIATELY("start_check_status_immediately_argument"),
        FIRST_STATUS("first_status"),
        IS_AUDIENCE_MEASUREMENT_CONSENTED("is_audience_measurement_consented_argument"),
        IS_PERSONALIZATION_CONSENTED("is_personalization_consented_argument"),
        IS_ADVERTISING_CONSENTED("is_advertising_consented_argument"),
        AUTO_DUST_EMPTYING_FREQUENCY("auto_dust_emptying_frequency"),
        MOP_WASH_FREQUENCY("mop_wash_frequency"),
        /**
         * This name is shared with an action and a result, but this key is the bare setting name
         * without the robot_ prefix.
         */
        IS_AUTO_MOP_DRYING_ENABLED("is_auto_mop_drying_enabled"),
        AUTO_MOP_DRYING_DURATION("auto_mop_drying_duration"),
        IS_MOPS_EXTENSION_ENABLED("is_mops_extension_enabled"),
        IS_AVOID_CARPETS_ENABLED("is_avoid_carpets_enabled"),
        IS_AUTO_BOOST_ENABLED("is_auto_boost_enabled"),
        IS_CHILD_LOCK_ENABLED("is_child_lock_enabled")
    }


    /**
     * Results received from the service
     */
    enum class Results(val key: String) {
        GET_ROBOT_ID("com.zensavo.apirobot.service.receiver.get_robot_id_result"),
        GET_ROBOT_TIMEZONE("com.zensavo.apirobot.service.receiver.get_robot_timezone_result"),
        GET_ROBOT_MAC_ADDRESS("com.zensavo.apirobot.service.receiver.get_robot_mac_address_result"),
        GET_WIFI_STATUS("com.zensavo.apirobot.service.receiver.get_wifi_status_result"),
        CHECK_STATUS("com.zensavo.apirobot.service.receiver.check_status_result"),
        /**
         * No Actions constant requests lost-connection events.
         */
        EVENT_ROBOT_LOST_CONNECTION("com.zensavo.apirobot.service.receiver.event_robot_lost_connection"),
        GET_CURRENT_FIRMWARE_VERSION("com.zensavo.apirobot.service.receiver.robot_get_current_firmware_version_result"),
        SEND_CONSENTS("com.zensavo.apirobot.service.receiver.robot_send_consents_result"),
        GET_AUTO_DUST_EMPTYING_FREQUENCY("com.zensavo.apirobot.service.receiver.robot_get_auto_dust_emptying_frequency_result"),
        SET_AUTO_DUST_EMPTYING_FREQUENCY("com.zensavo.apirobot.service.receiver.robot_set_auto_dust_emptying_frequency_result"),
        GET_MOP_WASH_FREQUENCY("com.zensavo.apirobot.service.receiver.robot_get_mop_wash_frequency_result"),
        SET_MOP_WASH_FREQUENCY("com.zensavo.apirobot.service.receiver.robot_set_mop_wash_frequency_result"),
        GET_AVAILABLE_MOP_WASH_FREQUENCIES("com.zensavo.apirobot.service.receiver.robot_get_available_mop_wash_frequencies_result"),
        /**
         * From here down the keys drop the robot_ part seen in the keys above, so key text cannot
         * be derived from the constant name by one rule.
         */
        GET_MOPS_EXTENSION_STATE("com.zensavo.apirobot.service.receiver.get_mops_extension_state_result"),
        SET_MOPS_EXTENSION_STATE("com.zensavo.apirobot.service.receiver.set_mops_extension_state_result"),
        IS_AUTO_MOP_DRYING_ENABLED("com.zensavo.apirobot.service.receiver.is_auto_mop_drying_enabled_result"),
        SET_AUTO_MOP_DRYING_ENABLED("com.zensavo.apirobot.service.receiver.set_auto_mop_drying_enabled_result"),
        GET_AUTO_MOP_DRYING_DURATION("com.zensavo.apirobot.service.receiver.get_auto_mop_drying_duration_result"),
        SET_AUTO_MOP_DRYING_DURATION("com.zensavo.apirobot.service.receiver.set_auto_mop_drying_duration_result"),
        GET_AVAILABLE_AUTO_MOP_DRYING_DURATIONS("com.zensavo.apirobot.service.receiver.get_available_auto_mop_drying_durations_result"),
        SET_AVOID_CARPETS("com.zensavo.apirobot.service.receiver.set_avoid_carpets_result"),
        SET_AUTO_BOOST_ENABLED("com.zensavo.apirobot.service.receiver.set_auto_boost_enabled_result"),
        GET_CARPET_SETTINGS("com.zensavo.apirobot.service.receiver.get_carpet_settings_result"),
        IS_CHILD_LOCK_ENABLED("com.zensavo.apirobot.service.receiver.is_child_lock_enabled_result"),
        SET_CHILD_LOCK_ENABLED("com.zensavo.apirobot.service.receiver.set_child_lock_enabled_result")
    }
}
