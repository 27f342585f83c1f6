/*
 * Pairs a map id with a map name as an immutable value.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.selection.adapter.model

data class MultiMapListAdapterData(
    val mapId: Long,
    val mapName: String
)
