/*
 * Callback that wraps one Room in the room-mode RoomDeselected intent and sends it to the view
 * model held by the actions object.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

internal class RoomDeselectedHandler(private val actions: MapLaunchCleaningActionsImpl) : (Room) -> Unit {
    override fun invoke(room: Room) {
        actions.viewModel.onUserIntent(MapLaunchCleaningContract.MapLaunchCleaningUserIntent.ModeRoomUserIntent.RoomDeselected(room))
    }
}
