package com.zensavo.dralalor.map.permanent.launchcleaning

import androidx.compose.runtime.Stable

/**
 * Marked stable for Compose so that passing this type does not by itself force recomposition.
 * Holds the screen's [viewModel], to which the screen's actions send user intents.
 */
@Stable
internal interface MapLaunchCleaningActions {
    val viewModel: MapLaunchCleaningViewModel
}
