/*
 * Takes a map id and sends it unchanged, as the UseMap intent, to the view model held by
 * MapLaunchCleaningActions.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import com.zensavo.dralalor.map.permanent.launchcleaning.MapLaunchCleaningContract.MapLaunchCleaningUserIntent

internal class UseMapAction(
    private val receiver: MapLaunchCleaningActions,
) :
    (Long) -> Unit {

    override fun invoke(mapId: Long) {
        receiver.viewModel.onUserIntent(MapLaunchCleaningUserIntent.UseMap(mapId = mapId))
    }
}
