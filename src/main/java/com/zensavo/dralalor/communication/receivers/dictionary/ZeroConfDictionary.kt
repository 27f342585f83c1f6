/*
 * Defines the string keys for the zero-conf Wi-Fi exchange as three enums: the action that
 * launches it, the named extras that set it up, and the result actions broadcast back.
 */
package com.zensavo.dralalor.communication.receivers.dictionary

class ZeroConfDictionary {
    enum class Actions(val key: String) {
        LAUNCH_ZERO_CONF("launch_zero_conf_action")
    }

    enum class Arguments(val key: String) {
        ZERO_CONF_TIMEOUT_DURATION("zero_conf_timeout_duration"),
        CANCEL_TIMEOUT_ONLY_IF_NOT_CONNECT_ON_ROBOT_WIFI("cancel_timeout_only_not_connected_on_robot_wifi"),
        MUST_USE_TLS("must_use_tls")
    }

    /**
     * Result keys are fully qualified dotted strings, unlike the short action and argument keys
     * above.
     */
    enum class Results(val key: String) {
        WIFI_ZERO_CONF_SUCCESS("com.zensavo.apirobot.service.receiver.zeroconf_success"),
        LOCAL_ROBOT_CONNECTION_FAILED("com.zensavo.apirobot.service.receiver.local_robot_connection_failed"),
        WIFI_TIMEOUT_CONNECTION("com.zensavo.apirobot.service.receiver.wifi_timeout_connection"),
    }
}
