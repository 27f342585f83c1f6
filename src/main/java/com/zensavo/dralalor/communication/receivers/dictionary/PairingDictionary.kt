package com.zensavo.dralalor.communication.receivers.dictionary

/**
 * Keys used while connecting the robot to home Wi-Fi.
 */
class PairingDictionary {

    /**
     * Actions to send to the service
     */
    enum class Actions(val key: String) {
        GET_ROBOT_WIFI_LIST("get_robot_wifi_list_action"),
        CONNECT_ROBOT_TO_WIFI_HOME("connect_robot_to_wifi_home_action")
    }


    /**
     * Arguments sent to the service
     */
    enum class Arguments(val key: String) {
        SSID("argument_ssid"),
        PASSWORD("argument_password")
    }


    /**
     * Results received from the service
     */
    enum class Results(val key: String) {
        /**
         * These result keys do not follow the "_result" suffix convention used in other
         * dictionaries.
         */
        WIFI_CONNECTIVITY_CHANGED("com.zensavo.apirobot.service.receiver.connectivity_changed"),
        WIFI_GET_ROBOT_LIST("com.zensavo.apirobot.service.receiver.get_list"),
        ROBOT_ERROR_GET_WIFI_LIST("com.zensavo.apirobot.service.receiver.robot_error_get_wifi_list")
    }
}
