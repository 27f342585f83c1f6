/*
 * Callback that wraps a possibly null Room in a NewTemporaryZoneCreated intent for the view model;
 * a null room is passed on unchanged, not filtered out.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

internal class NewTemporaryZoneHandler(private val actions: MapLaunchCleaningActionsImpl) : (Room?) -> Unit {
    override fun invoke(room: Room?) {
        actions.viewModel.onUserIntent(MapLaunchCleaningContract.MapLaunchCleaningUserIntent.NewTemporaryZoneCreated(room))
    }
}
