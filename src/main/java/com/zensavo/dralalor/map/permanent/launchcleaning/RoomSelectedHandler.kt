/*
 * Callback that wraps one Room in the room-mode RoomSelected intent and sends it to the view model
 * held by the actions object.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

internal class RoomSelectedHandler(private val actions: MapLaunchCleaningActionsImpl) : (Room) -> Unit {
    override fun invoke(room: Room) {
        actions.viewModel.onUserIntent(MapLaunchCleaningContract.MapLaunchCleaningUserIntent.ModeRoomUserIntent.RoomSelected(room))
    }
}
