/*
 * Declares no members, and its @Stable annotation tells Compose that implementations are stable.
 */
package com.zensavo.dralalor.home.station.composable

import androidx.compose.runtime.Stable

@Stable
internal interface StationControlBottomSheetModalAction
