/*
 * Names the string keys for running, enabling and disabling activity-log checks, and the key of
 * the log-list result.
 */
package com.zensavo.dralalor.communication.receivers.dictionary

class ActivityLogsDictionary {

    /**
     * Actions sent to the service
     */
    enum class Actions(val key: String) {
        LAUNCH_CHECK_ACTIVITY_LOGS("launch_check_activity_logs_action"),
        ENABLE_CHECK_ACTIVITY_LOGS("enable_check_activity_logs"),
        DISABLE_CHECK_ACTIVITY_LOGS("disable_check_activity_logs")
    }


    /**
     * Results received from the service
     */
    enum class Results(val key: String) {
        /**
         * This is the only result here, and no Actions constant shares its name.
         */
        GET_ROBOT_ACTIVITY_LOGS_LIST("com.zensavo.apirobot.service.receiver.get_robot_activity_logs_list_result")
    }
}
