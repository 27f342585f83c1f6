package com.zensavo.dralalor.map.permanent.mulitmap.selection.composable

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

// Preview of the bottom sheet content drawn on a surface.
internal object ComposableSingletonsMultiMapBottomSheetModalKt2 {
    @Composable
    fun Content() {
        // Reuses the shared content so both previews stay identical apart from the surface.
        Surface(content = ComposableSingletonsMultiMapBottomSheetModalKt.bottomSheetContent)
    }
}
