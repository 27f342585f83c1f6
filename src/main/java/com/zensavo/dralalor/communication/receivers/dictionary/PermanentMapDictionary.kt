/*
 * Holds the key strings for permanent-map broadcasts, grouped as request actions, result keys and
 * intent-extra argument names. Each constant carries its string in key, and that string, not the
 * constant name, is what an IntentFilter or an extra lookup matches.
 */
package com.zensavo.dralalor.communication.receivers.dictionary

object PermanentMapDictionary {
    enum class Actions(val key: String) {
        EXPLORE("robot_pm_explore_action"),

        SAVE_MAP("robot_pm_save_map_action"),
        DELETE_MAP("robot_pm_delete_map_action"),
        /**
         * Confirm and decline are separate actions, but Results has no CONFIRM or DECLINE entry,
         * only RESOLVE_SUGGESTED_NO_GO_ZONE.
         */
        CONFIRM_SUGGESTED_NO_GO_ZONE("robot_pm_confirm_suggested_no_go_zone"),
        DECLINE_SUGGESTED_NO_GO_ZONE("robot_pm_decline_suggested_no_go_zone"),
        /**
         * Constant names and key strings differ here: ADD_ROOM uses an area key. UPDATE_AREA and
         * DELETE_AREA below have no Results constant with the same name; Results instead has
         * ADD_AREA, UPDATE_ROOM and DELETE_ROOM.
         */
        ADD_ROOM("robot_pm_add_area_action"),
        UPDATE_AREA("robot_pm_update_area_action"),
        DELETE_AREA("robot_pm_delete_area_action"),
        GET_CURRENT_MAP_ID("robot_pm_get_current_map_id_action"),
        GET_ALL_MAPS("robot_pm_get_all_maps_action"),
        GET_ALL_TEMPORARY_MAPS("robot_pm_get_all_temporary_maps_action"),
        /**
         * Position tracking, cleaning-grid tracking and live explore each come as a start action
         * paired with a STOP_ action. The position key says get while the constant says check.
         */
        CHECK_ROBOT_POSITION("robot_pm_get_robot_position_action"),
        STOP_CHECK_ROBOT_POSITION("robot_pm_stop_get_robot_position_action"),
        CHECK_ROBOT_CLEANING_GRID("robot_pm_get_robot_cleaning_grid_action"),
        GET_LAST_ROBOT_CLEANING_GRID("robot_pm_get_last_robot_cleaning_grid_action"),
        STOP_CHECK_ROBOT_CLEANING_GRID("robot_pm_stop_get_robot_cleaning_grid_action"),
        START_LIVE_EXPLORE("robot_pm_start_live_explore_action"),
        STOP_LIVE_EXPLORE("robot_pm_stop_live_explore_action"),
        GET_GLOBAL_MAP("robot_pm_get_global_map_action"),
        GET_ROOMS("robot_pm_get_rooms_action"),
        SPLIT_MAP("robot_pm_split_map_action"),
        MERGE_MAP("robot_pm_merge_map_action"),
        UPDATE_MAP("robot_pm_update_map_action")
    }

    /**
     * Every result key shares the same package-style prefix, unlike the short action keys above.
     */
    enum class Results(val key: String) {
        GET_CURRENT_MAP_ID("com.zensavo.apirobot.service.receiver.get_current_map_id"),
        GET_ALL_MAPS("com.zensavo.apirobot.service.receiver.get_all_maps"),
        GET_ALL_TEMPORARY_MAPS("com.zensavo.apirobot.service.receiver.get_all_temporary_maps"),
        SAVE_MAP("com.zensavo.apirobot.service.receiver.save_map"),
        DELETE_MAP("com.zensavo.apirobot.service.receiver.delete_map"),
        RESOLVE_SUGGESTED_NO_GO_ZONE("com.zensavo.apirobot.service.receiver.resolve_suggested_no_go_zone"),
        ADD_AREA("com.zensavo.apirobot.service.receiver.add_area"),
        UPDATE_ROOM("com.zensavo.apirobot.service.receiver.update_room"),
        DELETE_ROOM("com.zensavo.apirobot.service.receiver.delete_room"),
        GET_ROOMS("com.zensavo.apirobot.service.receiver.get_rooms"),
        GET_CLEANING_GRID("com.zensavo.apirobot.service.receiver.get_cleaning_grid"),
        GET_ROBOT_POSITION("com.zensavo.apirobot.service.receiver.get_robot_position"),
        GET_GLOBAL_MAP("com.zensavo.apirobot.service.receiver.get_global_map"),
        GET_IN_PROGRESS_GLOBAL_MAP("com.zensavo.apirobot.service.receiver.get_in_progress_global_map"),
        SPLIT_MAP("com.zensavo.apirobot.service.receiver.split_map"),
        MERGE_MAP("com.zensavo.apirobot.service.receiver.merge_map"),
        EXPLORE_MAP("com.zensavo.apirobot.service.receiver.explore_map"),
        UPDATE_MAP("com.zensavo.apirobot.service.receiver.update_map")
    }

    enum class Arguments(val key: String) {
        /**
         * The string argument_map_id is also the value of RemoteDictionary.Arguments.MAP_ID, so an
         * extra put under either constant can be read through the other.
         */
        MAP_ID("argument_map_id"),
        ROOM_OBJECT("argument_room_object"),
        ROOM_ID("argument_room_id"),
        SPLIT_AREA_ID("argument_split_area_id"),
        SPLIT_POINT_START("argument_split_point_start"),
        SPLIT_POINT_END("argument_split_point_end"),
        MERGE_AREA_ID_1("argument_merge_area_id_1"),
        MERGE_AREA_ID_2("argument_merge_area_id_2"),
        UPDATE_MAP_FLOOR_NAME("argument_update_map_floor_name"),
        CONFIRMED_ZONE_ID("argument_confirmed_zone_id"),
        DECLINED_ZONE_ID("argument_declined_zone_id")
    }
}
