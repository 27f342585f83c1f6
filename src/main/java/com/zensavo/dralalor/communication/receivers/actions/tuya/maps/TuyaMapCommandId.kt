/*
 * Each map operation gets a pair of hex command codes: the code to send and the code the device
 * answers with. In every entry the answer code is the send code plus one, for example 1E becomes
 * 1F for MERGE.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

enum class TuyaMapCommandId(val sendCommandId: String, val responseCommandId: String) {

    MERGE("1E", "1F"),
    SPLIT("1C", "1D"),
    SET_ROOM_PROPERTIES("22", "23"),
    SET_ROOM_NAME("24", "25"),
    TEMPORARY_ZONE("28", "29"),
    RESTRICTED_AREAS("1A", "1B"),
    RESTRICTED_AREAS_WITH_POLYGON("38", "39"),
    ROOM_CLEANING_BY_ID("14", "15"),
    ROOM_CLEANING_WITH_MANUAL_PROPERTIES("56", "57"),
    SAVE_MAP("2A", "2B"),
    DELETE_MAP("2C", "2D"),
    USE_MAP("2E", "2F"),
    OBJECT_RECOGNITION("36", "37"),
    SCHEDULES_MONO_FLOOR("30", "31"),
    SCHEDULES_MULTI_FLOOR("44", "45"),
    QUICK_MAPPING("3C", "3D"),
    SET_ROOM_PROPERTIES_WITH_WORK_MODE("58","59"),
    DO_NOT_DISTURB_TIME_LEGACY("32","33"),
    DO_NOT_DISTURB_WITH_ENABLING("40","41");

    companion object
}
