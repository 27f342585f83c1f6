/*
 * Pairs a map id with the display name of its floor.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.selection.adapter.model

data class MultiFloorListAdapterData(val mapId: Long, val floorName: String)
