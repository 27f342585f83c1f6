package com.zensavo.dralalor.communication.receivers.dictionary

/**
 * Keys of the current cleaning task exchanged between the robot receivers and the UI.
 */
class CleaningTaskDictionary {

    /**
     * Actions sent to the service
     */
    enum class Actions(val key: String) {
        GET_CLEANING_TASK("get_current_cleaning_task_action")
    }

    /**
     * Results received from the service
     */
    enum class Results(val key: String) {
        GET_CLEANING_TASK("com.zensavo.apirobot.service.receiver.get_current_cleaning_task_result")
    }
}
