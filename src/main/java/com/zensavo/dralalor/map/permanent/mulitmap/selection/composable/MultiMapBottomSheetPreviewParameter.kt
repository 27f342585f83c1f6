/*
 * Bundles the map collection, optional selected map id and two button visibility flags into one
 * preview input.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.selection.composable

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

internal data class MultiMapBottomSheetPreviewParameter(
    val maps: Collection<PolygonGlobalMap>,
    val selectedMapId: Long?,
    val isManageButtonVisible: Boolean,
    val isAddMapButtonVisible: Boolean
)
