/*
 * Holds the key strings for cleaning-history broadcasts. Actions holds short request keys, Results
 * holds the fully prefixed keys used for the answers, and Arguments has no constants.
 */
package com.zensavo.dralalor.communication.receivers.dictionary

object HistoryDictionary {
    enum class Actions(val key: String) {
        GET_CLEANING_TASK("get_cleaning_task_action"),
        GET_ROBOT_STATISTICS("get_robot_statistics_action"),
        GET_CLEANING_HISTORY("get_cleaning_history_action")
    }

    enum class Results(val key: String) {
        GET_CLEANING_TASK("com.zensavo.apirobot.service.receiver.get_rcleaning_task_result"),
        GET_ROBOT_STATISTICS("com.zensavo.apirobot.service.receiver.get_robot_statistics_result"),
        GET_CLEANING_HISTORY("com.zensavo.apirobot.service.receiver.get_cleaning_history_result")
    }

    enum class Arguments(val key: String) {
    }
}
