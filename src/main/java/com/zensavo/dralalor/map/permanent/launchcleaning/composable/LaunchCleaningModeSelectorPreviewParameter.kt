/*
 * Pairs one selected mode with the cleaning-zone flag for a preview.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning.composable

internal data class LaunchCleaningModeSelectorPreviewParameter(
    val hasCleaningZone: Boolean,
    val mapLaunchCleaningMode: MapLaunchCleaningMode
)
