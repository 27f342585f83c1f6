/*
 * Holds the key strings for the remote-control broadcasts handled by XRobotRemoteActionsReceiver.
 * Its filter registers all seven Actions keys, and VACUUM_POWER and CLEANING_METHOD name the
 * LocalVacuumPower and LocalCleaningMethod extras it reads.
 */
package com.zensavo.dralalor.communication.receivers.dictionary

object RemoteDictionary {
    enum class Actions(val key: String) {
        CLEAN("robot_clean_action"),
        STOP("robot_stop_action"),
        CHARGE("robot_charge_action"),
        SPOT("robot_spot_action"),
        SET_VACUUM_POWER("robot_set_vacuum_power_action"),
        SET_CLEANING_METHOD("robot_set_cleaning_method_action"),
        LOCALIZE("robot_localize_action")
    }

    /**
     * Each of these keys is published with a success flag after the matching command's publish
     * finishes. LOCALIZE has no result constant because its beep is sent with a null result.
     */
    enum class Results(val key: String) {
        CLEAN("com.zensavo.apirobot.service.receiver.robot_clean_result"),
        STOP("com.zensavo.apirobot.service.receiver.robot_stop_result"),
        CHARGE("com.zensavo.apirobot.service.receiver.robot_charge_result"),
        SPOT("com.zensavo.apirobot.service.receiver.robot_spot_result"),
        SET_VACUUM_POWER("com.zensavo.apirobot.service.receiver.robot_set_vacuum_power_result"),
        SET_CLEANING_METHOD("com.zensavo.apirobot.service.receiver.robot_set_cleaning_method_result")
    }

    enum class Arguments(val key: String) {
        VACUUM_POWER("argument_vacuum_power"),
        CLEANING_METHOD("argument_cleaning_method"),
        MAP_ID("argument_map_id"),
        AREAS_IDS("argument_areas_ids")
    }
}
