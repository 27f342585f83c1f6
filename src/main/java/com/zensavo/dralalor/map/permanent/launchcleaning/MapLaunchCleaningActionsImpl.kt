/*
 * Holds the view model that the handler classes in this package read to deliver user intents.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

internal class MapLaunchCleaningActionsImpl(override val viewModel: MapLaunchCleaningViewModel) :
    MapLaunchCleaningActions {

}
