/*
 * Holds the string keys for actions, results and arguments, shared by the dispatcher, the action
 * receiver and the result receiver so both ends of each broadcast match.
 */
package com.zensavo.dralalor.map.gyro.communication

object GyroMapDictionary {

    enum class Actions(val key: String) {
        GET_GYRO_MAP("get_gyro_map_action"),
        STOP_LIVE_MODE("stop_live_mode")
    }

    enum class Results(val key: String) {
        GET_GYRO_MAP("com.zensavo.apirobot.service.receiver.get_gyro_map_result")
    }

    enum class Arguments(val key: String) {
        MAP_ID("map_id"),
        IS_LIVE_MODE("is_live_mode")
    }

}
