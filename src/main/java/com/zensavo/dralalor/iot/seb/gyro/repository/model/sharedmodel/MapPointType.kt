/*
 * Decodes integer point codes into named kinds and groups the kinds into cleaned, wall, cliff,
 * robot-position and trail categories. getTypeFromValue turns a raw code into a constant, and
 * getColorAttr picks a theme color attribute from the first category that matches.
 */
package com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel

import androidx.annotation.AttrRes
import com.zensavo.aspitefal.R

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

    CLEANED_AND_MOPPED(11),

    TRAIL(12),

    UNKNOWN(-1);

    fun isACleanedType() = when(this) {
        CLEANED, SECOND_CLEAN, CLEANED_AND_MOPPED -> true
        else -> false
    }

    fun isAWallType() = when(this) {
        WALL, OBSTACLE, SECOND_OBSTACLE, SECOND_WALL -> true
        else -> false
    }

    fun isACliffType() = when(this) {
        CLIFF, SECOND_CLIFF -> true
        else -> false
    }

    fun isARobotPositionType() = when(this) {
        CURRENT, SECOND_CURRENT -> true
        else -> false
    }

    fun isATrailType() = when(this) {
        CLEANED_AND_MOPPED, TRAIL -> true
        else -> false
    }

    /**
     * The checks run in order, so CLEANED_AND_MOPPED, which is also a trail type, gets the cleaned
     * color; TRAIL and UNKNOWN match none of them and return -1.
     */
    @AttrRes
    fun getColorAttr(): Int = when {
        isACleanedType() -> R.attr.gs_accent_color_light
        isAWallType() -> R.attr.gs_content_color_main
        isACliffType() -> R.attr.gs_background_color_main
        isARobotPositionType() -> R.attr.gs_content_color_dark
        else -> -1
    }

    companion object {
        /**
         * Linear scan over the constants: 7 gives SECOND_OBSTACLE, while 0 or 13 match nothing and
         * give UNKNOWN.
         */
        fun getTypeFromValue(value: Int): MapPointType = values().firstOrNull { it.typeId == value } ?: UNKNOWN
    }
}
