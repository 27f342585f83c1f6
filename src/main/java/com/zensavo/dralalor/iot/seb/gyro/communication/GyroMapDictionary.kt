package com.zensavo.dralalor.iot.seb.gyro.communication

class GyroMapDictionary {

    /** Intent actions of the gyro map requests. **/
    enum class Actions(val key: String) {
        /**
         * Each key is the action string of the Intent sent through the actions dispatcher.
         */
        GET_GYRO_MAP("get_gyro_map_action"),
        OBSERVE_GYRO_MAP("observe_gyro_map_action"),
        STOP_LIVE_MODE("stop_live_mode")
    }

    /** Possible returned Results of [GyroMapActionsRxDispatcher] actions. **/
    enum class Results(val key: String) {
        /**
         * The same string serves as the broadcast action and as the extra key holding the map, so
         * the receiver filters and reads on one key.
         */
        GET_GYRO_MAP( "com.zensavo.apirobot.service.receiver.get_gyro_map_result");
    }

    /** Arguments needed to send with [Actions] **/
    enum class Arguments(val key: String) {
        MAP_ID("map_id")
    }


}
