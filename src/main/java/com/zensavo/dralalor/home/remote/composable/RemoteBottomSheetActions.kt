/*
 * A sealed marker type for remote bottom-sheet actions; implementations must share this module and
 * package.
 */
package com.zensavo.dralalor.home.remote.composable

sealed interface RemoteBottomSheetActions
