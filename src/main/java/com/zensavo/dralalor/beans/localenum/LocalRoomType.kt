/*
 * Each LocalRoomType pairs its wire value with a tracking name. RoomSubtypeItemList stores the
 * ordinal, so the declaration order here matters.
 */
package com.zensavo.dralalor.beans.localenum

enum class LocalRoomType(val value: String, val trackingEvent: String) {
    NONE("none", "other"),
    KITCHEN("kitchen", "kitchen"),
    OFFICE("office", "office"),
    SLEEPING("sleeping", "bedroom"),
    KIDS("kids", "kids"),
    BATH("bath", "bathroom"),
    CORRIDOR("corridor", "corridor"),
    LIVING("living", "living_room"),
    DINING("dining", "dining_room"),
    LAVATORY("lavatory", "toilet"),
    STORAGE("storage", "closet"),
    HALLWAY("hallway", "entrance_hall");

    companion object {
        /**
         * Matching is exact, so null, unknown or differently cased values all become NONE.
         */
        fun fromValue(value: String?): LocalRoomType =
            LocalRoomType.values().find { it.value == value } ?: NONE
    }
}
