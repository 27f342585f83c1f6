/*
 * Lists the kinds of map point by the numeric id used in the raw data. It sorts them into cleaned,
 * wall, cliff and robot-position groups and picks a theme color attribute for each group. The
 * groups don't overlap, and UNKNOWN belongs to none of them.
 */
package com.zensavo.dralalor.map.gyro.repository.model.sharedmodel

import com.zensavo.dralalor.R

enum class MapPointType(val typeId: Int) {
    CLEANED(1),
    OBSTACLE(2),
    CURRENT(3),
    WALL(4),
    CLIFF(5),
    SECOND_CLEAN(6),
    SECOND_OBSTACLE(7),
    SECOND_CURRENT(8),
    SECOND_WALL(9),
    SECOND_CLIFF(10),
    UNKNOWN(-1);

    fun isACleanedType(): Boolean {
        return when (this) {
            CLEANED, SECOND_CLEAN -> true
            else -> false
        }
    }

    fun isAWallType(): Boolean {
        return when (this) {
            OBSTACLE, WALL, SECOND_WALL, SECOND_OBSTACLE -> true
            else -> false
        }
    }

    fun isACliffType(): Boolean {
        return when (this) {
            CLIFF, SECOND_CLIFF -> true
            else -> false
        }
    }

    fun isARobotPositionType(): Boolean {
        return when (this) {
            CURRENT, SECOND_CURRENT -> true
            else -> false
        }
    }

    /**
     * UNKNOWN falls in no group, so it yields -1 instead of a color attribute.
     */
    fun getColorAttr(): Int {
        return when {
            isACleanedType() -> R.attr.gs_accent_color_light
            isAWallType() -> R.attr.gs_content_color_main
            isACliffType() -> R.attr.gs_background_color_main
            isARobotPositionType() -> R.attr.gs_content_color_dark
            else -> -1
        }
    }

    companion object {

        /**
         * Scans every entry in turn, so any unmatched id, for example 42, yields UNKNOWN.
         */
        fun getTypeFromValue(value: Int): MapPointType {
            MapPointType.values().forEach {
                if (it.typeId == value) {
                    return it
                }
            }
            return UNKNOWN
        }
    }
}
