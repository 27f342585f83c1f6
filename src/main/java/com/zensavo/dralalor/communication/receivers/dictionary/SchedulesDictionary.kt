package com.zensavo.dralalor.communication.receivers.dictionary

/**
 * Keys for schedule exchanges with the service.
 */
class SchedulesDictionary {

    /**
     * Arguments sent to the service
     */
    enum class Arguments(val key: String) {
        SCHEDULE_ID("schedule_id"),
        SCHEDULE_OBJECT("schedule_object")
    }


    /**
     * Actions to send to the service
     */
    enum class Actions(val key: String) {
        CREATE_SCHEDULE("create_schedule_action"),
        UPDATE_SCHEDULE("update_schedule_action"),
        /**
         * Delete, enable, disable and list keys end in "_from_robot" rather than "_action".
         */
        DELETE_SCHEDULE("delete_schedule_from_robot"),
        ENABLE_SCHEDULE("enable_schedule_from_robot"),
        DISABLE_SCHEDULE("disable_schedule_from_robot"),
        GET_LIST_SCHEDULE("get_list_schedule_from_robot"),
        GET_SCHEDULE_QUANTITY("get_schedule_quantity")
    }


    /**
     * Results received from the service
     */
    enum class Results(val key: String) {
        /**
         * Create and update actions both report through this single result.
         */
        SCHEDULE_CREATE_OR_UPDATE("com.zensavo.dralalor.service.receiver.schedule_create_or_update_result"),
        SCHEDULE_DELETE("com.zensavo.dralalor.service.receiver.schedule_delete_result"),
        SCHEDULE_ENABLE("com.zensavo.dralalor.service.receiver.schedule_enable_result"),
        SCHEDULE_DISABLE("com.zensavo.dralalor.service.receiver.schedule_disable_result"),
        SCHEDULE_GET_LIST("com.zensavo.dralalor.service.receiver.schedule_get_list_result"),
        /**
         * Result keys here use the "dralalor" package prefix, unlike the "apirobot" prefix
         * elsewhere, and this one lacks the "_result" suffix.
         */
        SCHEDULE_GET_SCHEDULE_QUANTITY("com.zensavo.dralalor.service.receiver.schedule_get_schedule_quantity")
    }
}
