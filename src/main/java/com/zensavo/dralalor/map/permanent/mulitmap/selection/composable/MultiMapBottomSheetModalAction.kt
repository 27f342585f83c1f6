/*
 * Declares an internal marker interface with no members of its own.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.selection.composable

internal interface MultiMapBottomSheetModalAction {
}
