/*
 * Groups the string keys shared with the robot service: Actions name requests sent as intent
 * actions, Results name the broadcasts that answer them, and Arguments name intent extras.
 */
package com.zensavo.dralalor.maintenance.communication

class MaintenanceDictionary {


    /**
     * Each Results key is both the broadcast action and the name of the extra that carries its
     * payload.
     */
    enum class Results private constructor(val key: String) {
        GET_ACCESSORIES_HISTORY("com.zensavo.apirobot.service.receiver.get_accessories_history_result"),
        SET_ACCESSORY_LAST_CLEANING_TIME("com.zensavo.apirobot.service.receiver.set_accessory_last_cleaning_time_result"),
        SET_ACCESSORY_LAST_REPLACEMENT_TIME("com.zensavo.apirobot.service.receiver.set_accessory_last_replacement_time_result")
    }

    enum class Actions private constructor(val key: String) {

        GET_LATEST_ACCESSORIES_HISTORY("get_accessories_history"),
        SET_ACCESSORY_LAST_CLEANING_TIME("set_accessory_last_cleaning_time"),
        SET_ACCESSORY_LAST_REPLACEMENT_TIME("set_accessory_last_replacement_time")

    }

    enum class Arguments private constructor(val key: String) {
        ACCESSORY_TYPE("argument_accessory_type")
    }

}
