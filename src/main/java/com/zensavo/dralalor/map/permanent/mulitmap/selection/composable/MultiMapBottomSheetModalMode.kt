/*
 * Lists the two modes, Edition and Selection, the bottom sheet can take.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.selection.composable

enum class MultiMapBottomSheetModalMode {
    Edition,
    Selection
}
