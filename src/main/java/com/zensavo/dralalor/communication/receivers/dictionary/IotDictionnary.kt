/*
 * Groups the string keys for device registration, pairing, robot search, push-notification
 * preferences and OTA updates. Arguments name extra values, Actions name requests and Results name
 * replies or events. The enums are tied together only by matching constant names, not by any code
 * here.
 */
package com.zensavo.dralalor.communication.receivers.dictionary

class IotDictionnary {

    /**
     * Arguments sent to the service
     */
    enum class Arguments(val key: String) {
        USERNAME("argument_username"),
        AUTO_RECONNECT_ENABLED("argument_auto_reconnect_enabled"),
        STSK("argument_stsk"),
        ROBOT_ID("argument_robot_id"),
        ROBOT_PASSWORD("argument_robot_password"),
        /**
         * This key and the next lack the argument_ prefix that the other argument keys have, so
         * copy them exactly as shown.
         */
        PUSH_NOTIFICATION_PREFERENCE_TYPE("push_notification_preference_type"),
        PUSH_NOTIFICATION_PREFERENCE_VALUE("push_notification_preference_value")
    }

    /**
     * Results from the service
     */
    enum class Results(val key: String) {
        REQUEST_STSK("com.zensavo.apirobot.service.receiver.request_stsk_result"),
        REGISTER_DEVICE("com.zensavo.apirobot.service.receiver.register_device_result"),
        INIT_PAIRING("com.zensavo.apirobot.service.receiver.init_pairing_result"),
        /**
         * The key has an upper-case S inside it, and String equality is case-sensitive, so a
         * lower-case spelling would not equal it.
         */
        CHECK_PAIRED_STATUS("com.zensavo.apirobot.service.receiver.check_paired_Status_result"),
        SEARCH_IOT_ROBOT("com.zensavo.apirobot.service.receiver.search_iot_robot_result"),
        /**
         * This result and the next have no Actions constant of the same name, and this key does
         * not contain the word timeout.
         */
        SEARCH_IOT_ROBOT_CONNECTION_TIMEOUT("com.zensavo.apirobot.service.receiver.search_iot_robot_connection"),
        ROBOT_IOT_DISCONNECTED("com.zensavo.apirobot.service.receiver.iot_robot_disconnected"),
        GET_PUSH_NOTIFICATION_PREFERENCE("com.zensavo.apirobot.service.receiver.get_push_notification_preference"),
        SET_PUSH_NOTIFICATION_PREFERENCE("com.zensavo.apirobot.service.receiver.set_push_notification_preference"),
        GET_AVAILABLE_OTA_UPDATES("com.zensavo.apirobot.service.receiver.get_available_ota_updates"),
        START_OTA_UPDATE("com.zensavo.apirobot.service.receiver.start_ota_update"),
        OTA_UPDATING_STATUS("com.zensavo.apirobot.service.receiver.ota_updating_status")
    }

    /**
     * Actions to send to the service
     */
    enum class Actions(val key: String) {
        REQUEST_STSK("request_stsk"),
        REGISTER_DEVICE("register_device"),
        INIT_PAIRING("init_pairing"),
        CHECK_PAIRED_STATUS("check_paired_status"),
        SEARCH_IOT_ROBOT("search_iot_robot"),
        GET_PUSH_NOTIFICATION_PREFERENCE("get_push_notification_preference"),
        SET_PUSH_NOTIFICATION_PREFERENCE("set_push_notification_preference"),
        GET_AVAILABLE_OTA_UPDATES("get_available_ota_updates"),
        START_OTA_UPDATE("start_ota_update"),
        /**
         * The closest result by name is OTA_UPDATING_STATUS; there is no
         * GET_CURRENT_OTA_UPDATE_STATUS result.
         */
        GET_CURRENT_OTA_UPDATE_STATUS("get_current_ota_update_status")
    }

}
