/*
 * Models the two kinds of entries in the floor selection list: one manage-floors entry and floor
 * entries with a map id and name.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.selection.adapter.model

sealed class MultiFloorSelectionAdapterData {
    /**
     * A singleton, so the adapter matches it by equality rather than by a type check.
     */
    object ManageFloors : MultiFloorSelectionAdapterData()
    data class Floor(
        val mapId: Long,
        val floorName: String
    ) : MultiFloorSelectionAdapterData()
}
