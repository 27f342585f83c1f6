/*
 * Lists the three cleaning modes the selector can mark as selected.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning.composable

sealed class MapLaunchCleaningMode {
    data object All : MapLaunchCleaningMode()
    data object Room : MapLaunchCleaningMode()
    data object Spot : MapLaunchCleaningMode()
}
