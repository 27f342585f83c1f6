package com.zensavo.dralalor.map.permanent.mulitmap.selection.composable

import androidx.compose.runtime.Composable
import com.zensavo.dralalor.tutorial.stubbymaps.StubbedPermanentMapBuilder

// Preview of a selected map item whose name is too long to fit.
internal object ComposableSingletonsMultiMapBottomSheetModalKt1 {
    @Composable
    fun Content() {
        // A long name is set on the stub map so the preview shows how the row handles overflow.
        val map = StubbedPermanentMapBuilder().permanentMap.copy(mapName = "Map with very very long name")
        // The true argument renders the row in its selected state; callbacks are no-ops.
        MapCard(1, map, true, {})
    }
}
