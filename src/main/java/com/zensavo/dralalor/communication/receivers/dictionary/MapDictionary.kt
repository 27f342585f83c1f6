/*
 * Lists the string keys for map work with the service: exploring, saving, deleting and switching
 * maps, and editing, splitting and merging areas. They also cover accepting or declining suggested
 * maps and no-go zones. Arguments supply ids, room objects and split points, Actions name the
 * requests and Results the replies. Action and result constants are paired only by name, and
 * several pairs use different words.
 */
package com.zensavo.dralalor.communication.receivers.dictionary

class MapDictionary {

    /**
     * Arguments sent to the service
     */
    enum class Arguments(val key: String) {
        MAP_ID("argument_map_id"),
        ROOM_OBJECT("argument_room_object"),
        ROOM_ID("argument_room_id"),
        SPLIT_AREA_ID("argument_split_area_id"),
        SPLIT_POINT_START("argument_split_point_start"),
        SPLIT_POINT_END("argument_split_point_end"),
        MERGE_AREA_ID_1("argument_merge_area_id_1"),
        MERGE_AREA_ID_2("argument_merge_area_id_2"),
        UPDATE_MAP_NAME("argument_update_map_name"),
        CONFIRMED_ZONE_ID("argument_confirmed_zone_id"),
        DECLINED_ZONE_ID("argument_declined_zone_id")
    }

    /**
     * Actions sent to the service
     */
    enum class Actions(val key: String) {
        EXPLORE("robot_pm_explore_action"),
        SAVE_MAP("robot_pm_save_map_action"),
        DELETE_MAP("robot_pm_delete_map_action"),
        DECLINE_SUGGESTED_MAP("robot_pm_decline_suggested_map_action"),
        /**
         * Neither no-go-zone action has a same-named result; the only no-go-zone result is
         * RESOLVE_SUGGESTED_NO_GO_ZONE.
         */
        CONFIRM_SUGGESTED_NO_GO_ZONE("robot_pm_confirm_suggested_no_go_zone"),
        DECLINE_SUGGESTED_NO_GO_ZONE("robot_pm_decline_suggested_no_go_zone"),
        /**
         * The constant says ROOM while its key says area, and the results use the opposite words:
         * ADD_AREA for adding, and UPDATE_ROOM and DELETE_ROOM for the two edits below.
         */
        ADD_ROOM("robot_pm_add_area_action"),
        UPDATE_AREA("robot_pm_update_area_action"),
        DELETE_AREA("robot_pm_delete_area_action"),
        GET_CURRENT_TEMPORARY_MAP("robot_pm_get_current_temporary_map_action"),
        GET_FRESH_MAP("robot_pm_get_fresh_map_action"),
        SPLIT_MAP("robot_pm_split_map_action"),
        MERGE_MAP("robot_pm_merge_map_action"),
        UPDATE_MAP("robot_pm_update_map_action"),
        /**
         * Unlike the other action keys, this one has no _action suffix.
         */
        USE_MAP("robot_pm_change_use_map")
    }


    /**
     * Results from the service
     */
    enum class Results(val key: String) {
        GET_CURRENT_TEMPORARY_MAP("com.zensavo.apirobot.service.receiver.get_current_temporary_map"),
        SAVE_MAP("com.zensavo.apirobot.service.receiver.save_map"),
        DELETE_MAP("com.zensavo.apirobot.service.receiver.delete_map"),
        DECLINE_SUGGESTED_MAP("com.zensavo.apirobot.service.receiver.decline_suggested_map"),
        RESOLVE_SUGGESTED_NO_GO_ZONE("com.zensavo.apirobot.service.receiver.resolve_suggested_no_go_zone"),
        ADD_AREA("com.zensavo.apirobot.service.receiver.add_area"),
        UPDATE_ROOM("com.zensavo.apirobot.service.receiver.update_room"),
        DELETE_ROOM("com.zensavo.apirobot.service.receiver.delete_room"),
        GET_CURRENT_MAP_STATE("com.zensavo.apirobot.service.receiver.get_current_map"),
        SPLIT_MAP("com.zensavo.apirobot.service.receiver.split_map"),
        MERGE_MAP("com.zensavo.apirobot.service.receiver.merge_map"),
        EXPLORE_MAP("com.zensavo.apirobot.service.receiver.explore_map"),
        UPDATE_MAP("com.zensavo.apirobot.service.receiver.update_map"),
        /**
         * This key uses a dot before map where the others use underscores, so it must be copied
         * exactly.
         */
        USE_MAP("com.zensavo.apirobot.service.receiver.use.map"),
        GET_RECOGNIZED_OBJECTS("com.zensavo.apirobot.service.receiver.get_recognized_objects")
    }

}
