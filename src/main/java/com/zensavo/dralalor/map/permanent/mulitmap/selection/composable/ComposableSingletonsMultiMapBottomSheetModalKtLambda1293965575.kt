/*
 * Renders MultiMapBottomSheetContent with a null first argument, an empty callback and true.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.selection.composable

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMultiMapBottomSheetModalKtLambda1293965575 {
    @Composable
    fun Content() {
        MultiMapBottomSheetContent(null, {}, true)
    }
}
