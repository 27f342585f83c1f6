package com.zensavo.dralalor.map.permanent.launchcleaning

/**
 * Holds the screen's [viewModel], to which the screen's actions send user intents.
 */
internal class MapLaunchCleaningActions(
    val viewModel: MapLaunchCleaningViewModel,
)
