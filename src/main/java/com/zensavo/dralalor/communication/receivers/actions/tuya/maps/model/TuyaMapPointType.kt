/*
 * Classifies each map point as a wall, a floor in a room, invisible, out, or another kind that
 * carries a raw colour value.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model

sealed class TuyaMapPointType {

    data object Wall : TuyaMapPointType() {
        override fun toString(): String = "Wall"
    }

    /**
     * The floor type defaults to UNDEFINED. TuyaMap counts only floor and wall points when it
     * compares maps.
     */
    data class Floor(
        val roomId: Int,
        val floorType: TuyaFloorType = TuyaFloorType.UNDEFINED
    ) : TuyaMapPointType()

    data object Invisible : TuyaMapPointType() {
        override fun toString(): String = "Invisible"
    }

    data object Out : TuyaMapPointType() {
        override fun toString(): String = "Out"
    }

    data class Other(val byteColor: Int) : TuyaMapPointType()

    enum class TuyaFloorType {
        CARPET,
        UNDEFINED
    }
}
